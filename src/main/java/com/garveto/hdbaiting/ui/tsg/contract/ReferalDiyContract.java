/*
 * Pairs loading a ReferralsDiyTo with saving recommendations. The view gets the loaded object, and
 * after a save, a list of RecommendationEntity.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.RecommendationEntity;
import com.garveto.hdbaiting.to.ReferralsDiyTo;

import java.util.List;
import java.util.Map;

public class ReferalDiyContract {

    public interface View extends BaseView {
        void getReferasDiyToSuccess(ReferralsDiyTo referralsDiyTo);

        void saveRecommendationSuccess(List<RecommendationEntity> recommendations);
    }

    public interface Presenter extends BasePresenter {
        void getReferasDiyTo();

        /**
         * The request data travels as a map from string keys to string values.
         */
        void saveRecommendations(Map<String, String> parms);
    }

}
