/*
 * Pairs presenter and view for an activity history list. The presenter loads a page or removes an
 * entry by id, and the view receives results and stops refreshing.
 */
package com.garveto.hdbaiting.ui.my.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.ActHistoryTo;

public class MyActContract {


    public interface Presenter extends BasePresenter {

        void loadActHistory(String page);

        void unColllect(int id);

    }

    public interface View extends BaseView {

        void loadActHistory(ActHistoryTo h);

        void canceReflesh();

    }
}
