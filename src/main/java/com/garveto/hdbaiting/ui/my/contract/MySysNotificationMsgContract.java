/*
 * Contract for system notifications, paged by start page alone: loadNotification(fromPage) takes
 * no row count, and results arrive as a NotificationsMsgTo in loadNotificationSuccess.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.baitingsdk.to.NotificationsMsgTo;
import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

public class MySysNotificationMsgContract {
    public interface Presenter extends BasePresenter {
        void loadNotification(int fromPage);
    }

    public interface View extends BaseView {
        void loadNotificationSuccess(NotificationsMsgTo data);
    }
}
