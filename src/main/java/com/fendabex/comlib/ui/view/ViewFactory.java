package com.fendabex.comlib.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a view when it is first needed.
 */
public interface ViewFactory {

	/**
	 * @param parent the view the new one will be shown in (for its layout parameters)
	 */
	View createView(ViewGroup parent);
}
