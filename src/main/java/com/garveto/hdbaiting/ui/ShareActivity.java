/*
 * Lets the user pass a piece of content on to a social or messaging platform through ShareSDK, in
 * a window sized to its content. onCreate reads the content, cover, title, shareTitle, type and id
 * extras and fills in default wording. The grid's item listener then picks a platform, and one
 * share method builds Platform.ShareParams whose link is Api.SHARE_URL + type + "/" + id. ShareSDK
 * reports the outcome back to this activity as its PlatformActionListener, and each callback posts
 * a message to handler, which shows a toast and closes the screen. A WeiXinShareCodeEvent from
 * EventBus also closes it, so the activity stays registered from onCreate to onDestroy.
 */
package com.garveto.hdbaiting.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ShareAdapter;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.WeiXinShareCodeEvent;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

/**
 * 分享的页面
 */
public class ShareActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Grid of share targets; myOnItemClickListener maps its item positions to platforms.
     */
    @BindView(R.id.gv_share)
    GridView gv_share;
    /**
     * Tapping this layout closes the activity through exit().
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    /**
     * Replaced in onCreate by the id extra; together with type it forms the path of every shared
     * link.
     */
    private String id = "-1";
    private String tag = ShareActivity.class.getSimpleName();
    /**
     * Optional headline from the caller. When it is non-empty it replaces the built title, and it
     * is also put in front of the Weibo and SMS text.
     */
    private String shareTitle;
    private String content;
    /**
     * After onCreate this holds the final share title, not the raw title extra.
     */
    private String title;
    private String cover;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Makes the window span the full width, while its height follows the layout's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
        content = getIntent().getStringExtra("content");
        cover = getIntent().getStringExtra("cover");
        title = getIntent().getStringExtra("title");
        shareTitle = getIntent().getStringExtra("shareTitle");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // This must run before title is rewritten below, because the default text quotes the raw
        // title extra. Missing or empty content becomes a sentence built around that title.
        if ((content == null) || "".equals(content)) {
            content = "我在百听，我在听《" + title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。";
        }
        // Example: a title extra of "Night Tales" with no shareTitle gives 我在百听，我在听《Night Tales》.
        // A non-empty shareTitle is used as it is.
        if ((shareTitle != null) && (!"".equals(shareTitle))) {
            title = shareTitle;
        } else {
            title = "我在百听，我在听《" + title + "》";
        }
        // Registering lets onWeiXinShareCodeEvent receive events. It is paired with unregister in
        // onDestroy so the finished activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
        gv_share.setAdapter(new ShareAdapter(this));
        gv_share.setOnItemClickListener(new myOnItemClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // rl_share is the only view wired here; the grid gets its listener in onCreate.
        rl_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share:
                exit();
                break;
        }
    }

    /**
     * ShareSDK success callback. The toast and exit are handed to handler rather than done here.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.e(tag, "onComplete == ");
        handler.sendEmptyMessage(1);
    }

    /**
     * A QZone failure posts two messages, 4 then 3, so the install-QQ toast and the failure toast
     * both appear, and each one triggers exit().
     */
    @Override
    public void onError(Platform platform, int arg1, Throwable throwable) {
        LogUtil.e(tag, "onError == ");
        throwable.printStackTrace();
        LogUtil.e(tag, "onError == arg1 = " + arg1);
        if (platform.getName().equals(QZone.NAME)) {
            handler.sendEmptyMessage(4);
        }
        // Message 3 carries the throwable's message in obj, and handler appends it to the failure
        // toast.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int arg1) {
        LogUtil.e(tag, "onCancel == ");
        handler.sendEmptyMessage(2);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, and the toasts and finish() happen there. The codes are 1 for success, 2 for
     * cancelled, 3 for failure with text in msg.obj, and 4 for QZone needing the QQ client.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "分享失败" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(getApplicationContext(), "请安装QQ客户端", Toast.LENGTH_LONG).show();
                    break;
            }
            // Every message, including an unknown code, ends by closing the activity.
            LogUtil.e(tag, "分享返回onCancel");
            exit();
        }
    };

    /**
     * Sends a webpage card to WeChat favorites with title, text, cover image, and the same link as
     * both url and titleUrl.
     */
    private void shareToWechatFavorite() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(Api.SHARE_URL + type + "/" + id);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(content);
        sp.setImageUrl(cover);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(WechatFavorite.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * Sends the same webpage card as shareToWechat, here to WeChat Moments.
     */
    private void peng() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(Api.SHARE_URL + type + "/" + id);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(content);
        sp.setImageUrl(cover);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * Sends a webpage card to a WeChat chat; SHARE_WEBPAGE makes the link the target of the card.
     */
    private void shareToWechat() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(Api.SHARE_URL + type + "/" + id);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(content);
        sp.setImageUrl(cover);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * Weibo text puts shareTitle before content when shareTitle is non-empty, so "A" and "B" give
     * "A，B". No share type is set here.
     */
    private void weiBo() {
        String sina_content = content;
        if ((shareTitle != null) && (!"".equals(shareTitle))) {
            sina_content = shareTitle + "，" + content;
        }
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(sina_content);
        sp.setImageUrl(cover);
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * QQ gets the link only through titleUrl, along with title, text and cover.
     */
    private void qq() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(content);
        sp.setImageUrl(cover);
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * Like qq(), but also sets the app name as the site and a fixed site URL for QZone.
     */
    private void qqZone() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(Api.SHARE_URL + type + "/" + id);
        sp.setText(content);
        sp.setImageUrl(cover);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("https://www.audiobooks.example/");
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * The message body is the text followed directly by the link with no separator, for example
     * "A，B" + Api.SHARE_URL + "album/42". The empty address leaves the recipient open.
     */
    private void sms() {
        String sms_content = content;
        LogUtil.e(tag, "shareTitle == " + shareTitle);
        if ((shareTitle != null) && (!"".equals(shareTitle))) {
            sms_content = shareTitle + "，" + content;
            LogUtil.e(tag, "sms_content == " + sms_content);
        }
        LogUtil.e(tag, "sms_content == " + sms_content);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setAddress("");
        sp.setText(sms_content + Api.SHARE_URL + type + "/" + id);
        Platform plat = ShareSDK.getPlatform(ShortMessage.NAME);
        plat.setPlatformActionListener(this); // platform：分享到的平台 i：操作（分享）
        plat.share(sp);
    }

    /**
     * Calling overridePendingTransition after finish() applies the dialog animations to the
     * closing transition.
     */
    private void exit() {
        finish();
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    /**
     * Delivered on the main thread. Any WeiXinShareCodeEvent closes this screen, whatever the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWeiXinShareCodeEvent(WeiXinShareCodeEvent event) {
        LogUtil.e(tag, "code = 分享回调");
        exit();
    }


    /**
     * Maps a grid position to a share method, and the mapping depends on the build flavor. The
     * grid must therefore list platforms in this same order for each flavor.
     */
    private class myOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // With this flavor only position 0 (SMS) does anything; all other positions are
            // ignored.
            if (FlavorUtil.isOverSeasHuaWei()) {
                switch (position) {
                    case 0:
                        sms();
                        break;

                }
            } else if (FlavorUtil.isHuaWei()) {  // huawei的渠道上只有 wx, pyq, wb, sms
                switch (position) {
                    case 0:    // wx
                        shareToWechat();
                        break;
                    case 1:  // pyq
                        peng();
                        break;
                    case 2: // sina_weibo
                        weiBo();
                        break;
                    case 3:  // sina_sms
                        sms();
                        break;
                }
            } else { // 其它渠道上： sms, wb, qq, qzone ,wx, pyq
                // Positions 0 to 5 go to WeChat, Moments, Weibo, QQ, QZone and SMS.
                switch (position) {
                    case 0:  // wx
                        shareToWechat();
                        break;
                    case 1:  // pyq
                        peng();
                        break;
                    case 2://sina_weibo
                        weiBo();
                        break;
                    case 3://sina_qq
                        qq();
                        break;
                    case 4://sina_qzone
                        qqZone();
                        break;
                    case 5://sina_sms
                        sms();
                        break;
                }
            }
        }
    }

    @Override
    public String setVbText() {
        return null;
    }
}
