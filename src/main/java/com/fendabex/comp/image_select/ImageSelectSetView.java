/*
 * Contract for the view holding selected image paths: addImage_ reports whether an add was
 * accepted, and ImageSelectSetViewBC receives removals.
 */
package com.fendabex.comp.image_select;

import android.view.View;
import android.view.ViewGroup;

public interface ImageSelectSetView {
	public boolean addImage_(String path);

	public void removeImage(String path);

	public View createView(ViewGroup viewGroup);

	public void setImageSelectSetViewBC(ImageSelectSetViewBC imageSelectSetViewBC);

	public interface ImageSelectSetViewBC {
		public void onRemove(String path);
	}

}
