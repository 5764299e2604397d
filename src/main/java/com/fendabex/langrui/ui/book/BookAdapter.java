/*
 * Turns a list of BookBoundDetailTo.Product items into recycled row views showing title, author
 * and recorder, star count, cover image and a like marker. Each row is a HoldView that inflates
 * its layout once and is refilled through bindata. Only rows whose book id equals showMoreID show
 * the extra panel; onClick toggles that id, and showMoreHoldView remembers the row to collapse.
 * The like icons and color lists are loaded once in the constructor and shared by every row, and
 * destroy releases the image loader.
 */
package com.fendabex.langrui.ui.book;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.FavoriteTask;
import com.fendabex.langrui.o.ValueKeyImpl;
import com.fendabex.langrui.to.BookBoundDetailTo;

import java.util.List;

public class BookAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Every element must be a BookBoundDetailTo.Product, because getView casts each one; the list
     * is held by reference, so changes to it show after notifyDataSetChanged.
     */
    private List<?> resoulist;
    private Context context;
    private ImageViewLoadHelp mImageViewLoadHelp;
    /**
     * Last row that went into the expanded state; switchMore on it recomputes from its current id,
     * so a view recycled to another item still ends in the right state.
     */
    private HoldView showMoreHoldView;
    /**
     * A value of -1 means no row is expanded; otherwise it holds the book id of the expanded item.
     */
    private long showMoreID = -1;
    private Drawable ic_like, ic_like_p;
    private ColorStateList text_color_like, text_color_like_p;
    Fragment fragment;

    public BookAdapter(List<?> resoulist, Context context, Fragment fragment) {
        this.fragment=fragment;
        this.context = context;
        this.resoulist = resoulist;
        ic_like = getResources().getDrawable(R.drawable.ic_like);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without these
        // bounds the icon would not appear.
        ic_like.setBounds(0, 0, ic_like.getIntrinsicWidth(), ic_like.getIntrinsicHeight());
        ic_like_p = getResources().getDrawable(R.drawable.ic_like_p);
        ic_like_p.setBounds(0, 0, ic_like_p.getIntrinsicWidth(), ic_like_p.getIntrinsicHeight());
        // The second color list is applied to rows whose account is a favorite, the first to all
        // others.
        text_color_like = getResources().getColorStateList(R.drawable.sl_textcolor_898989_fa8100);
        text_color_like_p = getResources().getColorStateList(R.drawable.sl_textcolor_fa8100_898989);
        mImageViewLoadHelp = new ImageViewLoadHelp(context.getApplicationContext(), getResources().getDimensionPixelSize(R.dimen.dp147px));
    }

    private Resources getResources() {
        return context.getResources();
    }

    private String getString(int id) {
        return getResources().getString(id);
    }

    @Override
    public int getCount() {
        return CollectionHelp.getSize(resoulist);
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
    public View getView(int pos, View v, ViewGroup vg) {
        // Any convert view passed back here was made by this adapter, so the cast to HoldView
        // holds; null means a new row must be built.
        HoldView h = (HoldView) v;
        if (h == null) {
            h = new HoldView(context);
        }
        h.bindata((BookBoundDetailTo.Product) resoulist.get(pos));
        return h;
    }

    private class HoldView extends LinearLayout {
        private TextView tv_name, tv_content;
        private TextView tv_review, tv_like;
        private ImageView img_head;
        private View btn_more;
        private View moreView;
        /**
         * Book id of the bound item, compared with showMoreID to decide whether the panel shows.
         */
        public long id;

        public HoldView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_book_bound_detail, this);
            this.setOrientation(LinearLayout.VERTICAL);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_review = (TextView) findViewById(R.id.tv_review);
            img_head = (ImageView) findViewById(R.id.img_head);
            btn_more = findViewById(R.id.btn_more);
            btn_more.setOnClickListener(BookAdapter.this);
            tv_like = ((TextView) findViewById(R.id.tv_like));
            moreView = findViewById(R.id.view2);
            findViewById(R.id.wrap_1).setOnClickListener(BookAdapter.this);
        }

        public void bindata(BookBoundDetailTo.Product p) {
            // The product is stored on the row and on tv_like so that click code can get the item
            // back from the view.
            setTag(p);
            tv_like.setTag(p);
            id = p.book.id;
            // btn_more carries its own row, so onClick knows which row to toggle.
            btn_more.setTag(this);
            tv_name.setText(p.book.title);
            // recorder must be non-null here, while a missing author prints an empty name; for
            // author A and recorder B this gives two lines, the author label with A and the
            // recorder label with B.
            tv_content.setText(new StringBuilder().append(getString(R.string.author)).append("：").append(p.book.author != null ? p.book.author.name : "").append("\n").append(getString(R.string.recorder)).append("：").append(p.book.recorder.name));
            try {
                if(p.stat==null)
                    Log.e("debug","stat is null");
                // When stat is null the exception is caught and tv_review is cleared.
                tv_review.setText("" + p.stat.stars);
            } catch (Exception e) {
                e.printStackTrace();
                tv_review.setText("");
            }
            mImageViewLoadHelp.setImage(img_head, p.book.cover);
            // With no account the like icon and color show the not-favorite state.
            if (p.account != null) {
                tv_like.setCompoundDrawables(p.account.is_favorite() ? ic_like_p : ic_like, null, null, null);
                tv_like.setTextColor(p.account.is_favorite() ? text_color_like_p : text_color_like);
            } else {
                tv_like.setCompoundDrawables(ic_like, null, null, null);
                tv_like.setTextColor(text_color_like);
            }
            // Running switchMore last applies the panel state for the newly bound id, so a
            // recycled view does not keep the previous item's expansion.
            switchMore();
        }

        public void switchMore() {
            moreView.setVisibility(showMoreID == id ? VISIBLE : GONE);
            if (showMoreID == id)
                showMoreHoldView = this;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more: {
                HoldView hv = (HoldView) v.getTag();
                // Clicking the expanded row collapses it, and clicking any other row moves the
                // expansion there; with showMoreID 5, clicking row 5 gives -1 and clicking row 7
                // gives 7.
                showMoreID = showMoreID == hv.id ? -1 : hv.id;
                // The old row is refreshed first so it collapses, then the clicked row; if both
                // are the same row, both calls reach it and it ends collapsed.
                if (showMoreHoldView != null)
                    showMoreHoldView.switchMore();
                hv.switchMore();
                break;
            }
            case R.id.wrap_1: {
                ViewHelp.showTips(context, "未开放");
                break;
            }
        }
    }

    /**
     * Book favorite task that writes the server result back into the Product given as tag and then
     * redraws the list.
     */
    private class MFavoriteTask extends FavoriteTask {

        Object tag;

        public MFavoriteTask(long id, boolean mIsCancel, Context c, Object tag) {
            super(Type.book, id, mIsCancel, c, null);
            this.tag = tag;
        }

        @Override
        protected void onFavorite(ResponEntity<FavoriteTask.FavoriteTo> r, boolean isCancel, int count_of_favorite, long favoriteid) {
            onFavoriteo(r, isCancel, count_of_favorite, favoriteid);
        }

        /**
         * Both the favorite and the cancel callbacks end here, with cancel passing -1 as the
         * favorite id; tag must be a Product whose account and stat are non-null.
         */
        protected void onFavoriteo(ResponEntity<FavoriteTo> r, boolean isCancel, int count_of_favorite, long favoriteid) {
            ((BookBoundDetailTo.Product) tag).account.favorite = new ValueKeyImpl(favoriteid, "");
            ((BookBoundDetailTo.Product) tag).stat.count_of_favorite = count_of_favorite;
            // Rebinding through bindata is what updates the like icon and color from the changed
            // account.
            notifyDataSetChanged();
        }

        @Override
        protected void onFavoriteCancel(ResponEntity<FavoriteTo> r, boolean isCancel, int count_of_favorite) {
            onFavoriteo(r, isCancel, count_of_favorite, -1);
        }

        @Override
        protected Fragment getFragment() {
            return fragment;
        }

        @Override
        protected Activity getActivity() {
            // Read from the fragment on every call, so this is null whenever the fragment is not
            // attached.
            return fragment.getActivity();
        }
    }

    public void destroy() {
        if (mImageViewLoadHelp != null) mImageViewLoadHelp.destroy();
    }
}
