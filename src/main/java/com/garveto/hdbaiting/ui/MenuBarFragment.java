/*
 * Drives a six-button radio menu by forwarding each checked change, as the checked view id, to the
 * hosting context when it implements onMenuCheckedChangedListener; while offline, the second and
 * fifth buttons only show a tip instead. The fragment registers with the default EventBus in
 * initView and unregisters in onDestroy. Between those calls, main-thread events set the offline
 * flag, force the first button checked, or call set_head on login and logout. Button labels are
 * reapplied from string resources on every onResume, and the sixth button is hidden for integrated
 * or PadSP flavors.
 */
package com.garveto.hdbaiting.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.eventBus.LoginSuccessEvent;
import com.garveto.hdbaiting.eventBus.MenuChangeEvent;
import com.garveto.hdbaiting.eventBus.PadspOfflineEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MenuBarFragment extends BaseFragment {

    /**
     * Log tag used when reporting a change of offline mode.
     */
    private static final String tag = "MenuBarFragment";
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.rb_4)
    RadioButton mRb4;
    @BindView(R.id.rb_5)
    RadioButton mRb5;
    @BindView(R.id.rb_6)
    RadioButton mRb6;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;

    /**
     * Starts false, so every button forwards normally until a PadspOfflineEvent says otherwise; it
     * is written and read on the main thread.
     */
    private boolean isOffline = false;

    public static BaseFragment newInstance() {
        return new MenuBarFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccessEvent(LoginSuccessEvent e) {
        set_head();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOutEventEvent(LoginOutEvent e) {
        set_head();
    }

    /**
     * Checking rb_1 fires the group listener only when the selection actually changes, so the host
     * then receives R.id.rb_1; if rb_1 is already checked, nothing is forwarded.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMenuChangeEvent(MenuChangeEvent e) {
        mRb1.setChecked(true);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.menu_left_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; events posted before this
        // point are not delivered to this fragment.
        EventBus.getDefault().register(this);
        set_head();
        // The sixth button is removed from the layout, not just hidden, whenever FlavorUtil
        // reports an integrated or PadSP build.
        if (FlavorUtil.isIntegrated() || FlavorUtil.isPadSP()) {
            mRb6.setVisibility(View.GONE);
        }
    }

    /**
     * 读取应用 meta-data 中指定 key 的值
     *
     * @param context
     * @param key     meta-data 的 key
     * @return 对应的 value，取不到时为 null
     */
    public String getAppMetaData(Context context, String key) {
        // Returns null for a null context or a null or empty key, before the package manager is
        // touched.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // GET_META_DATA is required, because without it the returned ApplicationInfo
                // carries no metaData bundle.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Bundle.getString yields null when the key is absent or holds a
                        // non-String value, such as an integer meta-data entry.
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {

            // A missing package is logged and falls through, so the method returns null as in the
            // other failure cases.
            e.printStackTrace();
        }

        return resultData;
    }

    private void set_head() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are set on every resume; rb_3 and rb_4 take the bar4 and bar5 strings.
        mRb1.setText(getString(R.string.tips_main_bar1));
        mRb2.setText(getString(R.string.tips_main_phone_bar2));
        mRb3.setText(getString(R.string.tips_main_phone_bar4));
        mRb4.setText(getString(R.string.tips_main_phone_bar5));
        mRb5.setText(getString(R.string.search));
        mRb6.setText(getString(R.string.scan));
    }

    @Override
    public void bindEvent() {
        // Every checked change goes through MyOnCheckedChangeListener, which applies the offline
        // check before the host sees the id.
        mRadiogroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPadspOfflineEvent(PadspOfflineEvent e) {
        LogUtil.e(tag, "padsp 离线模式 == " + e.isOffline());
        isOffline = e.isOffline();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // While offline, rb_2 and rb_5 show a tip and return before the host is notified; the
            // RadioGroup has already recorded the newly checked button when this runs.
            if (isOffline && (checkedId == R.id.rb_2 || checkedId == R.id.rb_5)) {
                ViewHelp.showTips(mContext, "当前处于离线状态，此功能暂时无法使用。");
                return;
            }
            // A host that does not implement the interface gets no notification; the id passed is
            // the checked view id, such as R.id.rb_3.
            if (mContext instanceof onMenuCheckedChangedListener) {
                ((onMenuCheckedChangedListener) mContext).onMenuCheckedChange(checkedId);
            }
        }
    }

    /**
     * Implemented by the host context to receive the checked button's view id.
     */
    public interface onMenuCheckedChangedListener {
        void onMenuCheckedChange(int id);
    }

}
