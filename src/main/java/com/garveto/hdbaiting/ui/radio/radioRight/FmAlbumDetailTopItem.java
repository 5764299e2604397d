/*
 * Builds and fills the header row of the radio album list. initView inflates the layout, looks up
 * its views and routes share, subscribe and host clicks to onClick; setData then writes the
 * radio's host, counts, title, episode total, description and images into those views, so initView
 * must run first. onClick re-reads the login state, sends logged-out users to login, and otherwise
 * calls the matching listener method, with share also needing a network. The activity adds the
 * view returned by initView to its list.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.FmDetailsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

public class FmAlbumDetailTopItem extends View implements View.OnClickListener {

    private Context mContext;
    private IFmalbumDetailsTopListener listener;

    public FrameLayout mFlShare;
    public FrameLayout mFlSub;
    public ImageView mIvCover;
    public ImageView mIvHostFace;
    public LinearLayout mLlHostInfo;
    public TextView mTvDescription;
    public TextView mTvHostName;
    public TextView mTvShareCount;
    public TextView mTvSubCount;
    public TextView mTvTitle;
    public TextView mTvTotalCount;
    /**
     * Last value given to setData; a null is stored but leaves the views showing their previous
     * content.
     */
    private FmDetailsTo mData;

    private boolean isLogin;

    public FmAlbumDetailTopItem(Context context, IFmalbumDetailsTopListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        // Login state is read here, in initView and again on each click. Share and subscribe clicks
        // use the value read at click time.
        this.isLogin = MyApplication.getInstance().checkLogin(mContext);
    }


    /**
     * Inflated with no parent; the caller adds the returned view to its list.
     */
    public View initView() {
        this.isLogin = MyApplication.getInstance().checkLogin(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fm_albums_details_top, null);
        mFlShare = (FrameLayout) view.findViewById(R.id.ff_fm_albums_top_share);
        mFlSub = (FrameLayout) view.findViewById(R.id.ff_fm_albums_top_sub);
        mIvCover = (ImageView) view.findViewById(R.id.iv_fm_albums_top_img);
        mIvHostFace = (ImageView) view.findViewById(R.id.iv_fm_albums_top_face);
        mLlHostInfo = (LinearLayout) view.findViewById(R.id.ll_fm_albums_top_anchor_info);
        mTvHostName = (TextView) view.findViewById(R.id.tv_fm_albums_top_anchor);
        mTvShareCount = (TextView) view.findViewById(R.id.tv_fm_albums_top_share_count);
        mTvSubCount = (TextView) view.findViewById(R.id.tv_fm_albums_top_sub_count);
        mTvDescription = (TextView) view.findViewById(R.id.tv_albums_top_text);
        mTvTitle = (TextView) view.findViewById(R.id.tv_fm_albums_top_titile);
        mTvTotalCount = (TextView) view.findViewById(R.id.tv_albums_top_count);

        mFlShare.setOnClickListener(this);
        mFlSub.setOnClickListener(this);
        mLlHostInfo.setOnClickListener(this);
        return view;
    }

    /**
     * Expects radio, radio.host, radio.episodes, stat and account to be non-null; the activity
     * checks radio, account and stat before calling. With 12 episodes, the total text is the fixed
     * prefix, 12, then the fixed suffix.
     */
    public void setData(FmDetailsTo fmDetailsTo) {
        mData = fmDetailsTo;
        if (mData != null) {
            mTvHostName.setText("主播：" + mData.radio.host.name);
            // Counts are joined to an empty string to make text; passing the int alone would be
            // taken as a resource id.
            mTvShareCount.setText("" + mData.stat.count_of_share);
            mTvSubCount.setText("" + mData.stat.count_of_subscription);
            // Subscribed accounts get color _fa8100 for the count, others _969696.
            mTvSubCount.setTextColor(mData.account.is_subscription() ? getResources().getColor(R.color._fa8100)
                    : getResources().getColor(R.color._969696));
            mTvTitle.setText(mData.radio.title);
            mTvTotalCount.setText("共" + mData.radio.episodes.size() + "期");
            mTvDescription.setText(mData.radio.description);
            ImageLoaderUtils.display3(mContext, mIvCover, mData.radio.cover);
            ImageLoaderUtils.display2(mContext, mIvHostFace, mData.radio.host.head);
        }
    }

    public void updateData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        this.isLogin = MyApplication.getInstance().checkLogin(mContext);
        switch (id) {
            case R.id.ll_fm_albums_top_anchor_info:
                // Host clicks reach the listener whatever the login state.
                if (listener != null) {
                    listener.onUserClick();
                }
                break;
            case R.id.ff_fm_albums_top_share:
                // Share needs a login and a network status other than NOT_NETWORK. Subscribe checks only
                // the login.
                if (isLogin) {
                    if ( NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK) {
                        if (listener != null) {
                            listener.onShareClick();
                        }
                    } else {
                        ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                    }
                } else {
                    ActivityRequest.goLoginActivity(mContext);
                }
                break;
            case R.id.ff_fm_albums_top_sub:
                if (isLogin) {
                    if (listener != null) {
                        listener.onSubClick();
                    }
                } else {
                    ActivityRequest.goLoginActivity(mContext);
                }
                break;
        }
    }

    /**
     * Share and subscribe are called only after the login check at click time passes.
     * onUserClick has no such check.
     */
    public interface IFmalbumDetailsTopListener {
        void onShareClick();

        void onUserClick();

        void onSubClick();
    }

}
