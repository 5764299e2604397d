/*
 * Requests the system notification list through mSdkPresenter and passes the result to the view's
 * loadNotificationSuccess without changing it.
 */
package com.garveto.hdbaiting.ui.my.presenter;

import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.NotificationsMsgTo;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.my.contract.MySysNotificationMsgContract;

public class MyNotificationMsgPresenter extends BaseCommonPresenter<MySysNotificationMsgContract.View> implements
        MySysNotificationMsgContract.Presenter {

    MySysNotificationMsgContract.View view;

    public MyNotificationMsgPresenter(MySysNotificationMsgContract.View view) {
        super(view);
        // The view is also given to the base class, which provides mSdkPresenter.
        this.view = view;

    }


    @Override
    public void loadNotification(int page) {
        mSdkPresenter.getSysMsgList(new DataCallback<NotificationsMsgTo>() {
            @Override
            public void onNext(NotificationsMsgTo notificationsMsgTo) {
                view.loadNotificationSuccess(notificationsMsgTo);
            }
        });
    }
}
