/*
 * Named list type so Gson can parse a JSON array of AccountTransactionRechargeEntity without a
 * TypeToken.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.AccountTransactionRechargeEntity;

import java.util.ArrayList;

public class AccountTransactionRechargeTo extends ArrayList<AccountTransactionRechargeEntity> {

    private static final long serialVersionUID = 1L;

}
