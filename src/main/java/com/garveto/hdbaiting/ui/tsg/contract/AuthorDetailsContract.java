/*
 * Pairs a view that receives an AuthorDetailEntity with a presenter that requests it by a long id,
 * each declaring one method beyond its base interface.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AuthorDetailEntity;

public class AuthorDetailsContract {

    public interface View extends BaseView {
        void getAuthorInfoSuccess(AuthorDetailEntity authorDetailEntity);
    }

    public interface Presenter extends BasePresenter {
        void getAuthorInfo(long id);
    }

}
