/*
 * Loads the three message lists of the "my" section. Received and sent messages are requested with
 * a last string, and getSysMsgList takes no argument. loadSendMsg delivers a SysMsgTo, while
 * loadSysMsg delivers a NotificationsMsgTo. Each request is subscribed with newMySubscriber and
 * stored in mCompositeSubscription. Each one calls canceReflesh from onNext, onError and
 * onCompleted.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.to.NotificationsMsgTo;
import com.garveto.hdbaiting.to.RepliesMsgTo;
import com.garveto.hdbaiting.to.SysMsgTo;
import com.garveto.hdbaiting.ui.my.contract.MyMsgContract;

import rx.Subscription;

public class MyMsgPresenter extends BaseCommonPresenter<MyMsgContract.View> implements MyMsgContract.Presenter {
    private MyMsgContract.View view;

    public MyMsgPresenter(MyMsgContract.View viewer) {
        super(viewer);
        view = viewer;
    }

    @Override
    public void loadReceiveMsg(String last) {
        Subscription subscription = mApiWrapper.getReceiveMsgList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RepliesMsgTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(RepliesMsgTo repliesEntities) {
                        // The refresh is ended before the data is handed to the view, which is the
                        // reverse of the Book and Fm presenters. It is ended again from
                        // onCompleted, so the view sees canceReflesh both before and after
                        // loadReceiveMsgSuccess.
                        view.canceReflesh();
                        view.loadReceiveMsgSuccess(repliesEntities);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void loadSendMsg(String last) {
        // The sent list comes back as SysMsgTo, which is the type loadSendMsgSuccess accepts here;
        // the system list uses NotificationsMsgTo instead.
        Subscription subscription = mApiWrapper.getSendMsgList(last)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SysMsgTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(SysMsgTo sysEntities) {
                        view.canceReflesh();
                        view.loadSendMsgSuccess(sysEntities);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void loadSysMsg() {
        // getSysMsgList takes no cursor, so repeated calls to loadSysMsg send the same request.
        // The view receives each reply through loadSysMsgSuccess.
        Subscription subscription = mApiWrapper.getSysMsgList()
                .subscribe(newMySubscriber(new SimpleMyCallBack<NotificationsMsgTo>() {
                    @Override
                    public void onError(HttpExceptionBean mHttpExceptionBean) {
                        super.onError(mHttpExceptionBean);
                        view.canceReflesh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.canceReflesh();
                    }

                    @Override
                    public void onNext(NotificationsMsgTo notificationsEntities) {
                        view.canceReflesh();
                        // As in the other two loads, canceReflesh comes first and the data second.
                        view.loadSysMsgSuccess(notificationsEntities);
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
