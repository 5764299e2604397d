/*
 * Bridges the received-messages screen to the shared SDK presenter. It forwards reply and paged
 * list requests, and when a result arrives it passes it to the view through the View contract.
 * Only the onNext path is handled here, so any other callback behaviour is whatever DataCallback
 * provides by default.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.entity.NormalEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.RepliesMsgTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MyReceiveMsgContract;

public class MyReceiveMsgPresenter extends BaseCommonPresenter<MyReceiveMsgContract.View> implements MyReceiveMsgContract.Presenter {

    /**
     * Stored here so the anonymous callbacks below can reach the view when results arrive.
     */
    MyReceiveMsgContract.View view;

    public MyReceiveMsgPresenter(MyReceiveMsgContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void reply(String msgId,String content) {
        // The view is told only that the reply succeeded; the returned NormalEntity is not
        // inspected.
        mSdkPresenter.addReplay(msgId,content,new DataCallback<NormalEntity>(){

            @Override
            public void onNext(NormalEntity normalEntity) {
                view.replySuccess();
            }
        });
    }

    @Override
    public void loadReceiveMsg(int page, int pageSize) {
        // page and pageSize are passed on unchanged, and the view receives the whole RepliesMsgTo
        // for that page.
        mSdkPresenter.getReceiveMsgList(page, pageSize, new DataCallback<RepliesMsgTo>() {
            @Override
            public void onNext(RepliesMsgTo repliesMsgTo) {
                view.loadReceiveMsgSuccess(repliesMsgTo);
            }
        });
    }



}
