/*
 * Declares the update check: the presenter sends client type, version, signing key, time span and
 * channel, and the view receives the resulting UpdateApkEntity.
 */
package com.garveto.hdbaiting.ui;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.UpdateApkEntity;

public class MainContract {
    interface View extends BaseView {
        void getUpdateaApkSuccess(UpdateApkEntity entity);
    }

    interface Presenter extends BasePresenter {
        void updateaApk(String clientType, String clientVersion, String signKey, int timespan, String channel);
    }
}
