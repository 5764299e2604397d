/*
 * Named list type so Gson can parse a JSON array of AccountTransactionPurchaseEntity without a
 * TypeToken.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;

import java.util.ArrayList;

public class AccountTransactionPurchaseTo extends ArrayList<AccountTransactionPurchaseEntity> {

    private static final long serialVersionUID = 1L;

}
