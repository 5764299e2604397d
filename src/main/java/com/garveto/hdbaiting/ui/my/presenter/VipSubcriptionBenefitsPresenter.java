/*
 * Loads VIP subscription content for its view: a paged book list, a paged new-books list and the
 * label set, each through the shared SDK presenter. Each callback passes its data to the matching
 * view method in onNext and clears loading in onCompleted. Loading therefore ends when the call
 * completes rather than when data is delivered.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.VipSubcriptionBenefitsContract;

public class VipSubcriptionBenefitsPresenter extends BaseCommonPresenter<VipSubcriptionBenefitsContract.View> implements VipSubcriptionBenefitsContract.Presenter {

    /**
     * Held so the callbacks can report results and hide loading.
     */
    VipSubcriptionBenefitsContract.View view;

    public VipSubcriptionBenefitsPresenter(VipSubcriptionBenefitsContract.View view){
        super(view);
        this.view = view;
    }

    @Override
    public void getVipSubscriptionBooks(int page, int pageSize) {
        // onCompleted calls the base handler before hideLoading, so the base completion behaviour
        // runs first.
        mSdkPresenter.getVipSubscriptionBooks(page, pageSize, new DataCallback<VipSubscriptionBooksTo>(){

            @Override
            public void onNext(VipSubscriptionBooksTo booksTo) {
                view.getVipSubscriptionBooksSuccess(booksTo);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
            }
        });
    }

    @Override
    public void getVipSubscriptionNewBooks(int page, int pageSize) {
        // Same shape as getVipSubscriptionBooks but against the new-books endpoint. It reports to
        // a separate view method so the two lists stay apart.
        mSdkPresenter.getVipSubscriptionNewBooks(page, pageSize, new DataCallback<VipSubscriptionBooksTo>(){

            @Override
            public void onNext(VipSubscriptionBooksTo booksTo) {
                view.getVipSubscriptionNewBooksSuccess(booksTo);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
            }
        });
    }

    @Override
    public void getVipSubscriptionLables(){
        // Takes no paging arguments; the whole label set arrives in one LablesTo.
        mSdkPresenter.getVipSubscsriptipnLabels(new DataCallback<LablesTo>(){

            @Override
            public void onNext(LablesTo lablesTo) {
                view.getVipSubscriptionLablesSuccess(lablesTo);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoading();
            }
        });
    }


}
