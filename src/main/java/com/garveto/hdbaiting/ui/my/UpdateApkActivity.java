/*
 * Downloads an update APK and starts the system installer. The launching intent supplies "apkname"
 * and "apkurl", and updateApk registers a task with the SDK download manager. That task's listener
 * drives the progress bar and percentage text; on completion it renames the file with an ".apk"
 * suffix and opens it. The OK button pauses or resumes using the last DownloadInfo seen in
 * onProgress. Cancel, back or an unhandled touch close the page, and onDestroy stops the task for
 * the same URL.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.garveto.baitingsdk.download.DownloadManager;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseCenterActivity;
import com.garveto.hdbaiting.utils.LogUtil;

import java.io.File;
import java.util.List;

public class UpdateApkActivity extends BaseCenterActivity {


    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cancel)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String path;
    String apkname;
    String url;
    private String tag = UpdateApkActivity.this.getClass().getSimpleName();
    private DownloadManager mDownloadManager;
    /**
     * Holds the latest state reported by onProgress; it stays null until the first progress
     * callback, so OK does nothing before then.
     */
    DownloadInfo mDownloadInfo;

    @Override
    public void initView() {
    }


    @Override
    public String setVbText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_apk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTips.setOnClickListener(this);
        tv_progress.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        // A maximum of 100 matches the percentage computed in onProgress.
        progressBar.setMax(100);
        updateApk();

    }

    private void updateApk() {
        // Builds this package's cache directory under external storage and creates it if absent.
        path = Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/cache/temp/";
        File savepath = new File(path);
        if (!savepath.exists()) {
            savepath.mkdirs();
        }

        apkname = getIntent().getStringExtra("apkname");
        url = getIntent().getStringExtra("apkurl");
        mDownloadManager = DownloadService.getDownloadManager();
        GetRequest request = GobaitingDownload.get(url);

        // Any existing task for this URL is removed first, so a fresh download is added instead of
        // one left from an earlier run.
        if (mDownloadManager.getDownloadInfo(url) != null)
            mDownloadManager.removeTask(url);
        mDownloadManager.addTask(apkname, url, request, new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // The value is treated as a fraction: 0.437 becomes 43.7, shown as 43 on the bar
                // and "43%" in the text, since the cast truncates.
                float progress = downloadInfo.getProgress() * 100;
                mDownloadInfo = downloadInfo;
                if (progressBar != null) {
                    progressBar.setProgress((int) progress);
                }
                if (tv_progress != null) {
                    tv_progress.setText((int) progress + "%");
                }

            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                // When progressBar is null, no install is attempted.
                if (progressBar != null) {
                    //文件下载完成，安装APK文件

                    String downloadPath = downloadInfo.getTargetPath();
                    String targetPath = downloadPath + ".apk";
                    File downloadedFile = new File(downloadPath);
                    // The downloaded file, for example ".../foo", is renamed to ".../foo.apk"; if
                    // the rename fails nothing further happens and the page stays open.
                    boolean renamed = downloadedFile.renameTo(new File(targetPath));

                    LogUtil.e(tag, "savepath == " + downloadPath);
                    LogUtil.e(tag, "apk == " + apkname);

                    if (renamed) {
                        File file = new File(targetPath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                        {

                            // From Android N on, a file URI cannot be handed to another app, so a
                            // content URI from FileProvider is used. Its authority must match a
                            // provider declared with this package name and suffix.
                            Uri contentUri= FileProvider.getUriForFile(mContext,mContext.getPackageName()+".update.fileprovider",file);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            // Read and write access to the URI is granted to every activity that
                            // can handle the install intent, since the receiving app is not known
                            // in advance.
                            List<ResolveInfo> resInfoList=mContext.getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo:resInfoList){
                                String packageName=resolveInfo.activityInfo.packageName;
                                int flag=Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                                mContext.grantUriPermission(packageName,contentUri,flag);
                            }
                        }else
                        {
                            // Before Android N, the plain file URI is passed directly.
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }

                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page and is still passed on to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //屏幕事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by any view close the page, and the event is reported as handled.
        finish();
        return true;
    }

    @Override
    public void bindEvent() {
        tvCancle.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (mDownloadInfo != null) {
                    // 下载状态码：2 下载中；0、3、5、6 可继续下载
                    switch (mDownloadInfo.getState()) {
                        case 2:
                            tvOk.setText(R.string.pause_download);
                            mDownloadManager.pauseTask(mDownloadInfo.getUrl());
                            break;
                        case 0:
                        case 3:
                        case 5:
                        case 6:
                            tvOk.setText(R.string.continue_download);
                            // Resuming re-adds the task from the stored URL, request and listener,
                            // so the same listener keeps receiving callbacks.
                            mDownloadManager.addTask(mDownloadInfo.getUrl(), mDownloadInfo.getRequest(), mDownloadInfo.getListener());
                            break;
                    }
                }

                break;
            case R.id.tv_cancel:
                // Stops the download before closing; onDestroy then calls stopTask again for the
                // same URL.
                mDownloadManager.stopTask(url);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is set only in updateApk, so this check covers a page destroyed before that
        // ran.
        if (mDownloadManager != null)
            mDownloadManager.stopTask(url);
    }

}
