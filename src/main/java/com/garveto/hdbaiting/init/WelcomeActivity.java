/*
 * Shows a five-page onboarding guide after the privacy dialog. initView inflates five page layouts
 * into the list that MypagerAdapter serves to the ViewPager, and registers this Activity for page
 * changes. Selecting the last page arms recordLast; after that, the next drag or a tap on the last
 * page's button calls go(). The first time, go() sets the guide flag and opens the main screen; if
 * the flag is already set, it only finishes this screen.
 */
package com.garveto.hdbaiting.init;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.AppInfoUtil;
import com.garveto.hdbaiting.utils.SharepreferenceTools;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private LayoutInflater inflater;
	private ViewPager viewPager;
	private MypagerAdapter adapter;
	private List<View> list;
	/**
	 * Set when the fifth page (index 4) is selected and never cleared, so a later drag still
	 * leaves the guide even after paging back.
	 */
	private boolean recordLast = false;
	View view01,view02,view03,view04,view05;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.activity_welcome_layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initView() {
		list = new ArrayList<View>();
		inflater = getLayoutInflater();
        view01 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_01, null);
		view02 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_02, null);
		view03 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_03, null);
		view04 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_04, null);
		view05 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_05, null);
		list.add(view01);
		list.add(view02);
		list.add(view03);
		list.add(view04);
		list.add(view05);
		viewPager = ((ViewPager) findViewById(R.id.viewpager_guide_welcome));
		adapter = new MypagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		view05.findViewById(R.id.tv_welcome_go).setOnClickListener(this);
		// Packages without "hd" in the name are locked to portrait. The HD build is locked to
		// landscape and hides the enter button, so there the guide can only be left by dragging
		// after reaching the last page.
		if (!AppInfoUtil.getAppPackageName(this).contains("hd")){
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}else {
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			view05.findViewById(R.id.tv_welcome_go).setVisibility(View.GONE);
		}
	}

	@Override
	public String setVbText(){
		return null;
	}

	@Override
	public void bindEvent() {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 1 is ViewPager.SCROLL_STATE_DRAGGING. For example, on page five the user starts a
		// swipe and go() runs; on earlier pages nothing happens until index 4 has been selected
		// once.
		if (recordLast && state == 1) {
			go();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int index) {
		if (index == 4) {
			recordLast = true;
		}
	}

	public class MypagerAdapter extends PagerAdapter{
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager)container).addView(list.get(position),0);
			return list.get(position);
		}
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	private void go() {
		// A set guide flag means the main screen was already reached, so only this screen closes.
		// Otherwise the flag is set first, so later launches take the direct route in
		// MyRunable.run().
		if (SharepreferenceTools.getGuide(this)) {
			WelcomeActivity.this.finish();
		} else {
			SharepreferenceTools.setGuide(this);
			ActivityRequest.goMainActivity(WelcomeActivity.this);
			WelcomeActivity.this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_welcome_go://点击后进入主页面
			go();
			break;
		default:
			break;
		}
	}
}
