/*
 * Loads the channel list and the sections of one channel through the SDK presenter, turning each
 * DataCallback outcome into a view call. Success goes to a ...Success method. Each of the three
 * error hooks, for a message, an HttpExceptionEntity and an error code, goes to the matching
 * ...Fail method, so the view handles every failure kind in one place. Only the channel list
 * clears the loading indicator, and it does so on completion.
 */
package com.garveto.hdbaiting.ui.tsg.presenter;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.ChannelSectionto;
import com.garveto.baitingsdk.to.Channelto;
import com.garveto.hdbaiting.base.BaseCommonPresenter;
import com.garveto.hdbaiting.ui.tsg.contract.TsgChannelContract;

public class TsgChannelPresenter extends BaseCommonPresenter<TsgChannelContract.View> implements TsgChannelContract.Presenter {
    /**
     * Own reference to the view, set to the same object passed to super; every callback below
     * reports through it.
     */
    TsgChannelContract.View view;

    public TsgChannelPresenter(TsgChannelContract.View tsgChannelView) {
        super(tsgChannelView);
        this.view = tsgChannelView;
    }

    @Override
    public void getChannels() {
        mSdkPresenter.getChannelsAll(new DataCallback<Channelto>() {
            @Override
            public void onNext(Channelto channels) {
                view.getChannelsSuccess(channels);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // hideLoading is called only on completion; the error paths report through
                // getChannelsFail instead.
                view.hideLoading();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A plain message carries no HttpExceptionEntity, so a new empty one is passed;
                // the view cannot rely on it holding a code or text on this path.
                view.getChannelsFail(new HttpExceptionEntity());
            }

            @Override
            public void onError(HttpExceptionEntity e) {
                super.onError(e);
                view.getChannelsFail(e);
            }

            @Override
            public void onErrorCode(HttpExceptionEntity e) {
                super.onErrorCode(e);
                view.getChannelsFail(e);
            }
        });
    }

    @Override
    public void getChannelSections(int channel_id, String typeStr) {
        // The SDK wants the channel id as text, so String.valueOf turns, for example, 7 into "7";
        // typeStr passes through unchanged.
        mSdkPresenter.getChannelSections(String.valueOf(channel_id), typeStr, new DataCallback<ChannelSectionto>() {
            @Override
            public void onNext(ChannelSectionto sections) {
                view.getChannelSectionsSuccess(sections);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // As with the channel list, a message-only error is reported with a freshly built,
                // empty HttpExceptionEntity.
                view.getChannelSectionsFail(new HttpExceptionEntity());
            }

            @Override
            public void onErrorCode(HttpExceptionEntity e) {
                super.onErrorCode(e);
                view.getChannelSectionsFail(e);
            }

            @Override
            public void onError(HttpExceptionEntity e) {
                super.onError(e);
                view.getChannelSectionsFail(e);
            }
        });
    }

    @Override
    public void unsubscribe() {

    }
}
