/*
 * Hosts the main screen, which has a three-page pager switched from a bottom radio group and a
 * left sliding menu showing the user's head image, nickname, VIP title, balance and check-in
 * state. onCreate first applies the stored language choice. It then binds the download service,
 * builds the menu and the pager, and jumps to any page given in the intent's "index" extra.
 * checkLogin fills the menu from the saved user data. It runs again after login or settings
 * results, and after the account sync that onResume starts while the user is logged in. The
 * check-in task posts a check-in, greys out the button on success and stores the day, so later
 * checkLogin calls show the check-in as done.
 */
package com.fendabex.langrui.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.util.NetworkHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.help.UIHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.DownLoadManager;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.to.CheckinTo;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.setting.LanguageSettingActivity;
import com.fendabex.langrui.ui.tsg.TsgFragment;
import com.fendabex.langrui.ui.widget.HackyViewPager;
import com.fendabex.langrui.ui.widget.OvalImageView;
import com.fendabex.langrui.ui.widget.SharepreferenceTools;
import com.umeng.update.UmengUpdateAgent;

import java.util.Locale;

// 主页面

public class MainActivity extends BaseFragmentActivity implements TitleBarView.TitlebarBC,
		View.OnClickListener {
	public final static String tag = MainActivity.class.getSimpleName();
	private LoginTo userinfo;
	
	/**
	 * Static, so other code can reach the manager built by the latest onCreate; each onCreate
	 * replaces it and onDestroy unbinds it.
	 */
	public static DownLoadManager downLoadManager;
	
	/**
	 * Shared by both tasks this activity starts, the check-in and the account sync.
	 */
	private TaskCollection mCollection;
	
	private OvalImageView img_main_head;   //主界面的头像
	private OvalImageView img_head;   //滑动出来的头像
	private TextView tv_name,tv_vip,tv_balance,tv_checkin;
	
	/**
	 * Set only by checkLogin; it gates most menu entries, the check-in button and the sync in
	 * onResume.
	 */
	private boolean isLogin;
	private Button checkLgoin;

	private ImageViewLoadHelp mImageViewLoadHelp;
	private SlidingMenu menu;
	
	private HackyViewPager mViewPager;
	private RadioGroup radioGroup;
	private final RadioButton[] radioButtons = new RadioButton[3];
	/**
	 * Indexed by page position 0 to 2, matching pagecount, so createFragment, the adapter and the
	 * page listener all use the same fragment instances.
	 */
	private final Fragment[] mFragments = new Fragment[3];
	/**
	 * Fragment of the selected page. It starts as page 0 and receives REFERRALS_DIY_REQUESTCODE
	 * results in onActivityResult.
	 */
	private Fragment curF;
	private static final int pagecount = 3;
	private int source;
	/**
	 * Last check-in response, set in CheckTask.onEnd.
	 */
	CheckinTo to;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the layouts inflate with the locale this method may set.
		isLunarSetting();
		source = getIntent().getIntExtra("source", 0);
		
		// 友盟自动更新
		UmengUpdateAgent.update(this);
		
		mCollection = new TaskCollection(this);
		downLoadManager = new DownLoadManager(this);
		downLoadManager.startAndBindService();
		
		this.setContentView(R.layout.activity_main);
		// Loader used for both head images, built with the dp230px dimension converted to pixels.
		mImageViewLoadHelp = new ImageViewLoadHelp(activity,this.getResources().getDimensionPixelSize(R.dimen.dp230px));
		
		img_main_head = (OvalImageView) findViewById(R.id.img_main_head);
		// Left menu that opens with a swipe anywhere over the content; it has no shadow until the
		// open listener below sets one.
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowWidth(0);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.menu);
		
		// The menu widgets live in R.layout.menu, so they are looked up through the menu and only
		// after setMenu has inflated it.
		checkLgoin = (Button) menu.findViewById(R.id.btn_check);
		checkLgoin.setOnClickListener(this);
		img_head = (OvalImageView) menu.findViewById(R.id.img_head);
		tv_name = (TextView) menu.findViewById(R.id.tv_name);
		tv_vip = (TextView) menu.findViewById(R.id.tv_vip);
		tv_balance = (TextView) menu.findViewById(R.id.tv_balance);
		tv_checkin = (TextView) menu.findViewById(R.id.tv_checkin);
		menu.findViewById(R.id.tv_my_book).setOnClickListener(this);
		menu.findViewById(R.id.tv_my_act).setOnClickListener(this);
		menu.findViewById(R.id.tv_my_fm).setOnClickListener(this);
		menu.findViewById(R.id.tv_my_account).setOnClickListener(this);
		menu.findViewById(R.id.tv_my_msg).setOnClickListener(this);
		menu.findViewById(R.id.tv_down_manger).setOnClickListener(this);
		menu.findViewById(R.id.tv_setting).setOnClickListener(this);
		menu.findViewById(R.id.tv_feedback).setOnClickListener(this);
		menu.findViewById(R.id.ff_top_search).setOnClickListener(this);
		menu.findViewById(R.id.edit).setOnClickListener(this);
		menu.findViewById(R.id.img_right).setOnClickListener(this);
		// Needs every menu view bound above, because it writes to all of them.
		checkLogin();
		//两个监听事件
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				menu.setShadowWidth(0);
			}
		});
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				menu.setShadowWidthRes(R.dimen.shadow_width);
			}
		});
		
		mViewPager = (HackyViewPager) findViewById(R.id.vp_content);
		// A limit of 2 keeps all three pages alive, so the cached fragments stay attached while
		// switching.
		mViewPager.setOffscreenPageLimit(2);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		mViewPager.setOnPageChangeListener(onPageChangeListener);
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
		radioButtons[0] = (RadioButton) findViewById(R.id.rb_1);
		radioButtons[1] = (RadioButton) findViewById(R.id.rb_2);
		radioButtons[2] = (RadioButton) findViewById(R.id.rb_3);
		mViewPager.setAdapter(new MViewPagerAdapter(getSupportFragmentManager()));
		// Fills mFragments[0] early, so curF is not null before any page change.
		curF = createFragment(0);

		goWhere(getIntent());

		mViewPager.setLocked(true);
	}
	
	/**
	 * When logged out, the button becomes a clickable login button and the menu shows the default
	 * head, placeholder name and VIP text, and a balance of "0". When logged in, the saved user
	 * data is used: account sets the head, nickname and balance, vip overrides the title, and
	 * check sets the day count and button state. If no user data is saved, nothing changes.
	 */
	private void checkLogin() {
		isLogin = MyApplication.getInstance_2(this).checkLogin(this);
		if (!isLogin) {
			checkLgoin.setClickable(true);
			checkLgoin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_fe8156_12));
			checkLgoin.setText(getResources().getString(R.string.tsg_menu_login));
			
			img_head.setImageResource(R.drawable.ic_head_default_oval);
			img_main_head.setImageResource(R.drawable.ic_head_default_oval);
			tv_name.setText(getResources().getString(R.string.tsg_menu_user));
			tv_vip.setText(getResources().getString(R.string.tsg_common_user));
			tv_balance.setText(getResources().getString(R.string.tsg_tips_wealth) + "0");
			tv_checkin.setText(getResources().getString(R.string.tsg_menu_registration_continuous));
		} else {
			userinfo = UserInfoDao.getUserData(this);
			if(userinfo!=null){
				if (userinfo.account != null) {
					checkLgoin.setText(getResources().getString(R.string.tsg_menu_registration));

				// An empty head string shows the default image instead of starting a load.
				if("".equals(userinfo.account.head)){
					img_head.setImageResource(R.drawable.ic_head_default_oval);
					img_main_head.setImageResource(R.drawable.ic_head_default_oval);
				}else{
					mImageViewLoadHelp.setImage(img_head,userinfo.account.head);
					mImageViewLoadHelp.setImage(img_main_head,userinfo.account.head);
				}
					tv_name.setText(userinfo.account.nickname);
					tv_vip.setText(getResources().getString(R.string.tsg_common_user));				
					
					tv_balance.setText(getResources().getString(R.string.tsg_tips_wealth) + userinfo.account.balance);
				}
				if(userinfo.vip !=null){
					tv_vip.setText(userinfo.vip.title);
				}else{
					tv_vip.setText(getResources().getString(R.string.tsg_common_user));
				}
				if (userinfo.check != null) {
					// The stored value is the date saved by CheckTask. If it equals
					// Constant.getCurrentTime(), the user already checked in today, so the button
					// is made unclickable and grey.
					if(SharepreferenceTools.getCheckTime(this).equals(Constant.getCurrentTime())){
						checkLgoin.setClickable(false);
						checkLgoin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_898989));
						checkLgoin.setText(getResources().getString(R.string.tsg_menu_registration_end));
						tv_checkin.setText(getResources().getString(R.string.tsg_menu_registration_contining) + userinfo.check.days + "天");
					}else{
						checkLgoin.setClickable(true);
						checkLgoin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_fe8156_12));
						checkLgoin.setText(getResources().getString(R.string.tsg_menu_registration));
						tv_checkin.setText(getResources().getString(R.string.tsg_menu_registration_contining) + userinfo.check.days + "天");
					}
				}
			}
		}
	}

	/**
	 * An absent extra gives -1 and does nothing. For example, index 2 shows page 2 without
	 * animation after 800 ms, and the page listener then checks rb_3.
	 */
	private void goWhere(Intent intent) {
		final int index = intent.getIntExtra("index", -1);
		if (index != -1) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mViewPager.setCurrentItem(index, false);
				}
			}, 800);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Lets a running instance that receives a new intent also jump to the requested page.
		goWhere(intent);
		super.onNewIntent(intent);
	}

	/**
	 * Returns the cached fragment or builds one: position 0 from TsgFragment.getInstance, and
	 * positions 1 and 2 from the RZBridge. The result is cached either way. A position outside 0
	 * to 2 throws ArrayIndexOutOfBoundsException.
	 */
	private Fragment createFragment(int position) {
		Fragment f = null;
		if (mFragments[position] != null) {
			f = mFragments[position];
		} else {
			switch (position) {
			case 0:
				f = TsgFragment.getInstance();
				break;
			case 1:
				f = MyApplication.getInstance_2(activity).getRZBridge().getMainRadioFragment();
				break;
			case 2:
				f = MyApplication.getInstance_2(activity).getRZBridge().getMainActionFragment();
				break;
			}
			mFragments[position] = f;
		}

		return f;
	}

	public void onClickLeft(View view) {
		// Reuses the menu-key branch of onKeyDown, so the title bar's left button toggles the
		// sliding menu.
		onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MENU));
	}

	public void onClickRight(View view) {

	}

	@Override
	public void onClick(View v) {
		// Personal entries open only when isLogin is true and show a login tip otherwise. Settings
		// and feedback always open, and search needs a network connection.
		switch (v.getId()) {
		case R.id.edit:
			if(isLogin){
				ActivityRequest.goUserCenter(this);
			}else{
				ViewHelp.showTips(this, getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.ff_top_search:
			if (NetworkHelp.isNetworkAvailable(this.getApplicationContext())) {
				ActivityRequest.goSearchActivity(this);
			} else {
				Toast.makeText(this.getApplicationContext(), "请检查您的网络",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.img_right:
			// Replays the item held in PlayerActivity's static fields, but only when PlayService
			// is running; otherwise it shows a tip.
			if(!(MyApplication.getInstance_2(this).getRZBridge().isServiceRunning(PlayService.class, MainActivity.this))){
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_player_not_start));
			}else{
				MyApplication.getInstance_2(this).getRZBridge().play(this, PlayerActivity.type, PlayerActivity.currentId, PlayerActivity.currentTitle, PlayerActivity.currentCover, PlayerActivity.subId);
				}
			break;
		case R.id.btn_check:
			if(isLogin){
				// The progress bar is keyed "1", and CheckTask.onEnd closes it with the same key.
				ViewHelp.showProgressBar(
						this,
						getResources().getString(R.string.tsg_menu_registration_ing),
						"1");
				new CheckTask(this, mCollection).execTask();
			}else{
				ActivityRequest.goLoginActivity(this);
			}
			break;
		case R.id.tv_my_book:
			if(isLogin){
				ActivityRequest.goMyBook(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_my_fm:
			if(isLogin){
				ActivityRequest.goMyFm(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_my_act:
			if(isLogin){
				ActivityRequest.goMyAct(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_my_account:
			if(isLogin){
				ActivityRequest.goMyAccountActivity(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_my_msg:
			if(isLogin){
				ActivityRequest.goSystemMsgActivity(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_down_manger:
			if(isLogin){
			ActivityRequest.goDownloadManger(this);
			}else{
				ViewHelp.showTips(MainActivity.this,
						getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.tv_setting:
			ActivityRequest.goSettingActivity(this);
			break;
		case R.id.tv_feedback:
			ActivityRequest.goFeedbackActivity(this);
			break;
			
		}
	}

	/**
	 * onExecuting posts the check-in through Api.postCheckin and parses the reply as CheckinTo.
	 * onEnd closes the progress bar and applies the result.
	 */
	class CheckTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context mContext;

		public CheckTask(Context context,
				TaskCollection mTaskCollection) {
			super(CheckTask.class.getSimpleName(), context, mTaskCollection);
			mContext = context;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity.fromJson(Api.postCheckin(mContext, this),
					CheckinTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response,
				boolean isCancel) {
			ViewHelp.disProgressBar("1");
			// A null response or null data falls to the failure tip below.
			to = response == null ? null : (CheckinTo) response.getData();
			if (to != null) {
				// Code 1 means refusal, and the server's msg is shown. Any other code counts as
				// success.
				if(to.code==1){
					ViewHelp.showTips(mContext, to.msg);
				}else{
					ActivityRequest.goSignSuccessActivity(mContext, to.days, to.last_checkin);
					checkLgoin.setClickable(false);
					checkLgoin.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corners_898989));
					checkLgoin.setText(getResources().getString(R.string.tsg_menu_registration_end));
					// Saves the first 10 characters of last_checkin, which checkLogin compares
					// with the current time string. A last_checkin shorter than 10 characters
					// throws here.
					SharepreferenceTools.setCheckTime(mContext, to.last_checkin.subSequence(0, 10).toString());
				}
			} else {
				ViewHelp.showTipsLong(
						mContext,
						getResources().getString(R.string.tsg_menu_registration_fail));
			}

		}
	}

	@Override
	protected void onDestroy() {
		// Frees the head loader and unbinds the download service bound in onCreate.
		super.onDestroy();
		if (mImageViewLoadHelp != null) {
			mImageViewLoadHelp.destroy();
		}
		mImageViewLoadHelp = null;
		
		downLoadManager.unbindService();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result first goes to the fragments through UIHelp. Login and settings results then
		// refresh the menu, and REFERRALS_DIY results also go straight to the current page's
		// fragment.
		UIHelp.onActivityResultToFragment(activity, requestCode, resultCode, data);
		switch (requestCode) {
		case Constant.LOGIN_REQUESTCODE:
			checkLogin();
			break;
		case Constant.SETTING_REQUESTCODE:
			checkLogin();
			break;
		case Constant.REFERRALS_DIY_REQUESTCODE:
			curF.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * Fetches the account through Api.syncAccount as LoginTo. It saves the data and refreshes the
	 * menu only when the reply carries an account.
	 */
	class SyncAccountTask extends ATask<Object[], Void, ResponEntity<Object>>{

		private Context context;
		
		public SyncAccountTask(Context context,
				TaskCollection mTaskCollection) {
			super(null, context, mTaskCollection);
			this.context = context;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			return ResponEntity.fromJson(Api.syncAccount(context,this), LoginTo.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response,boolean isCancel) {
			LoginTo entity = (LoginTo) response.getData();
			if(entity!=null){
				if(entity.account!=null){
					UserInfoDao.saveUserData(context, entity);
					checkLogin();
				}
			}
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Syncs only if the last checkLogin found the user logged in.
		if(isLogin){
			new SyncAccountTask(this,mCollection).execTask();
		}
	}
	
	/**
	 * The fragment returned from super.instantiateItem may be one the FragmentManager restored
	 * rather than the one from getItem. Storing it keeps mFragments and curF pointing at the
	 * attached instance.
	 */
	private class MViewPagerAdapter extends FragmentPagerAdapter {

		public MViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return mFragments[position] = (Fragment) super.instantiateItem(
					container, position);
		}

		@Override
		public Fragment getItem(int position) {
			if (mFragments[position] == null) {
				mFragments[position] = createFragment(position);
			}
			return mFragments[position];
		}

		@Override
		public int getCount() {
			return pagecount;
		}
	}

	/**
	 * Keeps the radio buttons and curF in step with the visible page, including changes made by
	 * goWhere.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			radioButtons[position].setChecked(true);
			curF = mFragments[position];
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Maps each radio button to its page: rb_1 to 0, rb_2 to 1 and rb_3 to 2.
	 */
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int index = -1;
			switch (checkedId) {
			case R.id.rb_1:
				index = 0;
				break;
			case R.id.rb_2:
				index = 1;
				break;
			case R.id.rb_3:
				index = 2;
				break;
			}
			mViewPager.setCurrentItem(index, false);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menu.isMenuShowing()) {
				menu.showContent(true);
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (menu.isMenuShowing()) {
				menu.showContent(true);
				return true;
			} else {
				menu.showMenu(true);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The same LanguageSettingActivity.tag serves as the preferences file name and the key. The
	 * result is null when no language was ever chosen.
	 */
	private String getLanguage() {
		SharedPreferences sp = getSharedPreferences (LanguageSettingActivity.tag, MODE_PRIVATE); 
		String language = sp.getString(LanguageSettingActivity.tag,null);
		return language;
	}
	
	/**
	 * With no stored choice, the system locale is mapped to "zhs" for zh-CN or "zht" for zh-TW and
	 * only recorded in the user info cache; the resource locale is not changed. A stored "zht" or
	 * "zhs" overrides the resource configuration locale with traditional or simplified Chinese.
	 * Any other stored value changes nothing.
	 */
	public void isLunarSetting(){
		String setting = getLanguage();
		if(setting == null){
			String nLang = getLanguageEnv();
			if(nLang!=null&&nLang.trim().equals("zh-CN")){
				MyApplication.getInstance_2(this).getUserInfoCache().setLang("zhs");
			}else if(nLang!=null&&nLang.trim().equals("zh-TW")){
				MyApplication.getInstance_2(this).getUserInfoCache().setLang("zht");
			}
		}else if("zht".equals(getLanguage())){
			Configuration config = getResources().getConfiguration();
			config.locale = Locale.TRADITIONAL_CHINESE;
			getResources().updateConfiguration(config, getResources()
				.getDisplayMetrics());
		}
		else if("zhs".equals(getLanguage())){
			Configuration config = getResources().getConfiguration();
			config.locale = Locale.SIMPLIFIED_CHINESE;
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		}
	}
	
	/**
	 * Adds a region only for Chinese and Portuguese. The country is lowercased before comparing,
	 * so a default locale of zh_CN gives "zh-CN", pt_BR gives "pt-BR" and en_US gives just "en".
	 */
	private String getLanguageEnv() {
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		String country = l.getCountry().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
			} else if ("tw".equals(country)) {
				language = "zh-TW";
			}
		} else if ("pt".equals(language)) {
			if ("br".equals(country)) {
				language = "pt-BR";
			} else if ("pt".equals(country)) {
				language = "pt-PT";
			}
		} 
		return language;
	}
	

}
