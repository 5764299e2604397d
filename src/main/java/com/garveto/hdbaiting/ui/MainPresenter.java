/*
 * Runs the main screen's update check. The request from the inherited API wrapper is subscribed
 * through the base presenter's subscriber, and its result is passed to the view's
 * getUpdateaApkSuccess.
 */
package com.garveto.hdbaiting.ui;

import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.entity.UpdateApkEntity;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void updateaApk(String clientType, String clientVersion, String signKey, int timespan, String channel) {
        // The inherited showeErrorMsg flag is cleared before subscribing. The onCompleted and
        // onError overrides below only defer to the base callback.
        showeErrorMsg = false;
        mApiWrapper.updateaApk(clientType, clientVersion, signKey, timespan, channel)
                .subscribe(newMySubscriber(new SimpleMyCallBack<UpdateApkEntity>() {
                    @Override
                    public void onNext(UpdateApkEntity msg) {
                        view.getUpdateaApkSuccess(msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                    }
                }));
    }

}
