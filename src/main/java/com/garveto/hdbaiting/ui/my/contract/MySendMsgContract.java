/*
 * Contract for sent messages: loadSendMsg(fromPage, rows) requests one page, which the View
 * receives as a SysMsgTo in loadSendMsgSuccess.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.SysMsgTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MySendMsgContract {
    public interface Presenter extends BasePresenter {
        void loadSendMsg(int fromPage,int rows);
    }

    public interface View extends BaseView {
        void loadSendMsgSuccess(SysMsgTo sysMsgTo);
    }
}
