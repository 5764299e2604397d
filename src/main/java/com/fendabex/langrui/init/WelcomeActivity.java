/*
 * Presents a five-page swipeable guide. onCreate inflates each page layout once into list, and
 * MypagerAdapter hands those same View objects to the ViewPager, so page count and order come from
 * list. The button on the fifth page leads on: if the guide flag is already set, the screen just
 * closes. Otherwise it sets the flag, starts MainActivity and closes, so SplashScreen sends later
 * launches straight to MainActivity.
 */
package com.fendabex.langrui.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fendabex.langrui.R;
import com.fendabex.langrui.ui.MainActivity;
import com.fendabex.langrui.ui.widget.SharepreferenceTools;

import java.util.ArrayList;
import java.util.List;

/** 引导页 */
public class WelcomeActivity extends Activity implements View.OnClickListener{
	private ViewPager viewPager;
	private MypagerAdapter adapter;
	private LayoutInflater inflater;
	private List<View> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome_layout);
		list=new ArrayList<View>();
		inflater = getLayoutInflater();
		View view01 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_01, null);
		View view02 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_02, null);
		View view03 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_03, null);
		View view04 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_04, null);
		View view05 = inflater.inflate(R.layout.activity_welcome_guide_viewpager_05, null);
		list.add(view01);
		list.add(view02);
		list.add(view03);
		list.add(view04);
		list.add(view05);
		viewPager = (ViewPager) findViewById(R.id.viewpager_guide_welcome);
		adapter=new MypagerAdapter();
		viewPager.setAdapter(adapter);
		// This is the only click listener registered here, so leaving the guide goes through the
		// fifth page.
		view05.findViewById(R.id.tv_welcome_go).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.tv_welcome_go:
			if(SharepreferenceTools.getGuide(WelcomeActivity.this)){
				finish();
			}else {
				SharepreferenceTools.setGuide(WelcomeActivity.this);
				intent.setClass(WelcomeActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Each position maps to its prebuilt view in list, and that view is also the key returned by
	 * instantiateItem, so isViewFromObject compares by identity.
	 */
	public class MypagerAdapter extends PagerAdapter{
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(list.get(position), 0);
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
}
