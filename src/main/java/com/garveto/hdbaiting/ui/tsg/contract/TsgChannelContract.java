/*
 * Declares channel and channel-section requests. Unlike the other contracts here, the view has a
 * separate fail callback for each, receiving the baitingsdk HttpExceptionEntity.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.to.ChannelSectionto;
import com.garveto.baitingsdk.to.Channelto;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class TsgChannelContract {

    public interface View extends BaseView {
        void getChannelsSuccess(Channelto channelto);

        void getChannelsFail(HttpExceptionEntity httpExceptionEntity);

        void getChannelSectionsSuccess(ChannelSectionto channelSectionto);

        void getChannelSectionsFail(HttpExceptionEntity httpExceptionEntity);

    }

    public interface Presenter extends BasePresenter {
        void getChannels();

        /**
         * Takes an int id and a type string, answered by getChannelSectionsSuccess or
         * getChannelSectionsFail.
         */
        void getChannelSections(int id,String type);
    }

}
