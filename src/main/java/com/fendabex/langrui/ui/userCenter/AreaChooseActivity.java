package com.fendabex.langrui.ui.userCenter;

import android.os.Bundle;

import com.garveto.hdbaiting.eventBus.SetTvLocaltionEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The choice of province and city: the program's ui.my.change.AreaChooseActivity. The older
 * version's profile screen takes the choice through UserInfoActivity.mHandler (2001: the province,
 * 2002: the city), so the chosen pair is passed on to it.
 */
public class AreaChooseActivity extends com.garveto.hdbaiting.ui.my.change.AreaChooseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(SetTvLocaltionEvent event) {
		UserInfoActivity.mHandler.obtainMessage(2001, event.getProvince()).sendToTarget();
		UserInfoActivity.mHandler.obtainMessage(2002, event.getCity()).sendToTarget();
	}
}
