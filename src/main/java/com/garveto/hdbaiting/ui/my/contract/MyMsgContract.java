/*
 * Contract for a message screen with three lists (system, sent and received), each loaded by its
 * own Presenter call and delivered to its own View callback. canceReflesh is the View's hook for
 * ending a refresh.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.NotificationsMsgTo;
import com.garveto.hdbaiting.to.RepliesMsgTo;
import com.garveto.hdbaiting.to.SysMsgTo;

public class MyMsgContract {
    public interface Presenter extends BasePresenter {
        void loadSysMsg();
        void loadSendMsg(String null_param);
        void loadReceiveMsg(String null_param);
    }

    public interface View extends BaseView {
        /**
         * The types do not follow the method names: system messages arrive as NotificationsMsgTo,
         * sent ones as SysMsgTo and received ones as RepliesMsgTo.
         */
        void loadSysMsgSuccess(NotificationsMsgTo to);
        void loadSendMsgSuccess(SysMsgTo to);
        void loadReceiveMsgSuccess(RepliesMsgTo to);
        void canceReflesh();
    }
}
