/*
 * Shows the user's referral code and lets them share an invitation. initView asks mSdkPresenter
 * for the referral entity and stores its code and amount in fields. A tap on the invite button
 * copies the code to the clipboard and opens a one-key share sheet whose texts and links are built
 * from those fields. Until the callback has delivered a code, the invite tap does nothing. A
 * completed share is passed on to the application's bridge through goShare.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garveto.baitingsdk.entity.ReferralEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;

import java.util.HashMap;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.btn_invitation_friend)
    Button llInvitationFriend;

    /**
     * Referral code from the server; it stays null until the getReferralCode callback runs, and
     * invationFriend relies on that to ignore early taps.
     */
    private String code;
    /**
     * Reward amount returned with the code; it is used only inside the share texts.
     */
    private Integer amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone and non-phone layouts must both carry the ids bound in
        // InvitationActivity_ViewBinding, because every lookup there is required.
        final boolean isPhone = MyApplication.getIsPhone(mContext);
        if (isPhone) setContentView(R.layout.activity_invitation);
        else setContentView(R.layout.activity_invitation_hd);
    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + getString(R.string.invite_code);
    }

    @Override
    public void setTheme(int resid) {
        // Non-phone devices get the myCenterDialog style and phones the regular AppTheme; whatever
        // theme id the caller passes is ignored.
        if(!MyApplication.getIsPhone(this)){
            super.setTheme(R.style.myCenterDialog);
        }else
            super.setTheme(R.style.AppTheme);
    }

    @Override
    public void initView() {
        navTvBack.setVisibility(View.VISIBLE);
        navTvPageName.setText(getString(R.string.invite_code));
        // The request is asynchronous: code, amount and the text view are filled only when onNext
        // arrives, so the button can be tapped before any code exists.
        mSdkPresenter.getReferralCode(new DataCallback<ReferralEntity>() {
            @Override
            public void onNext(final ReferralEntity response) {
                code = response.referral_code;
                amount = response.amount;
                tvInvitationCode.setText(code);
            }
        });
    }

    @Override
    public void bindEvent() {
        llInvitationFriend.setOnClickListener(this);
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invitation_friend:
                invationFriend();
                break;
            case R.id.nav_tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void invationFriend() {
        // A null code means the referral request has not returned yet, so nothing is copied or
        // shared.
        if (code == null) return;
        // The code is copied to the clipboard before the share sheet opens, so it can still be
        // pasted if the share is cancelled.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(code);
        showShare(code, amount);
    }

    private void showShare(String code, Integer amount) {
        OnekeyShare oks = new OnekeyShare();
        // Hidden platforms depend on the build flavor: when isOverSeasHuaWei is true, all six
        // listed platforms are removed; when isHuaWei is true, only QQ and QZone are.
        if (FlavorUtil.isOverSeasHuaWei()) {
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(Wechat.NAME);
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(QZone.NAME);
            oks.addHiddenPlatform(WechatFavorite.NAME);
            oks.addHiddenPlatform(WechatMoments.NAME);
        }
        if (FlavorUtil.isHuaWei()) {
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(QZone.NAME);
        }

        oks.setTitle("我在百听，我在听《百听》");
        // Every link field uses the same signup URL. For code ABC it is Api.BASE_URL followed by
        // signup?referralCode=ABC&source=androidref.
        oks.setTitleUrl(Api.BASE_URL + "signup?referralCode=" + code + "&source=androidref");
        oks.setText("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币" + Api.BASE_URL + "signup?referralCode=" + code + "&source=androidref");
        oks.setUrl(Api.BASE_URL + "signup?referralCode=" + code + "&source=androidref");
        oks.setComment("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币");
        oks.setSite("我在百听，我在听《百听》,使用我的邀请码 " + code + "注册百听，注册即可获赠" + amount + "朗币");
        oks.setSiteUrl(Api.BASE_URL + "signup?referralCode=" + code + "&source=androidref");
        // The launcher bitmap is written to a file by FileHelp.saveFile, and the returned path is
        // what the share sheet receives as its image.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_square);
        String path = FileHelp.saveFile(bmp, "ic_launcher_square.png");
        oks.setImagePath(path);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("BOO", "回调失败");
            }
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the app bridge; errors and cancels are
                // just logged.
                MyApplication.getInstance().getRZBridge().goShare(InvitationActivity.this,null);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("BOO", "分享取消");
            }

        });

        oks.show(this);
    }

}
