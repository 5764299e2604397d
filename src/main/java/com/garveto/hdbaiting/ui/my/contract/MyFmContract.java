/*
 * Pairs presenter and view for radio lists. The presenter pages through collections, history and
 * subscriptions, and can remove a collection, clear history or unsubscribe. All three lists arrive
 * as FmHistoryTo, and the view receives matching success callbacks and canceReflesh.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.FmHistoryTo;

public class MyFmContract {
    public interface Presenter extends BasePresenter {

        void loadFmColloction(String pagenum);

        void loadFmHistory(String pagenum);

        void loadFmSubscription(String pagenum);

        /**
         * Takes the favorite's id, unlike the other removals, which take an item id.
         */
        void unCollection(int favid);

        void deleteFmHistory();

        void  unSubscribeRadio(int id);



    }

    public interface View extends BaseView {

        void loadFmColloctionSuccess(FmHistoryTo b);

        void loadFmHistorySuccess(FmHistoryTo b);

        void loadFmSubscriptionSuccess(FmHistoryTo b);

        void unCollectionSuccess();

        void deleteFmHistory();

        void  canceReflesh();

        void  unSubscribeRadioSuccess();
    }
}
