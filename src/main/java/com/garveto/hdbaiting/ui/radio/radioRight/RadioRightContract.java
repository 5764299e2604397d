/*
 * Defines the two sides of the radio detail screen: the Presenter loads a radio by id and runs
 * subscribe, collect and share-count requests, and the View receives each result through a
 * matching callback. The activity implements View and drives the presenter. It also calls
 * addShareCount2, which is not part of this Presenter, through its RadioRightPresenter field.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.CancleRadioSubEntity;
import com.garveto.hdbaiting.entity.SubscribeRadioEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.FmDetailsTo;

public class RadioRightContract {
    interface Presenter extends BasePresenter {
        void getRadioById(long id);


        /**
         * Takes a favorite id from the loaded account data, not an episode id.
         */
        void cancleCollect(long id);

        /**
         * Takes the subscription id from the loaded account, while addSub takes the radio id.
         */
        void cancleSub(long id);

        void addSub(long id);

        /**
         * typeName is the kind of item, such as episode in the activity.
         */
        void addCollect(String typeName, long id);

        void addShareCount(String  type, long id,String platform_name);
    }

    interface View extends BaseView {

        void getRadioByIdSuccess(FmDetailsTo fmDetailsTo);

        //取消订阅
        void cancleSubSuccess(CancleRadioSubEntity entity);


        void addSubSuccess(SubscribeRadioEntity subscribeRadioEntity);

        void addCollectSuccess(BookBoundFavoriteTo radioBoundFavoriteTo);

        void cancleCollectSuccess();

        /**
         * The activity uses this one to update the header's share count; the second variant is
         * empty there.
         */
        void onAddShareCountSuccess(AddShareCountEntity entity);

        void onAddShareCountSuccess2(AddShareCountEntity entity);
    }
}
