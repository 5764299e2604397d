/*
 * Named ArrayList subtype of recharge transaction entities, giving the element type a concrete
 * class.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.AccountTransactionRechargeEntity;

import java.util.ArrayList;

public class AccountTransactionRechargeTo extends ArrayList<AccountTransactionRechargeEntity> {
	private static final long serialVersionUID = 1L;
}
