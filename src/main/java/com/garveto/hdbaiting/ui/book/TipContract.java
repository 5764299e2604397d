/*
 * Pairs a tip request, made with a user id, book id and amount, with the one callback that reports
 * a successful tip.
 */
package com.garveto.hdbaiting.ui.book;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.TipSucsEntity;

public class TipContract {
    public interface Presenter extends BasePresenter {
        void addTip(String userid, long bookId, long number);//打赏
    }

    public interface View extends BaseView, BasePresenter {
        void addTipSuccess(TipSucsEntity tipSucsEntity);
    }
}
