/*
 * Loads one page of sent messages through the SDK presenter and hands the resulting SysMsgTo to
 * the view's success method, leaving failures to DataCallback's default handling.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.SysMsgTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MySendMsgContract;

public class MySendMsgPresenter extends BaseCommonPresenter<MySendMsgContract.View> implements MySendMsgContract.Presenter {

    /**
     * Reference used by the callback below to report the loaded page.
     */
    MySendMsgContract.View view;

    public MySendMsgPresenter(MySendMsgContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void loadSendMsg(int page, int pageSize) {
        // page and pageSize are forwarded as given, with no range checks here.
        mSdkPresenter.getSendMsgList(page, pageSize, new DataCallback<SysMsgTo>() {
            @Override
            public void onNext(SysMsgTo sysMsgTo) {
                view.loadSendMsgSuccess(sysMsgTo);
            }
        });
    }
}
