/*
 * Shows a grid of image paths, with an optional delete button on each cell and an optional last
 * cell that acts as an add button. init sizes square cells from the screen width and creates the
 * adapter, and the adapter's constructor builds the image loading helper. For that reason init
 * must run before addImage, clearImages or setIsShowAddBtn, which all notify that adapter. A
 * cell's close button removes that path from images, runs the delete callback and refreshes the
 * grid. A click on the add cell runs the add callback, and a click on any other cell reports its
 * position; destroy releases the loading helper.
 */
package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ImageViewWithTagLoadHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示多图+加更
 */
public class VADDImageLsView extends GridViewNoScroll implements AdapterView.OnItemClickListener {
    public void setOnImageItemClickListener(OnImageItemClickListener l) {
        this.mOnImageItemClickListener = l;
    }

    private OnImageItemClickListener mOnImageItemClickListener;

    public VADDImageLsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MAdapter mAdapter;

    public void init(int allExtpadding, int numColumns, int spacing) {
        setVerticalSpacing(spacing);
        setHorizontalSpacing(spacing);
        setNumColumns(numColumns);
        // Cell width is the screen width minus the gaps between columns and the outer padding,
        // divided by the column count. Example: 1080 px wide, 3 columns, spacing 10 and outer
        // padding 40 give (1080 - (20 + 40)) / 3 = 340.
        int allInPadding = (numColumns - 1) * spacing;
        int allPadding = allInPadding + allExtpadding;
        int imagew = (getResources().getDisplayMetrics().widthPixels - allPadding) / numColumns;
        // This must run before the adapter is created, because the adapter's constructor passes
        // imagew and imageh to the loading helper.
        setImageSize(imagew, imagew);
        setAdapter(mAdapter = new MAdapter());
        setOnItemClickListener(this);
    }

    private int imagew, imageh;
    private int imagew_close, imageh_close;
    private int v_close_h, v_close_w;

    private void setImageSize(int w, int h) {
        imagew = w;
        imageh = h;
        v_close_w = imagew;
        // When the close button is shown, the image shrinks by 5dp in each direction; for example,
        // at density 3 a 340 px cell gives a 325 px image.
        imagew_close = imagew - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getContext().getResources().getDisplayMetrics());
        v_close_h = imageh;
        imageh_close = imageh - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources()
                .getDisplayMetrics());

    }

    ImageViewWithTagLoadHelp mImageViewLoadHelp;

    public void destroy() {
        if (mImageViewLoadHelp != null) mImageViewLoadHelp.destroy();
    }

    List<String> images;

    private class MAdapter extends BaseAdapter implements View.OnClickListener {

        MAdapter() {
            mImageViewLoadHelp = new ImageViewWithTagLoadHelp(VADDImageLsView.this, imagew, imageh);
        }

        @Override
        public int getCount() {
            // Adds one cell for the add button when it is shown: two images give a count of 3, and
            // position 2 is the add cell.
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
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_include_addimg_v, parent, false);
                // One listener serves every close button; the position travels in the button's
                // tag, which is reset on each getView because a converted view can move to another
                // position.
                v.findViewById(R.id.btn_close).setOnClickListener(this);

                View vc = v.findViewById(R.id.v_close_w);
                ViewGroup.LayoutParams vcl = vc.getLayoutParams();
                vcl.height = v_close_h;
                vcl.width = v_close_w;
                vc.requestLayout();

                View img = v.findViewById(R.id.img);
                ViewGroup.LayoutParams imgl = img.getLayoutParams();
                imgl.height = imageh;
                imgl.width = imagew;
                img.requestLayout();

            }
            ImageView img = (ImageView) v.findViewById(R.id.img);

            View close = v.findViewById(R.id.btn_close);
            close.setTag(position);
            // the last cell is the add button when it is shown
            if (isShowAddbtn && position == getCount() - 1) {
                img.setTag(null);
                img.setImageResource(R.drawable.ic_add_image);
                close.setVisibility(View.GONE);
                v.findViewById(R.id.v_close_w).setVisibility(View.GONE);
                ViewGroup.LayoutParams imgl = img.getLayoutParams();
                // Sizes are reset only when the height differs, which avoids a layout pass on
                // every bind; the add cell always uses the full cell size.
                if (imgl.height != imageh) {
                    imgl.height = imageh;
                    imgl.width = imagew;
                    img.requestLayout();
                }
            } else {
                String dp = images.get(position);
                img.setTag(dp);
                mImageViewLoadHelp.setImage(img, dp);
                close.setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.v_close_w).setVisibility(isShowCloseBtn ? View.VISIBLE : View.GONE);
                if (isShowCloseBtn) {
                    ViewGroup.LayoutParams imgl = img.getLayoutParams();
                    if (imgl.height != imageh_close) {
                        imgl.height = imageh_close;
                        imgl.width = imagew_close;
                        img.requestLayout();
                    }
                } else {
                    ViewGroup.LayoutParams imgl = img.getLayoutParams();

                    if (imgl.height != imageh) {
                        imgl.height = imageh;
                        imgl.width = imagew;
                        img.requestLayout();
                    }
                }
            }
            return v;
        }

        @Override
        public void onClick(View v) {
            // The tag holds the position set in getView; it equals the index in images because the
            // add cell, when shown, is always last.
            int pos = (int) v.getTag();
            images.remove(pos);
            // With the add button hidden, an empty list becomes null; with it shown, the empty
            // list is kept.
            if (images.size() == 0 && !isShowAddbtn) images = null;
            if (onDeleteImageAfterListener != null) onDeleteImageAfterListener.run();

            notifyDataSetChanged();
        }

    }

    boolean isShowCloseBtn = true;
    boolean isShowAddbtn = false;

    /**
     * Takes effect on the next getView; unlike setIsShowAddBtn, it doesn't refresh the grid.
     */
    public void setIsShowCloseBtn(boolean is) {
        this.isShowCloseBtn = is;
    }

    public void setIsShowAddBtn(boolean is) {
        this.isShowAddbtn = is;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * Counts only the images, without the add cell that the adapter counts.
     */
    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller show in the grid
     * after the next refresh.
     */
    public List<String> getImage() {
        return images;
    }

    public String[] getImageArray() {
        return images == null ? null : images.toArray(new String[images.size()]);
    }

    public void clearImages() {
        images = null;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();

    }

    public void addImage(String filepath, int index) {
        if (images == null) images = new ArrayList<String>();
        // A negative index appends; a larger index is clamped to the end, so index 5 on two images
        // inserts at index 2.
        if (index < 0) {
            images.add(filepath);
        } else {
            images.add(Math.min(index, images.size()), filepath);
        }

        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void addImage(String filepath) {
        addImage(filepath, -1);
    }

    public void addImage(String[] filepath) {
        if (images == null) images = new ArrayList<String>(filepath.length);
        for (String s : filepath) {
            images.add(s);
        }

        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private Runnable onClickAddListener;

    public void setOnClickAddListener(Runnable r) {
        this.onClickAddListener = r;
    }

    private Runnable onDeleteImageAfterListener;

    public void setOnDeleteImageAfterListener(Runnable r) {
        this.onDeleteImageAfterListener = r;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions before the add cell map directly to indexes in images.
        if (isShowAddbtn && position == mAdapter.getCount() - 1) {
            if ((onClickAddListener != null)) onClickAddListener.run();
        } else {
            if (mOnImageItemClickListener != null) mOnImageItemClickListener.onImageItemClick(position);
        }

    }

    public interface OnImageItemClickListener {
        void onImageItemClick(int pos);
    }
}
