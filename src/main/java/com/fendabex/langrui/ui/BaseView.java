/*
 * Holds a Context and a View that subclasses assign to mView; getView returns null until then.
 */
package com.fendabex.langrui.ui;

import android.content.Context;
import android.view.View;

import com.fendabex.frame.view.IView;

public class BaseView implements IView {
	protected View mView;
	private Context context;

	public BaseView(Context context) {
		this.context = context;
	}

	@Override
	public View getView() {
		return mView;
	}

	@Override
	public Context getContext() {
		return context;
	}
}
