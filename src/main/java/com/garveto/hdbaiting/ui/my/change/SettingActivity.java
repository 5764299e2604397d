/*
 * Settings screen with a visible back button in the nav bar. initView fills rl_content with a
 * fragment chosen by build flavor. For Huawei flavors, createFragment loads HuaweiSettingFragment
 * by class name through reflection; otherwise it uses SettingFragment.newInstance().
 */
package com.garveto.hdbaiting.ui.my.change;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.utils.FlavorUtil;

public class SettingActivity extends BaseActivity {
    public static final String tag = "SettingActivity";
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    @Override
    public String setVbText(){
        return getString(R.string.vb_current_pager)+getString(R.string.title_setting);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
    }
    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        navTvPageName.setText(getString(R.string.title_setting));
        Fragment fragment = createFragment();
        if(null!=fragment){
            addFragmentToActivityNOStack(fragment, R.id.rl_content);
        }
    }

    /**
     * Any reflection failure is printed and null is returned, and initView then adds no fragment.
     */
    private Fragment createFragment() {
        Fragment f = null;
        try {
            if(FlavorUtil.isHuaWeiOrOverSeasHuaWei()){
                // The name is resolved at run time with no compile-time reference, and newInstance
                // needs an accessible no-argument constructor.
                f = (Fragment) Class.forName("com.garveto.hdbaiting.ui.my.change.HuaweiSettingFragment").newInstance();
            }else{
                f = SettingFragment.newInstance();
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return f;
    }
    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nav_tv_back:
                finish();
                break;
        }
    }
}
