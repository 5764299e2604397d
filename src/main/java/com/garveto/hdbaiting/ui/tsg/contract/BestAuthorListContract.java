/*
 * Pairs the presenter and view of a list screen: each of the three presenter requests takes an id,
 * and its matching view callback receives the resulting EditorsPicksentity list.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.EditorsPicksentity;

import java.util.List;

public class BestAuthorListContract {
    public interface Presenter extends BasePresenter {
        void hot_hits(long id);

        void new_arrivals(long id);

        void best_authors(long id);
    }

    public interface View extends BaseView {
        void hot_hitsSuccess(List<EditorsPicksentity> list);

        void new_arrivalsSuccess(List<EditorsPicksentity> list);

        void best_authorsSuccess(List<EditorsPicksentity> list);
    }
}
