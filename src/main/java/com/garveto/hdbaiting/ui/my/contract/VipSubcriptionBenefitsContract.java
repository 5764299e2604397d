/*
 * Contract for the VIP subscription benefits screen: two paged book lists (general and new), both
 * delivered as VipSubscriptionBooksTo, plus an unpaged labels list delivered as LablesTo. Each
 * Presenter call maps to the View callback that has the same name followed by Success.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public interface VipSubcriptionBenefitsContract {

    interface Presenter extends BasePresenter {
            void getVipSubscriptionBooks(int  pageNum,int rows);
            void getVipSubscriptionNewBooks(int  pageNum,int rows);
            void getVipSubscriptionLables();

    }

    interface View extends BaseView {
           void getVipSubscriptionBooksSuccess(VipSubscriptionBooksTo vipSubscriptionBooksTo) ;
           void getVipSubscriptionNewBooksSuccess(VipSubscriptionBooksTo to) ;
           void getVipSubscriptionLablesSuccess(LablesTo to) ;

    }

}
