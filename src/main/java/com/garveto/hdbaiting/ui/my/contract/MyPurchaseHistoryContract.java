/*
 * Contract for the account transaction history, which has two lists: purchases arrive as
 * AccountTransactionPurchaseTo and recharges as AccountTransactionRechargeTo. The View's callbacks
 * reuse the Presenter's names loadPurchase and loadPayment but take the result types, and
 * canceReflesh ends a refresh.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.AccountTransactionPurchaseTo;
import com.garveto.hdbaiting.to.AccountTransactionRechargeTo;

public class MyPurchaseHistoryContract {
    public interface Presenter extends BasePresenter {
        void loadPurchase(String null_param);
        void loadPayment(String null_param);
    }

    public interface View extends BaseView {
        void loadPurchase(AccountTransactionPurchaseTo to);
        void loadPayment(AccountTransactionRechargeTo to);
        void canceReflesh();
    }
}
