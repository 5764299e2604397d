/*
 * A typed list, so Gson can read a JSON array of recharge transactions directly.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.AccountTransactionRechargeEntity;

import java.util.ArrayList;

public class AccountTransactionRechargeTo extends
		ArrayList<AccountTransactionRechargeEntity> {
	private static final long serialVersionUID = 1L;

}
