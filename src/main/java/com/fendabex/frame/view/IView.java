package com.fendabex.frame.view;

import android.content.Context;
import android.view.View;

/**
 * A part of a screen that owns a view.
 */
public interface IView {

	View getView();

	Context getContext();
}
