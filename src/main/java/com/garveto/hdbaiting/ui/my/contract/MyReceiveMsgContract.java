/*
 * Contract for received replies: loadReceiveMsg(fromPage, rows) fetches one page, delivered as a
 * RepliesMsgTo. reply(sourceId, content) answers the message with that sourceId and is confirmed
 * by replySuccess.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.RepliesMsgTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MyReceiveMsgContract {
    public interface Presenter extends BasePresenter {
        void loadReceiveMsg(int fromPage,int rows);
        void reply(String sourceId,String content);
    }

    public interface View extends BaseView {
        void loadReceiveMsgSuccess(RepliesMsgTo data);
        void replySuccess();
    }
}
