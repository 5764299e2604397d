/*
 * Pairs a presenter that requests a RecorderDetailEntity by long id with a view that receives it
 * through getRecoderInfoSuccess.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.RecorderDetailEntity;

public class RecoderDetailsContract {

    public interface View extends BaseView {
        void getRecoderInfoSuccess(RecorderDetailEntity recorderDetailEntity);
    }

    public interface Presenter extends BasePresenter {
        void getRecoderInfo(long id);
    }

}
