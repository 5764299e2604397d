/*
 * Declares sales and new-arrival rankings plus collect, uncollect and share-count actions. Each
 * presenter method has one matching view callback, and neither rank request takes a parameter.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.to.RankNewNrrivalsTo;
import com.garveto.hdbaiting.to.RankSalesTo;

public class RankSalesContract {

    public interface View extends BaseView {

        void getSalesListSuccess(RankSalesTo rankSalesTo);

        void getNewArrivalsSuccess(RankNewNrrivalsTo rankNewNrrivalsTo);

        void addcollectSuccess(AccountSimpleEntity accountSimpleEntity);

        void uncollectSuccess();

        void onAddShareCountSuccess(AddShareCountEntity data);

    }

    public interface Present extends BasePresenter {

        void getSalesList();

        void getNewArrivals();

        /**
         * No position is passed, unlike BookListDetailContract's addcollectBook, so
         * addcollectSuccess gets only the AccountSimpleEntity.
         */
        void addcollect(String type, long objectId);

        void uncollect(long id);

        void addShareCount(String bookBundleId, long shareTo, String shareType);

    }


}
