/*
 * Shows an author's profile, fetched by id, with two toggle labels that switch between a
 * description text and a grid of the author's works. onCreate binds the views, starts a
 * GetUserInfo task and sets up the image loader for the portrait. GetUserInfo parses the author
 * API response into AuthorDetailEntity and, when the response carries a book list, fills the name,
 * portrait, stats line, description and grid. The top-right button resumes the player from track
 * fields held statically in PlayerActivity, or shows a tip when PlayService is not running.
 */
package com.fendabex.langrui.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.fendabex.langrui.adapter.AuthorDetaisWorkAdapter;
import com.fendabex.langrui.entity.AuthorDetailEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.widget.OvalImageView;

import java.util.ArrayList;

/**
 * 用户详情
 */
public class AuthorDetailsActivity extends Activity implements View.OnClickListener {

    private GridView mWorkGrid;
    private OvalImageView mIvFace;
    private TextView mTvHonor, mTvInfo, mTvName, mTvSummary, mTvWork,tv_top_title;
    /**
     * Also serves as the intent-extra key for the author id, so callers must put the id under this
     * class's simple name.
     */
    private final String tag = AuthorDetailsActivity.class.getSimpleName();
    private ImageViewLoadHelp mImageViewLoadHelp = null;
    /**
     * Which panel is showing: TYPE_SUMMARY shows the description text and TYPE_WORK shows the
     * works grid.
     */
    enum VIEW_TYPE {TYPE_SUMMARY, TYPE_WORK}

    private VIEW_TYPE mDataType = VIEW_TYPE.TYPE_SUMMARY;
    private TaskCollection mCollection;
    private AuthorDetaisWorkAdapter adapter;
    private ArrayList<AuthorDetailEntity> mDataList;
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
        // The long id is sent as its decimal string, e.g. 1024 becomes "1024"; a missing extra
        // sends "0".
        new GetUserInfo(this, mCollection).execTask(new Object[]{String.valueOf(id)});
    }

    private void initView() {
        // Defaults to 0 when the intent has no extra under tag.
        id = getIntent().getLongExtra(tag, 0);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.ff_top_right).setOnClickListener(this);
        mWorkGrid = (GridView) findViewById(R.id.gv_user_details_info);
        mIvFace = (OvalImageView) findViewById(R.id.iv_user_details_face);
        mTvHonor = (TextView) findViewById(R.id.tv_user_details_honor);
        mTvInfo = (TextView) findViewById(R.id.tv_user_details_info);
        mTvName = (TextView) findViewById(R.id.tv_user_details_name);
        mTvSummary = (TextView) findViewById(R.id.tv_user_details_summary);
        mTvWork = (TextView) findViewById(R.id.tv_user_details_works);
        tv_top_title = (TextView)findViewById(R.id.tv_top_title);
        // This title is replaced a few lines down by R.string.author, which is the one that stays.
        tv_top_title.setText(R.string.tsg_fragment_ranks_author);
        mTvSummary.setOnClickListener(this);
        mTvWork.setOnClickListener(this);
        tv_top_title.setText(getResources().getString(R.string.author));
        // The initial styling marks the summary label as selected, with a filled left background
        // and white text. The works label gets the outlined right background and 969696 text, and
        // onClick swaps these.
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
                // When PlayService is running, playback is requested with PlayerActivity's static
                // type, id, title, cover and subId, so it resumes whatever was last stored there;
                // otherwise only a tip is shown.
                if(!MyApplication.getInstance_2(this).getRZBridge().isServiceRunning(PlayService.class,this)){
                    ViewHelp.showTips(this,getResources().getString(R.string.tsg_player_not_start));
                }else{
                    MyApplication.getInstance_2(this).getRZBridge().play(this, PlayerActivity.type, PlayerActivity.currentId,PlayerActivity.currentTitle,PlayerActivity.currentCover,PlayerActivity.subId);
                }
                break;
            case R.id.tv_user_details_summary:
                // Same styling as initView; this case and the works case are mirror images and
                // must stay consistent with it.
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
     * Stores the panel and shows exactly one of the description text and the works grid, hiding
     * the other with GONE so it takes no space.
     */
    private void setTabBar(VIEW_TYPE type) {
        mDataType = type;
        if (mDataType == VIEW_TYPE.TYPE_SUMMARY) {
            mTvInfo.setVisibility(View.VISIBLE);
            mWorkGrid.setVisibility(View.GONE);
        } else {
            mWorkGrid.setVisibility(View.VISIBLE);
            mTvInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches author details: onExecuting receives the id string and returns the parsed response,
     * and onEnd writes it into the outer activity's views.
     */
    class GetUserInfo extends ATask<Object[], Void, ResponEntity<Object>> {
        private Context mContext;

        public GetUserInfo(Context c, TaskCollection mTaskCollection) {
            super(GetUserInfo.class.getSimpleName(), c, mTaskCollection);
            this.mContext = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            // Expects param[0] to be a String, as initData passes; any other type throws
            // ClassCastException.
            String id = (String) param[0];
            return ResponEntity.fromJson(Api.getAuthorInfo(mContext, id, this), AuthorDetailEntity.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            // The cast assumes fromJson produced an AuthorDetailEntity. When the data or its books
            // list is null, every view keeps its layout default.
            AuthorDetailEntity to = (AuthorDetailEntity) r.getData();
            if(to!=null && to.books!=null){
                tv_top_title.setText(getResources().getString(R.string.author));
                adapter = new AuthorDetaisWorkAdapter(mContext, null, to.books);
                Log.i(tag , to.books.toString());
                mWorkGrid.setAdapter(adapter);
                mImageViewLoadHelp.setImage(mIvFace, to.author.head);
                mTvName.setText(to.author.name);
                // Builds the stats line from product count and credit; e.g. 12 and 340 give "作品：12
                // 人气：340".
                mTvHonor.setText("作品：" + to.stat.count_of_product + "      人气：" + to.stat.credit);
                mTvInfo.setText(to.author.description);
            }

        }

    }

}
