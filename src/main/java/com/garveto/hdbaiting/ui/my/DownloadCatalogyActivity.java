/*
 * Hosts the download list as a left-dialog style activity titled by setVbText, with its layout
 * taken from getLayoutId. On phone layouts bindEvent attaches one listener to the top back and
 * top-right controls. Back calls exit, and top-right posts a TopRightClickEvent with two null
 * arguments on the default EventBus for other screens to handle.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;

public class DownloadCatalogyActivity extends LeftDialogActivity  {


    @Override
    public String setVbText() {
        return "下载列表";
    }

    @Override
    public void initView() {

    }


    private void goRadiosDownload(int radioId, String cover) {
        ActivityRequest.goDownloadDetail(this, radioId, "radios", cover);
    }

    private void goBooksDownload(int bookId, String cover) {
        ActivityRequest.goDownloadDetail(this, bookId, "books", cover);
    }


    /**
     * On other layouts no listener is attached here, so those controls get no click handling from
     * this class.
     */
    @Override
    public void bindEvent() {
        if (MyApplication.getIsPhone(mContext)) {
            findViewById(R.id.ll_top_back).setOnClickListener(new DownLoadOnClick());
            findViewById(R.id.ff_top_right).setOnClickListener(new DownLoadOnClick());

        }
    }

    @Override
    public void onClick(View v) {

    }

    class DownLoadOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_top_back:
                    exit();
                    break;
                case R.id.ff_top_right:
                    EventBus.getDefault().post(new TopRightClickEvent(null, null));
                    break;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_catagory_layout;
    }
}
