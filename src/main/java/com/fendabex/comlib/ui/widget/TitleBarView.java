/*
 * A title bar with a centre title and left and right text and image buttons, inflated from
 * include_title_bar. Clicks on the left and right areas go to a TitlebarBC callback, and while the
 * network is down an offline tip is shown below the bar. The static helpers find the bar by
 * R.id.titlebar in an activity or in a fragment's view, and some of them also attach the host as
 * the callback. While attached and listening, the bar is registered with MyApplicationL as a
 * network state listener, and onNetworkStateChange adds or removes the tip. applyStrToIntent and
 * setStrFormBundle pass titles between screens through the keys title, leftstr and rightstr.
 */
package com.fendabex.comlib.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.NetworkStateListener;
import com.fendabex.comlib.R;

public class TitleBarView extends LinearLayout implements View.OnClickListener, NetworkStateListener {
	/**
	 * Receives clicks on the left and right button areas; when no callback is set, the click
	 * handler makes neither call.
	 */
	public static interface TitlebarBC {
		void onClickRight(final View v);
		void onClickLeft(final View v);
	}
	private TitlebarBC bc;
	public TextView text_title, tx_right, tx_left;
	/**
	 * True by default, so an attached bar registers for network changes unless
	 * setIsListenerNetworkState(false) is called.
	 */
	private boolean isListenerNetworkState = true;
	public ImageView img_left, img_right;
	/**
	 * Uses the activity as the callback when it implements TitlebarBC; otherwise the left area
	 * calls onBackPressed and the right area does nothing.
	 */
	public static TitleBarView initfromForceAttachBack(final Activity activity) {
		final TitleBarView titleBar = (TitleBarView) activity.findViewById(R.id.titlebar);
		if (activity instanceof TitlebarBC) {
			titleBar.setTitlebarBC((TitlebarBC) activity);
		} else {
			titleBar.setTitlebarBC(new TitlebarBC() {
				@Override
				public void onClickRight(final View v) {
										
				}
				
				@Override
				public void onClickLeft(final View v) {
					
					activity.onBackPressed();
				}
			});
		}
		return titleBar;

	}
	public static TitleBarView initfromForceAttachBack(final Fragment fragment) {
		// getView() must already return the fragment's view, so this is for calls made after the
		// view has been created.
		final TitleBarView titleBar = (TitleBarView) fragment.getView().findViewById(R.id.titlebar);

		if (fragment instanceof TitlebarBC) {
			titleBar.setTitlebarBC((TitlebarBC) fragment);
		} else {
			titleBar.setTitlebarBC(new TitlebarBC() {
				@Override
				public void onClickRight(final View v) {
				}

				@Override
				public void onClickLeft(final View v) {

					fragment.getActivity().onBackPressed();
				}
			});
		}
		return titleBar;

	}
	public static TitleBarView init(final Activity activity) {
		final TitleBarView titleBar = (TitleBarView) activity.findViewById(R.id.titlebar);
		return titleBar;
	}

	public static TitleBarView initfrom(final Activity activity) {
		final TitleBarView titleBar = (TitleBarView) activity.findViewById(R.id.titlebar);
		// The cast throws ClassCastException unless the activity implements TitlebarBC;
		// initfromForceAttachBack handles hosts that don't.
		titleBar.setTitlebarBC((TitlebarBC) activity);
		return titleBar;
	}

	public static TitleBarView init(final Fragment fragment) {
		final TitleBarView titleBar = (TitleBarView) fragment.getView().findViewById(R.id.titlebar);
		return titleBar;
	}

	public static TitleBarView initfrom(final Fragment fragment) {
		final TitleBarView titleBar = (TitleBarView) fragment.getView().findViewById(R.id.titlebar);
		titleBar.setTitlebarBC((TitlebarBC) fragment);
		return titleBar;
	}

	public TextView getTx_right() {
		return tx_right;
	}

