/*
 * Declares four parameterless ranking requests on the presenter: listenings, spending, authors and
 * recorders. Each is answered by its own view callback carrying one To type.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.RankAuthorsTo;
import com.garveto.hdbaiting.to.RankListensTo;
import com.garveto.hdbaiting.to.RankRecordersTo;
import com.garveto.hdbaiting.to.RankSpendsTo;

public class RankAuthorContract {

    public interface View extends BaseView {

        void getlisteningsSuccess(RankListensTo rankListensTo);

        void getSpendingSuccess(RankSpendsTo rankSpendsTo);

        void getAuthorsListSuccess(RankAuthorsTo rankAuthorsto);

        void getRecordersSuccess(RankRecordersTo rankRecordersTo);

    }

    /**
     * Named Present rather than Presenter, as in RankSalesContract and BookListContract;
     * implementers must use this name.
     */
    public interface Present extends BasePresenter {

        void getlistenings();

        void getSpending();

        void getAuthorsList();

        void getRecorders();
    }

}
