/*
 * Lets the user pick one of eight stop-playback choices and remembers the pick. The choice is an
 * index from 0 to 7, stored in private SharedPreferences whose file name and key are both tag.
 * onCreate reads it into mIndex and shows the matching check image. Any row tap, or the close
 * icon, saves an index, tells the OnDialogListener and dismisses the dialog. Rows and images are
 * offset: row rl_play_itemN and image iv_dialog_paly_itemN stand for index N-2.
 */
package com.fendabex.langrui.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;

public class StopPlayAlarmDialog extends Dialog implements OnClickListener {

	public final static String tag = StopPlayAlarmDialog.class.getSimpleName();
	private OnDialogListener listener;
	private ImageView ivClose;
	private Context mContext;
	private ImageView ivItem1;
	private ImageView ivItem2;
	private ImageView ivItem3;
	private ImageView ivItem4;
	private ImageView ivItem5;
	private ImageView ivItem6;
	private ImageView ivItem7;
	private ImageView ivItem8;
	/**
	 * Saved choice, which stays 0 until initAlamStatus runs in onCreate.
	 */
	private int mIndex = 0;

	/**
	 * Views are built in onCreate rather than here, so the constructor only stores the context and
	 * listener.
	 */
	public StopPlayAlarmDialog(Context context, OnDialogListener ls) {
		super(context);
		listener = ls;
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_stop_alarm);

		ivClose = (ImageView) findViewById(R.id.iv_dialog_close);
		ivClose.setOnClickListener(this);

		// item
		ivItem1 = (ImageView) findViewById(R.id.iv_dialog_paly_item2); // 不关闭
		ivItem2 = (ImageView) findViewById(R.id.iv_dialog_paly_item3);
		ivItem3 = (ImageView) findViewById(R.id.iv_dialog_paly_item4);
		ivItem4 = (ImageView) findViewById(R.id.iv_dialog_paly_item5);
		ivItem5 = (ImageView) findViewById(R.id.iv_dialog_paly_item6);
		ivItem6 = (ImageView) findViewById(R.id.iv_dialog_paly_item7);
		ivItem7 = (ImageView) findViewById(R.id.iv_dialog_paly_item8);
		ivItem8 = (ImageView) findViewById(R.id.iv_dialog_paly_item9);
		// rl
		findViewById(R.id.rl_play_item2).setOnClickListener(this);
		findViewById(R.id.rl_play_item3).setOnClickListener(this);
		findViewById(R.id.rl_play_item4).setOnClickListener(this);
		findViewById(R.id.rl_play_item5).setOnClickListener(this);
		findViewById(R.id.rl_play_item6).setOnClickListener(this);
		findViewById(R.id.rl_play_item7).setOnClickListener(this);
		findViewById(R.id.rl_play_item8).setOnClickListener(this);
		findViewById(R.id.rl_play_item9).setOnClickListener(this);

		// The status must load before initView, which reads mIndex to mark the saved choice.
		initAlamStatus();
		initView();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.iv_dialog_close:
			// Closing saves the current choice again and still notifies the listener with it,
			// which behaves like picking the item already checked.
			setIndex(mIndex);
			break;
		case R.id.rl_play_item2:
			// Index 0 shows a toast instead of the success tip that the other seven choices show.
			setIndex(0);
			Toast.makeText(mContext, "定时关闭未开启", Toast.LENGTH_SHORT).show(); // 出吐丝 定时器未打开
			break;
		case R.id.rl_play_item3:
			setIndex(1);
			Tips();
			break;
		case R.id.rl_play_item4:
			setIndex(2);
			Tips();
			break;
		case R.id.rl_play_item5:
			setIndex(3);
			Tips();
			break;
		case R.id.rl_play_item6:
			setIndex(4);
			Tips();
			break;
		case R.id.rl_play_item7:
			setIndex(5);
			Tips();
			break;
		case R.id.rl_play_item8:
			setIndex(6);
			Tips();
			break;
		case R.id.rl_play_item9:
			setIndex(7);
			Tips();
			break;
		default:
			// Unknown ids fall back to index 0.
			setIndex(0);
			break;
		}
	}

	private void Tips() {
		ViewHelp.showTips(mContext,
				mContext.getResources().getString(R.string.success_to_stop_player));
	}

	/**
	 * commit writes the value before the listener runs. Example: tapping rl_play_item5 stores 3,
	 * calls onDialogDismiss(3), then dismisses.
	 */
	private void setIndex(int index) {
		Log.d(tag, "index == " + index);
		SharedPreferences sp = mContext.getSharedPreferences(tag,
				Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putInt(tag, index);
		edit.commit();
		if (listener != null) {
			listener.onDialogDismiss(index);
		}
		dismiss();
	}

	public interface OnDialogListener {
		void onDialogDismiss(int dialodId);
	}

	/**
	 * Only the saved index's image is made visible, and the others keep their layout visibility. A
	 * stored value outside 0 to 7 marks none.
	 */
	private void initView() {
		switch (mIndex) {
		case 0:
			ivItem1.setVisibility(View.VISIBLE);
			break;
		case 1:
			ivItem2.setVisibility(View.VISIBLE);
			break;
		case 2:
			ivItem3.setVisibility(View.VISIBLE);
			break;
		case 3:
			ivItem4.setVisibility(View.VISIBLE);
			break;
		case 4:
			ivItem5.setVisibility(View.VISIBLE);
			break;
		case 5:
			ivItem6.setVisibility(View.VISIBLE);
			break;
		case 6:
			ivItem7.setVisibility(View.VISIBLE);
			break;
		case 7:
			ivItem8.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Defaults to 0 when nothing has been saved yet.
	 */
	private void initAlamStatus() {
		SharedPreferences sp = mContext.getSharedPreferences(tag,
				Context.MODE_PRIVATE);
		mIndex = sp.getInt(tag, 0);
	}

}
