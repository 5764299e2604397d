/*
 * Named ArrayList subtype of purchase transaction entities, giving the element type a concrete
 * class.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.AccountTransactionPurchaseEntity;

import java.util.ArrayList;

public class AccountTransactionPurchaseTo extends ArrayList<AccountTransactionPurchaseEntity> {
	private static final long serialVersionUID = 1L;
}