	private ViewGroup content;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public TitleBarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// When a root is given, inflate attaches the layout to this view and returns this view, so
		// content is the bar itself; views added to it later are appended below the title row in
		// this vertical layout.
		content = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.include_title_bar, this);
		// Sets the id to R.id.titlebar whatever the XML says, which is the id every static finder
		// looks up.
		setId(R.id.titlebar);
		text_title = (TextView) findViewById(R.id.tv_title);

		final View fl_left = findViewById(R.id.fl_left);
		final View fl_right = findViewById(R.id.fl_right);
		fl_left.setOnClickListener(this);
		fl_right.setOnClickListener(this);

		tx_left = (TextView) findViewById(R.id.tx_left);
		tx_right = (TextView) findViewById(R.id.tx_right);

		img_left = (ImageView) findViewById(R.id.img_left);
		img_right = (ImageView) findViewById(R.id.img_right);

		// The image buttons stay hidden unless an attribute below or setBtnLeftIc/setBtnRightIc
		// supplies a drawable.
		img_left.setVisibility(View.GONE);
		img_right.setVisibility(View.GONE);

		final TypedArray typedArray = getContext().getTheme()
				.obtainStyledAttributes(attrs, R.styleable.titlebar, 0, 0);

		int attr;
		// getIndexCount covers only the attributes actually set, so unset ones leave what the
		// inflated layout defines.
		for (int i = 0, count = typedArray.getIndexCount(); i < count; ++i) {
			attr = typedArray.getIndex(i);
			if (attr == R.styleable.titlebar_titlestr) {
				setTitleStr(typedArray.getString(attr));
			} else if (attr == R.styleable.titlebar_leftstr) {
				setLeftStr(typedArray.getString(attr));
			} else if (attr == R.styleable.titlebar_rightstr) {
				setRightStr(typedArray.getString(attr));
			} else if (attr == R.styleable.titlebar_button_left) {
				img_left.setImageDrawable(typedArray.getDrawable(attr));
				img_left.setVisibility(View.VISIBLE);
			} else if (attr == R.styleable.titlebar_button_right) {
				img_right.setImageDrawable(typedArray.getDrawable(attr));
				img_right.setVisibility(View.VISIBLE);
			}
		}
		typedArray.recycle();
		setFocusableInTouchMode(true);
		requestFocus();
	}
	public void setTitlebarBC(final TitlebarBC bc) {
		this.bc = bc;
	}
	public static void applyStrToIntent(final Intent in, final String title, final String leftstr, final String rightstr) {
		in.putExtra("title", title);
		in.putExtra("leftstr", leftstr);
		in.putExtra("rightstr", rightstr);
	}
	/**
	 * Only keys present with non-null values change the bar; unlike calling the setters with null,
	 * a missing key leaves that text as it was instead of hiding it.
	 */
	public void setStrFormBundle(final Bundle bundle) {
		if (bundle != null) {
			String title = bundle.getString("title");
			if (title != null) {
				setTitleStr(title);
			}
			title = bundle.getString("leftstr");
			if (title != null) {
				setLeftStr(title);
			}
			title = bundle.getString("rightstr");
			if (title != null) {
				setRightStr(title);
			}
		}
	}
	public TitleBarView setBtnLeftIc(final int resid) {
		setBtnIc(img_left, resid);
		return this;
	}
	public TitleBarView setBtnRightIc(final int resid) {
		setBtnIc(img_right, resid);
		return this;
	}
	private void setBtnIc(final ImageView img_left, final int resid) {
		// A value below 1, such as 0, hides the image and clears its drawable.
		if (resid < 1) {
			img_left.setVisibility(View.GONE);
			img_left.setImageDrawable(null);
		} else {
			img_left.setVisibility(View.VISIBLE);
			img_left.setImageResource(resid);
		}
	}

	public TitleBarView setTitleStr(final String s) {
		if (s != null) {
			text_title.setText(s);
			text_title.setVisibility(View.VISIBLE);
		} else {
			text_title.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBarView setLeftStr(final String s) {
		if (s != null) {
			tx_left.setText(s);
			tx_left.setVisibility(View.VISIBLE);
		} else {
			tx_left.setVisibility(View.GONE);
		}
		return this;
	}

	public TitleBarView setRightStr(final String s) {
		// The text is set even when it is null, and then the view is hidden, so null also clears
		// the old text.
		tx_right.setText(s);
		tx_right.setVisibility(s == null ? View.GONE : View.VISIBLE);
		return this;
	}
	@Override
	public void onClick(final View v) {
		final int viewId = v.getId();
		if (viewId == R.id.fl_left) {
			if (bc != null) {
				bc.onClickLeft(v);
			}
		} else if (viewId == R.id.fl_right) {
			if (bc != null) {
				bc.onClickRight(v);
			}
		} else if (v == tv_nonet_tips) {
			// API levels above 10 open the general settings screen; older levels open the wireless
			// settings screen.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				getContext().startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
			} else {
				getContext().startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
			}
		}
	}

	private View tv_nonet_tips;

	@Override
	public void onNetworkStateChange(final boolean isNetworkOK) {
		if (!isNetworkOK) {
			// The tip is inflated only once; repeated offline reports while it is shown add
			// nothing.
			if (tv_nonet_tips == null) {
				tv_nonet_tips = LayoutInflater.from(getContext())
						.inflate(R.layout.include_title_bar_notnet_tips, content, false);
				content.addView(tv_nonet_tips);
				tv_nonet_tips.setClickable(true);
				tv_nonet_tips.setOnClickListener(this);
			}
		} else {
			if (tv_nonet_tips != null) {
				// The reference is dropped, so the next offline report inflates a new tip.
				content.removeView(tv_nonet_tips);
				tv_nonet_tips = null;
			}
		}

	}

	public void setIsListenerNetworkState(final boolean is) {
		// Registration changes only when the flag actually flips, so repeated calls with the same
		// value don't register twice.
		if (isListenerNetworkState != is) {
			isListenerNetworkState = is;
			if (isListenerNetworkState) {
				MyApplicationL.getInstance(getContext()).registerNetworkStateListener(this);
			} else {

				MyApplicationL.getInstance(getContext()).unRegisterNetworkStateListener(this);
			}
		}
		// Turning listening off also removes any shown tip by reporting the network as OK.
		if(!is)onNetworkStateChange(true);

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pairs with the unregister in onDetachedFromWindow as long as the flag stays true.
		if (isListenerNetworkState) MyApplicationL.getInstance(getContext()).registerNetworkStateListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isListenerNetworkState) MyApplicationL.getInstance(getContext()).unRegisterNetworkStateListener(this);
	}
}
