/*
 * Collects a text message and up to three gallery images and sends them either as new feedback or
 * as a reply to an existing feedback item. initView reads the isReply flag and the reply id from
 * the launching intent, and submit later uses that flag to choose between feedbackToReply and
 * feedback. Images picked through PictureSelector come back in onActivityResult, replace
 * selectList and are handed to the grid adapter. On confirm, uploadFeedback turns each image into
 * a multipart part and the text into a content body, and on success a refresh event is posted and
 * the screen finishes.
 */
package com.garveto.hdbaiting.ui.my.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.FeedBackDetailEntity;
import com.garveto.baitingsdk.entity.FeedBackEntity;
import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.RefleshFeedBackEvent;
import com.garveto.hdbaiting.eventBus.RefleshFeedBackRepliseEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.UriUtils;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;
import com.garveto.hdbaiting.widget.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 反馈
 *
 */
public class FeedBackActivity extends BaseActivity implements FeedBackGridImageAdapter.RemoveListener {
    /**
     * Its length drives the counter in mTvFeedCount, and an empty value blocks submission.
     */
    @BindView(R.id.ed_feed_back)
    EditText mEdFeed;
    @BindView(R.id.tv_feed_back_count)
    TextView mTvFeedCount;
    @BindView(R.id.mGridview)
    RecyclerView mGridview;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_feed_back_image_count)
    TextView tv_feed_back_image_count;
    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    /**
     * Used only as the right side of the counter text.
     */
    private final int MAX_COUNT = 140;

    private FeedBackGridImageAdapter adapter;
    /**
     * The same cap is given to the grid adapter and to the picker, so both limit the choice to
     * three images.
     */
    private int maxSelectNum = 3;
    /**
     * Passed to the picker as the preselected images and replaced, not appended to, by each picker
     * result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Feedback item being replied to; set only when isReply is true.
     */
    String id;

    /**
     * Read from the intent in initView, false when the extra is missing; submit uses it to pick
     * the request.
     */
    boolean isReply ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must hold every view id bound in the fields above.
        if (MyApplication.getIsPhone(mContext)) {
            setContentView(R.layout.activity_feed_back);
        } else {
            setContentView(R.layout.activity_feed_back_hd);
        }
        initApi();

    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.title_feedback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, as is one with another request code; a cancel is only
        // logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Both request codes are handled the same way; the picker in this class is opened
                // with 188.
                case 188: // 图片选择结果回调
                case 909:
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    // Clearing first means the list holds exactly the last selection, so a
                    // reopened picker starts from it.
                    selectList.clear();
                    selectList.addAll(result);
                    adapter.setList(selectList);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            LogUtil.e("TAG", "onActivityResult PictureSelector Cancel");
        }
    }

    @Override
    public void setTheme(int resid) {
        // The resid passed in is ignored; device type alone chooses between the app theme and the
        // centered dialog style.
        if (MyApplication.getIsPhone(this)) {
            super.setTheme(R.style.AppTheme);
        } else {
            super.setTheme(R.style.myCenterDialog);
        }
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        tv_feed_back_image_count.setVisibility(View.GONE);
        // Reply mode hides the content title and changes the page title and the input hint.
        isReply = getIntent().getBooleanExtra("isReply",false);
        if (isReply) {
            tv_content_title.setVisibility(View.GONE);
            navTvPageName.setText(R.string.reply);
            id = getIntent().getStringExtra("id");
            mEdFeed.setHint("请输入回复内容");
        }else{
            navTvPageName.setText(R.string.title_feedback);
        }

        mEdFeed.addTextChangedListener(new TextWatcher() {
            @Deprecated
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every edit from the full text, so 25 characters shows "25/140".
                String currentCount = mEdFeed.getEditableText().toString().length() + "/" + MAX_COUNT;
                mTvFeedCount.setText(currentCount);
                int len = mEdFeed.getEditableText().toString().length();
            }

            @Deprecated
            public void afterTextChanged(Editable editable) {
            }
        });
        initWidget();
    }

    private void initWidget() {
        // Three columns per row, laid out vertically, so the three-image maximum fits on one row.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mGridview.setLayoutManager(manager);
        adapter = new FeedBackGridImageAdapter(this, onAddPicClickListener);
        // The activity registers itself here, but its onRemoveListener is empty, so a removal in
        // the grid triggers nothing in this class.
        adapter.setRemoveListener(this);
        adapter.setSelectMax(maxSelectNum);
        mGridview.setAdapter(adapter);
        adapter.setOnItemClickListener(new FeedBackGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public FeedBackActivity() {
    }

    public static FeedBackActivity newInstance() {
        FeedBackActivity fragment = new FeedBackActivity();
        return fragment;
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_tv_back:
                finish();
                break;
            case R.id.btn_confirm:
                uploadFeedback();
                break;
        }
    }

    private void uploadFeedback() {
        // Nothing is built or sent unless verifyParams accepts the text.
        if (verifyParams()) {
            String s = mEdFeed.getEditableText().toString();
            // IdentityHashMap compares keys by reference, not by equals; only the one content key
            // is put here.
            Map<String, RequestBody> map = new IdentityHashMap<>();

            List<MultipartBody.Part> mParts = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // The picker's available path is parsed as a Uri and resolved to a file path
                // before the file is read from disk.
                String path = UriUtils.getRealPathFromUri(mContext, Uri.parse(selectList.get(i).getAvailablePath()));
                File file = new File(path);
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every image becomes a part under the same field name, attachments, with the
                // file's own name; with no images mParts stays empty.
                MultipartBody.Part photoPart = MultipartBody.Part.createFormData("attachments", file.getName(), photoRequestBody);
                mParts.add(photoPart);
            }
            // The message text goes as a text/plain body under the key content.
            RequestBody baseRequestBody = toRequestBody(s);
            map.put("content", baseRequestBody);
            submit(map, mParts);

            // Shown after submit starts the request; each callback overridden in submit hides it
            // again.
            showLoadingDialog("提交中...");
        }
    }

    /**
     * Wraps a string as a text/plain body; it is static, so no activity instance is needed.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    private void submit(Map<String, RequestBody> map, List<MultipartBody.Part> mParts) {
        // Reply mode posts to the item given by id and, on success, raises
        // RefleshFeedBackRepliseEvent; otherwise it creates new feedback and raises
        // RefleshFeedBackEvent. Both paths finish the activity on success.
        if (isReply){
            mSdkPresenter.feedbackToReply(id, map, mParts, new DataCallback<FeedBackDetailEntity>(){
                @Override
                public void onNext(FeedBackDetailEntity entity) {
                    ViewHelp.showTips(mContext, "提交成功");
                    EventBus.getDefault().post(new RefleshFeedBackRepliseEvent());
                    hideLoadingDialog();
                    finish();
                }

                @Override
                public void onError(HttpExceptionEntity e) {
                    super.onError(e);
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    hideLoadingDialog();
                }
            });
        }else {
            mSdkPresenter.feedback(map, mParts, new DataCallback<FeedBackEntity>() {

                @Override
                public void onNext(FeedBackEntity feedBackEntity) {
                    ViewHelp.showTips(mContext, getResources().getString(R.string.tips_feedback_finished));
                    EventBus.getDefault().post(new RefleshFeedBackEvent());
                    hideLoadingDialog();
                    finish();
                }

                @Override
                public void onError(HttpExceptionEntity e) {
                    super.onError(e);
                    LogUtil.e("tag", "onError === " + e.getMsg());
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    LogUtil.e("tag", "onError String === " + msg);
                    hideLoadingDialog();
                }
            });
        }
    }


    /**
     * Checks the untrimmed text, so a message of only spaces passes, unlike the coupon screens,
     * which trim.
     */
    private boolean verifyParams() {
        if (mEdFeed.getEditableText().toString().equals("")) {
            ViewHelp.showTips(mContext, getResources().getString(R.string.feedback_content_can_not_be_empty));
            return false;
        }

        return true;
    }

    /**
     * Runs when the grid's add tile is tapped. If read-storage permission is missing, it shows an
     * explanation dialog and passes the picker launch as that dialog's action; otherwise it opens
     * the picker at once. Both paths use the same settings: images only, no camera tile, at most
     * maxSelectNum, current picks preselected, and result code 188.
     */
    private FeedBackGridImageAdapter.onAddPicClickListener onAddPicClickListener = new FeedBackGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean lacksPermission = new PermissionsChecker(mContext).lacksPermissions(PermissionsStorageChoose.getPermissionsRead());
            if (lacksPermission) {
                ViewHelp.showAlertDialogT(FeedBackActivity.this, getString(R.string.storage_instructions), getString(R.string.feedback_photo_tips), getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        PictureSelector.create(FeedBackActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .isDisplayCamera(false)
                                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .setMaxSelectNum(maxSelectNum)// 最大图片选择数量
                                .setSelectedData(selectList)
                                .forResult(188);
                    }
                }, null);
            } else {
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .setMaxSelectNum(maxSelectNum)// 最大图片选择数量
                        .setSelectedData(selectList)
                        .forResult(188);
            }
        }
    };

    @Override
    public void onRemoveListener() {
    }
}
