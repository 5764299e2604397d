/*
 * Connects twenty-six view fields of the user-info activity to views in its layout and releases
 * them on unbind. The fields cover the navigation bar, the avatar, nickname, sex, location, email,
 * password and phone rows, and four account-binding rows. The one-argument constructor uses the
 * window's decor view as the search root and delegates to the two-argument constructor, which
 * performs every lookup. unbind must come after binding and can succeed only once. It nulls each
 * field so the activity no longer holds the views.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.OvalImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Searches the activity's decor view, so it must run after the activity's content view is set;
   * before that, the required lookups find nothing and throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view that does not match the given class, makes the lookup
   * throw with the quoted field text. The constructor then stops at the first failing field
   * instead of leaving that field null.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    // The avatar must be the app's OvalImageView, so a plain ImageView under this id in the layout
    // fails the type check.
    target.ivUserInfoFace = Utils.findRequiredViewAsType(source, R.id.iv_user_info_face, "field 'ivUserInfoFace'", OvalImageView.class);
    target.rlUserInfoFace = Utils.findRequiredViewAsType(source, R.id.rl_user_info_face, "field 'rlUserInfoFace'", RelativeLayout.class);
    target.mEdNickName = Utils.findRequiredViewAsType(source, R.id.ed_user_info_nick, "field 'mEdNickName'", EditText.class);
    // mTvSex receives the sex row's title view, and edUserInfoSex below is a TextView despite its
    // prefix. Both field types in the activity must accept a TextView.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_user_info_sex_title, "field 'mTvSex'", TextView.class);
    target.edUserInfoSex = Utils.findRequiredViewAsType(source, R.id.ed_user_info_sex, "field 'edUserInfoSex'", TextView.class);
    target.rlUserInfoSex = Utils.findRequiredViewAsType(source, R.id.rl_user_info_sex, "field 'rlUserInfoSex'", RelativeLayout.class);
    target.rlUserInfoLocation = Utils.findRequiredViewAsType(source, R.id.rl_user_info_location, "field 'rlUserInfoLocation'", RelativeLayout.class);
    target.mEdEmail = Utils.findRequiredViewAsType(source, R.id.ed_user_info_email, "field 'mEdEmail'", EditText.class);
    target.nav_tv_right = Utils.findRequiredViewAsType(source, R.id.nav_tv_right, "field 'nav_tv_right'", TextView.class);
    target.rlUserInfoPwd = Utils.findRequiredViewAsType(source, R.id.rl_user_info_pwd, "field 'rlUserInfoPwd'", RelativeLayout.class);
    target.rl_user_info_phone = Utils.findRequiredViewAsType(source, R.id.rl_user_info_phone, "field 'rl_user_info_phone'", RelativeLayout.class);
    target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    target.tvUserInfoEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email_title, "field 'tvUserInfoEmailTitle'", TextView.class);
    target.rlUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.rl_user_info_email, "field 'rlUserInfoEmail'", RelativeLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvUserInfoPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_info_pwd_title, "field 'tvUserInfoPwdTitle'", TextView.class);
    target.tvBindWeixin = Utils.findRequiredViewAsType(source, R.id.tv_bind_weixin, "field 'tvBindWeixin'", TextView.class);
    target.llBindWeixin = Utils.findRequiredViewAsType(source, R.id.ll_bind_weixin, "field 'llBindWeixin'", LinearLayout.class);
    target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    target.llBindQq = Utils.findRequiredViewAsType(source, R.id.ll_bind_qq, "field 'llBindQq'", LinearLayout.class);
    target.tvBindSina = Utils.findRequiredViewAsType(source, R.id.tv_bind_sina, "field 'tvBindSina'", TextView.class);
    target.llBindSina = Utils.findRequiredViewAsType(source, R.id.ll_bind_sina, "field 'llBindSina'", LinearLayout.class);
    target.tvBindHuawei = Utils.findRequiredViewAsType(source, R.id.tv_bind_huawei, "field 'tvBindHuawei'", TextView.class);
    // The llBindHuwei field and the ll_bind_huwei id keep this exact spelling; renaming one
    // without the other breaks the lookup or the assignment.
    target.llBindHuwei = Utils.findRequiredViewAsType(source, R.id.ll_bind_huwei, "field 'llBindHuwei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Reading target into a local first lets the next line clear the field while the nulling below
    // still reaches the activity. A repeat call then fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
    target.ivUserInfoFace = null;
    target.rlUserInfoFace = null;
    target.mEdNickName = null;
    target.mTvSex = null;
    target.edUserInfoSex = null;
    target.rlUserInfoSex = null;
    target.rlUserInfoLocation = null;
    target.mEdEmail = null;
    target.nav_tv_right = null;
    target.rlUserInfoPwd = null;
    target.rl_user_info_phone = null;
    target.ll_bind = null;
    target.tvUserInfoEmailTitle = null;
    target.rlUserInfoEmail = null;
    target.llUserInfo = null;
    target.tvUserInfoPwdTitle = null;
    target.tvBindWeixin = null;
    target.llBindWeixin = null;
    target.tvBindQq = null;
    target.llBindQq = null;
    target.tvBindSina = null;
    target.llBindSina = null;
    target.tvBindHuawei = null;
    target.llBindHuwei = null;
  }
}
