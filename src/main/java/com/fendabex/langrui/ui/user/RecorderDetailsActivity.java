/*
 * Shows a reader's profile, fetched by id, with a summary/works toggle that swaps a description
 * text for a grid of the reader's works. onCreate reads the id, binds the views, starts
 * GetUserInfo and then builds the portrait loader. GetUserInfo parses the reader API response into
 * RecorderDetailEntity, keeps it in the public field to, and fills the name, portrait, stats,
 * description and grid. The top-right button resumes the player from PlayerActivity's static track
 * fields when PlayService runs, and otherwise shows a tip.
 */
package com.fendabex.langrui.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.RecorderDetailsWorkAdapter;
import com.fendabex.langrui.entity.RecorderDetailEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.widget.OvalImageView;

/**
 * 朗读者详情
 */
public class RecorderDetailsActivity extends Activity implements View.OnClickListener {

    private GridView mWorkGrid;
    private OvalImageView mIvFace;
    private TextView mTvHonor, mTvInfo, mTvName, mTvSummary, mTvWork,tv_top_title;
    /**
     * Doubles as the intent-extra key for the reader id, so launchers must use this class's simple
     * name.
     */
    private final String tag = RecorderDetailsActivity.class.getSimpleName();
    private ImageViewLoadHelp mImageViewLoadHelp = null;

    /**
     * TYPE_SUMMARY shows the description text; TYPE_WORK shows the works grid.
     */
    enum VIEW_TYPE {
        TYPE_SUMMARY, TYPE_WORK
    }

    private VIEW_TYPE mCurrType = VIEW_TYPE.TYPE_SUMMARY;
    private TaskCollection mCollection;
    private RecorderDetailsWorkAdapter adapter;
    /**
     * Last parsed response; null until onEnd runs, and null again if a response yields no data.
     */
    public RecorderDetailEntity to;
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details_layout);
        mCollection = new TaskCollection(this);
        initView();
        initData();
        mImageViewLoadHelp = new ImageViewLoadHelp(this, 300);
        mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void initData() {
        // The id travels as a decimal string, e.g. 57 becomes "57"; with no extra it is "0".
        new GetUserInfo(this, mCollection).execTask(new Object[]{String.valueOf(id)});
    }

    private void initView() {
        // Defaults to 0 when the intent has no extra under tag.
        id = this.getIntent().getLongExtra(tag, 0);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.ff_top_right).setOnClickListener(this);
        tv_top_title = (TextView)findViewById(R.id.tv_top_title);
        // This title is replaced below by R.string.recorder, which is the one that remains.
        tv_top_title.setText(R.string.tsg_fragment_ranks_recorder);
        // 作品列表
        mWorkGrid = (GridView) findViewById(R.id.gv_user_details_info);
        // 头像
        mIvFace = (OvalImageView) findViewById(R.id.iv_user_details_face);
        // 荣誉
        mTvHonor = (TextView) findViewById(R.id.tv_user_details_honor);
        // 简介
        mTvInfo = (TextView) findViewById(R.id.tv_user_details_info);
        // 姓名
        mTvName = (TextView) findViewById(R.id.tv_user_details_name);
        // 简要选择
        mTvSummary = (TextView) findViewById(R.id.tv_user_details_summary);
        // 作品选择
        mTvWork = (TextView) findViewById(R.id.tv_user_details_works);
        mTvSummary.setOnClickListener(this);
        mTvWork.setOnClickListener(this);
        tv_top_title.setText(getResources().getString(R.string.recorder));
        // The summary label starts selected, with a filled background and white text, while works
        // is outlined with 969696 text; onClick swaps the two.
        mTvSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
        mTvWork.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
        mTvSummary.setTextColor(getResources().getColor(R.color.white));
        mTvWork.setTextColor(getResources().getColor(R.color._969696));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_top_back:
                goBack();
                break;
            case R.id.ff_top_right:
                // Playback is requested only when PlayService is running, using whatever type, id,
                // title, cover and subId PlayerActivity last stored statically.
                if(!MyApplication.getInstance_2(this).getRZBridge().isServiceRunning(PlayService.class,this)){
                    ViewHelp.showTips(this,getResources().getString(R.string.tsg_player_not_start));
                }else{
                    MyApplication.getInstance_2(this).getRZBridge().play(this, PlayerActivity.type, PlayerActivity.currentId,PlayerActivity.currentTitle,PlayerActivity.currentCover,PlayerActivity.subId);
                }
                break;
            case R.id.tv_user_details_summary:
                // Must mirror the styling in initView; the works case below applies the reverse.
                mTvSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_left));
                mTvWork.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_right));
                mTvSummary.setTextColor(getResources().getColor(R.color.white));
                mTvWork.setTextColor(getResources().getColor(R.color._969696));
                setTabBar(VIEW_TYPE.TYPE_SUMMARY);
                break;
            case R.id.tv_user_details_works:
                setTabBar(VIEW_TYPE.TYPE_WORK);
                mTvSummary.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_corners_969696_12_bar_left));
                mTvWork.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_969696_12_bar_right));
                mTvSummary.setTextColor(getResources().getColor(R.color._969696));
                mTvWork.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    private void goBack() {
        this.finish();
    }

    /**
     * Keeps exactly one panel visible: the description for TYPE_SUMMARY, the grid for anything
     * else, with the hidden one set GONE.
     */
    private void setTabBar(VIEW_TYPE type) {
        mCurrType = type;
        if (mCurrType == VIEW_TYPE.TYPE_SUMMARY) {
            mTvInfo.setVisibility(View.VISIBLE);
            mWorkGrid.setVisibility(View.GONE);
        } else {
            mWorkGrid.setVisibility(View.VISIBLE);
            mTvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches reader details: onExecuting receives the id string and returns the parsed response,
     * and onEnd applies it to the activity's views and its to field.
     */
    class GetUserInfo extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context mContext;

        public GetUserInfo(Context c, TaskCollection mTaskCollection) {
            super(GetUserInfo.class.getSimpleName(), c, mTaskCollection);
            this.mContext = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            // param[0] must be the String that initData passes; any other type fails the cast.
            String id = (String) param[0];
            return ResponEntity.fromJson(Api.getRecorderInfo(mContext, id, this), RecorderDetailEntity.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            // The result is stored on the activity before the null check, so to also becomes null
            // when the response has no data.
            to = (RecorderDetailEntity) r.getData();
            if(to!=null){
                // Only to itself is checked, so books is passed to the adapter as it is.
                adapter = new RecorderDetailsWorkAdapter(mContext, null, to.books);
                mWorkGrid.setAdapter(adapter);
                mImageViewLoadHelp.setImage(mIvFace, to.recorder.head);
                mTvName.setText(to.recorder.name);
                // Builds the stats line; e.g. count 8 and credit 95 give "作品：8      人气：95".
                mTvHonor.setText("作品：" + to.stat.count_of_product + "      人气：" + to.stat.credit);
                mTvInfo.setText(to.recorder.description);
            }

        }
    }
}
