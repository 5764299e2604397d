package com.garveto.hdbaiting.ui.play.lrc;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;

/**
 * The lyrics screen's contract: the presenter asks for a section's lyrics url and hands it to the view.
 */
public class lrcContract {
    interface View extends BaseView {
        void getLrcUrlSuccess(String path);
    }

    interface Presenter extends BasePresenter {
        void getLrcUrl(long trackId);
    }
}
