/*
 * Shows a horizontal row of image thumbnails built from a list of path strings, with an optional
 * trailing "add" tile and an optional close button over each image. The paths live in `images`,
 * which is null when there are none; addImage and clearImages change it and then call the
 * adapter's notifyDataSetChanged, whose override runs setH to resize the whole row. A close tap
 * removes that entry, runs the delete callback and refreshes. A tile tap goes to the add callback
 * for the trailing add tile and to the image listener otherwise. setImageSize must run before any
 * view is built, because item sizes, row heights and the image loader all come from it.
 */
package com.fendabex.comp.image_select.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向的图片显示集合，中间带到关闭按钮 及背景
 */
public class HorizobtalADDImageLsView extends HorizontalListView implements AdapterView.OnItemClickListener {

	/**
	 * Row height used when no close button is drawn: equal to the image height.
	 */
	private int h;
	boolean isShowCloseBtn = true;
	boolean isShowAddbtn = false;
	private int imagew;
	private int imageh;
	/**
	 * Row height when close buttons show: image height plus 8dp of room for the button.
	 */
	private int h_hasDelbtn;
	private int v_close_h;
	private int v_close_w;
	List<String> images;
	ImageViewLoadHelp mImageViewLoadHelp;

	public HorizobtalADDImageLsView(Context context, AttributeSet attrs) {
		// Defaults to a 60dp square image, converted to pixels for this screen.
		this(context, attrs, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources()
				.getDisplayMetrics()));
	}

	public HorizobtalADDImageLsView(Context context, AttributeSet attrs, int imageSize) {
		this(context, attrs, imageSize, imageSize);
	}

	public HorizobtalADDImageLsView(Context context, AttributeSet attrs, int imagew, int imageh) {
		super(context, attrs);
		// Sizing comes before setAdapter and setIsShowAddBtn, because that call triggers
		// notifyDataSetChanged and then setH, which reads h and h_hasDelbtn.
		this.setImageSize(imagew, imageh);

		this.setAdapter(new MAdapter());
		// Turns the add tile on by default; its notifyDataSetChanged also sets the first row
		// height through setH.
		this.setIsShowAddBtn(true);
		this.setOnItemClickListener(this);
	}

	public void destroy() {
		if (mImageViewLoadHelp != null) {
			mImageViewLoadHelp.destroy();
		}
	}

	public void setImageSize(int w) {
		setImageSize(w, w);
	}

	/**
	 * 设置图片的宽高
	 */
	public void setImageSize(int w, int h) {
		this.imagew = w;
		this.imageh = h;
		// Example at density 2: a 60dp image is 120px, so the close area is 130px wide and 136px
		// high (120 plus 16).
		this.v_close_w = imagew + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext()
				.getResources().getDisplayMetrics());
		this.h_hasDelbtn = this.imageh + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext()
				.getResources().getDisplayMetrics());
		this.v_close_h = h_hasDelbtn;

		this.h = this.imageh;
		// A new loader is made for each size change, sized to the current image width and height.
		mImageViewLoadHelp = new ImageViewLoadHelp(getContext(), imagew, imageh);
	}

	private class MAdapter extends BaseAdapter implements OnClickListener {

		@Override
		public int getCount() {
			// The add tile takes one extra position at the end: 3 images with the add tile give 4
			// positions, and index 3 is the tile.
			return (images == null ? 0 : images.size()) + (isShowAddbtn ? 1 : 0);
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// Every data change also recomputes the row height.
			setH();
		}

		@Override
		public void notifyDataSetInvalidated() {
			super.notifyDataSetInvalidated();
			setH();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {

				// Listeners and sizes are set only when a view is first inflated; recycled views
				// keep them.
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_include_addimg, parent, false);

				// One adapter instance handles every close button, and it finds the row from the
				// tag set below.
				convertView.findViewById(R.id.btn_close).setOnClickListener(this);

				{
					View vc = convertView.findViewById(R.id.v_close_w);
					LayoutParams vcl = vc.getLayoutParams();
					vcl.height = v_close_h;
					vcl.width = v_close_w;
					vc.requestLayout();
				}

				{
					View img = convertView.findViewById(R.id.img);
					LayoutParams imgl = img.getLayoutParams();
					imgl.height = imageh;
					imgl.width = imagew;
					img.requestLayout();
				}
			}
			ImageView img = (ImageView) convertView.findViewById(R.id.img);

			View close = convertView.findViewById(R.id.btn_close);
			// The position tag is set again on every bind, because a recycled view still carries
			// its old position.
			close.setTag(position);

			// With the add tile on, the last position shows the add icon with no close button; the
			// tag is cleared so it holds no path.
			if (isShowAddbtn && position == getCount() - 1) {
				img.setTag(null);
				img.setImageResource(R.drawable.ic_add_image);
				close.setVisibility(View.GONE);
				convertView.findViewById(R.id.v_close_w).setVisibility(View.GONE);

			}

			else {
				// Reaching here means position is below the image count, so `images` is non-null
				// and the index is in range.
				String iamgeurl = images.get(position);
				img.setTag(iamgeurl);
				mImageViewLoadHelp.setImage(img, iamgeurl);
				close.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
				convertView.findViewById(R.id.v_close_w).setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);

			}

			return convertView;
		}

		@Override
		public void onClick(View v) {

			int pos = (Integer) v.getTag();
			images.remove(pos);
			// With the add tile hidden, an emptied list goes back to null; with it shown, the
			// empty list is kept.
			if (images.size() == 0 && !isShowAddbtn) {
				images = null;
			}
			if (onDeleteImageAfterListener != null) {
				onDeleteImageAfterListener.run();
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Counts images only, leaving out the add tile.
	 */
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	/**
	 * Returns the same list the view renders, or null when there are no images.
	 */
	public List<String> getImage() {
		return images;
	}

	public String[] getImageArray() {
		// Null when there is no list; an empty list gives an empty array.
		return images == null ? null : images.toArray(new String[images.size()]);
	}

	public void clearImages() {
		this.images = null;
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	public void addImage(String filepath) {

		if (images == null) {
			images = new ArrayList<String>();
		}

		images.add(filepath);
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	public void addImage(String[] filepath) {

		if (images == null) {
			// filepath must not be null; its length only sets the starting capacity of a new list.
			images = new ArrayList<String>(filepath.length);
		}

		for (String s : filepath) {
			images.add(s);

		}
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Cases: no images and no add tile gives 0, which collapses the row; no images with the add
	 * tile gives h; images with close buttons give h_hasDelbtn; images without them give h.
	 */
	private void setH() {
		int h = this.h;
		if (images == null || images.size() == 0) {
			if (isShowAddbtn) {
				h = this.h;
			} else {
				h = 0;
			}
		} else {
			if (isShowCloseBtn) {
				h = this.h_hasDelbtn;
			}
		}
		ViewGroup.LayoutParams l = this.getLayoutParams();
		if (l == null) {
			// With no layout params yet, this installs LinearLayout params that fill the width.
			LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
			setLayoutParams(l1);
		} else {
			l.height = h;
			requestLayout();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/** 是否显示关闭按钮 */
	public void setIsShowCloseBtn(boolean is) {
		// Does not refresh; the change shows at the next notifyDataSetChanged.
		this.isShowCloseBtn = is;
	}

	/** 是否显示 添加按钮 */
	public void setIsShowAddBtn(boolean is) {
		this.isShowAddbtn = is;
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	/** 关闭回调 */
	private Runnable onDeleteImageAfterListener;
	private Runnable onClickAddListener;

	public void setOnClickAddListener(Runnable r) {
		this.onClickAddListener = r;
	}

	public void setOnDeleteImageAfterListener(Runnable r) {
		this.onDeleteImageAfterListener = r;
	}

	/**
	 * 回调
	 */
	public interface OnImageItemClickListener {

		public void onImageItemClick(int index);
	}

	/**
	 * 回调
	 */
	private OnImageItemClickListener mOnImageItemClickListener;

	public void setOnImageItemClickListener(OnImageItemClickListener l) {
		this.mOnImageItemClickListener = l;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// When the add tile is shown, a tap on the last position runs the add callback instead of
		// the image listener.
		if (isShowAddbtn&&position==mAdapter.getCount()-1) {
			
			if (onClickAddListener != null) {
				onClickAddListener.run();
			}

		} else {
			if (mOnImageItemClickListener != null) {
				// The position is also the index into the image list, because the add tile is
				// always last.
				mOnImageItemClickListener.onImageItemClick(position);
			}
		}

	}

}
