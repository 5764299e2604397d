/*
 * Footer row for a list that shows either append progress or status text. It tracks one of three
 * states: idle, appending or no more data. init inflates the footer and attaches it to a list. A
 * click reaches the registered listener only in the idle state. Hiding collapses only the inner
 * content, so the row stays attached to the list.
 */
package com.fendabex.comlib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.R;

public class ListFooterLoadView extends LinearLayout {

	public static ListFooterLoadView init(ListView list) {
		ListFooterLoadView mListFooterLoadView = new ListFooterLoadView(list.getContext(), null);
		list.addFooterView(mListFooterLoadView);
		return mListFooterLoadView;
	}

	public void setOnClickAppendLisetener(OnClickAppendLisetener l) {
		mOnClickAppendLisetener = l;
	}

	private View content;
	private View v_refresh_progress;
	private TextView v_refresh_text;

	public ListFooterLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.view_list_floot_load,
				this);
		content = findViewById(R.id.content);
		// The content view is looked up first because the overridden setVisibility uses it.
		setVisibility(View.GONE);
		v_refresh_progress = findViewById(R.id.v_refresh_progress);
		v_refresh_text = (TextView) findViewById(R.id.v_refresh_text);
		setClickable(true);
		// setNone(true) makes the content visible again with empty text, so the footer starts idle
		// and visible.
		setNone(true);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks are ignored while appending or after no more data.
				if (mOnClickAppendLisetener != null && mState == State.None) {
					mOnClickAppendLisetener.onClickAppend();
				}
			}
		});
	}

	/**
	 * Only the inner content is toggled; the root stays in the list as its footer.
	 */
	@Override
	public void setVisibility(int v) {
		content.setVisibility(v);
	}

	public void setHidden() {
		setVisibility(View.GONE);
	}

	/**
	 * Hides the content but leaves the state unchanged.
	 */
	public void setRefreing() {
		setVisibility(View.GONE);
	}

	public void setAppending() {
		setVisibility(View.VISIBLE);
		// The Refreing state marks an append in progress, which blocks clicks.
		mState = State.Refreing;
		v_refresh_progress.setVisibility(View.VISIBLE);
		v_refresh_text.setText("");
	}

	private void setNoDate() {
		setVisibility(View.VISIBLE);
		mState = State.NoDate;
		v_refresh_progress.setVisibility(View.GONE);
		String tips = "—被你刷光了—";
		v_refresh_text.setText(tips);

	}

	private enum State {
		Refreing, NoDate, None;
	}

	private State mState = State.None;
	private OnClickAppendLisetener mOnClickAppendLisetener;

	public boolean isNoDate() {
		return mState == State.NoDate;
	}

	/**
	 * True gives the idle state with blank text. False gives the no-more-data state with its fixed
	 * tip, after which isNoDate returns true.
	 */
	public void setNone(boolean hasNextPage) {
		if (hasNextPage) {
			String tips = "";
			setNone(tips);
		} else {
			setNoDate();
		}
	}

	private void setNone(String tips) {
		setVisibility(View.VISIBLE);
		mState = State.None;
		v_refresh_progress.setVisibility(View.GONE);
		v_refresh_text.setText(tips);
	}

	/**
	 * Changes only the text; state and visibility stay as they were.
	 */
	public void setTips(String s) {
		v_refresh_text.setText(s);
	}

	public interface OnClickAppendLisetener {
		void onClickAppend();
	}

}
