/*
 * Renders a list of BookEntity rows for a ListView, where each row is a HoldView that inflates
 * item_book_bound_detail into itself and is returned as the recycled row. The adapter is the
 * single click listener for every clickable child, and onClick picks the action by view id and
 * recovers the row's data from the tag that bindata stored on that child. At most one row at a
 * time shows its extra panel: showMoreID holds that row's book id, and showMoreHoldView remembers
 * the view that last showed it so that it can be collapsed. getItem and getItemId return fixed
 * placeholders, so callers cannot read data back through them.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.List;

public class BookAdapter extends BaseAdapter implements View.OnClickListener {
	private static final String tag = BookAdapter.class.getSimpleName();
	private Context context;
	private List<?> resoulist;
	private HoldView showMoreHoldView;
	/**
	 * Book id of the row whose extra panel is open; -1 means no row is open.
	 */
	private long showMoreID = -1;
	private Drawable ic_like;
	private Drawable ic_like_p;
	private ColorStateList text_color_like;
	private ColorStateList text_color_like_p;

	public BookAdapter(List<?> resoulist, Context context) {
		this.context = context;
		this.resoulist = resoulist;
		// Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
		// variant, draws nothing for a drawable that has no bounds.
		ic_like = getResources().getDrawable(R.drawable.f_icon02_collect);
		ic_like.setBounds(0, 0, ic_like.getIntrinsicWidth(),
				ic_like.getIntrinsicHeight());
		ic_like_p = getResources().getDrawable(
				R.drawable.f_icon02_collect_click);
		ic_like_p.setBounds(0, 0, ic_like_p.getIntrinsicWidth(),
				ic_like_p.getIntrinsicHeight());
		text_color_like = getResources().getColorStateList(
				R.color.sl_textcolor_898989_fa8100);
		text_color_like_p = getResources().getColorStateList(
				R.color.sl_textcolor_fa8100_898989);
	}

	private Resources getResources() {
		return context.getResources();
	}

	private String getString(int rid) {
		return getResources().getString(rid);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because getView only ever hands out HoldView rows and the adapter has a
		// single view type, so any recycled view is one of its own.
		HoldView hv = (HoldView) convertView;
		if (hv == null) {
			hv = new HoldView(context);
		}
		// resoulist is typed List<?>, so any element that is not a BookEntity fails here with a
		// ClassCastException.
		hv.bindata((BookEntity) resoulist.get(position));
		return hv;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.item_book:
			BookEntity be = (BookEntity) v.getTag();
			ActivityRequest.goBookDetailActivity(context, be.is_bundle, be.id,
					null);
			break;
		case R.id.wrap_1:// 收藏
			ViewHelp.showTips(context, "收藏");
			break;
		case R.id.wrap_2:// 播放
			// bindata tags wrap_2 with the parsed book id as a Long, which is unboxed here.
			long id = (Long) v.getTag();
			RZBridge.getInstance(context).playFMEpisodeService(
					new PlayEvent(0, id, "section", -1), null);
			break;
		case R.id.wrap_3:// 分享

			BookEntity bookentity = (BookEntity) v.getTag();
			LogUtil.e(tag, "bookentity.title == " + bookentity.title);
			LogUtil.e(tag, "bookentity.cover == " + bookentity.cover);
			LogUtil.e(tag, "bookentity.id == " + bookentity.id);
			share(bookentity);
			break;
		case R.id.btn_more:
			HoldView holdV = (HoldView) v.getTag();
			// Toggle: tapping the open row sets -1, and tapping another row selects it. For
			// example, with row 7 open, a tap on row 9 sets 9, the old view for row 7 re-checks
			// and hides, and row 9 then shows and becomes showMoreHoldView.
			showMoreID = showMoreID == holdV.id ? -1 : holdV.id;
			if (showMoreHoldView != null) {
				showMoreHoldView.switchMore();
			}
			holdV.switchMore();
			break;
		}

	}

	private class HoldView extends LinearLayout {
		private TextView tv_name;
		private TextView tv_content;
		private TextView tv_review;
		private ImageView img_head;
		private RelativeLayout item_book;
		private View btn_more, moreView, wrap_1;
		private FrameLayout wrap_2, wrap_3;
		private TextView tv_goplay, tv_like, tv_share;
		public long id;

		public HoldView(Context context) {
			super(context);
			// Attaching to this makes the HoldView itself the row container, so the adapter can
			// return it directly and cast convertView back to it.
			LayoutInflater.from(context).inflate(R.layout.item_book_bound_detail, this);
			this.setOrientation(LinearLayout.VERTICAL);
			tv_name = (TextView) findViewById(R.id.tv_name);
			tv_content = (TextView) findViewById(R.id.tv_content);
			tv_review = (TextView) findViewById(R.id.tv_review);
			img_head = (ImageView) findViewById(R.id.img_head);
			btn_more = findViewById(R.id.btn_more);
			btn_more.setOnClickListener(BookAdapter.this);
			tv_like = (TextView) findViewById(R.id.tv_like);
			tv_share = (TextView) findViewById(R.id.tv_share);
			wrap_2 = (FrameLayout) findViewById(R.id.wrap_2);
			wrap_3 = (FrameLayout) findViewById(R.id.wrap_3);
			item_book = (RelativeLayout) findViewById(R.id.item_book);
			moreView = findViewById(R.id.view2);
			wrap_1 = findViewById(R.id.wrap_1);
			wrap_1.setOnClickListener(BookAdapter.this);
			wrap_2.setOnClickListener(BookAdapter.this);
			wrap_3.setOnClickListener(BookAdapter.this);
			item_book.setOnClickListener(BookAdapter.this);
		}

		public void bindata(BookEntity book) {
			// Each clickable child carries what onClick needs: the BookEntity for the row, share
			// and like, the Long id for play, and the HoldView itself for the more button.
			setTag(book);
			tv_like.setTag(book);
			// BookEntity.id is a string here, and Long.parseLong throws NumberFormatException if
			// it is not numeric.
			id = Long.parseLong(book.id);
			LogUtil.e(tag, "id == " + id);
			btn_more.setTag(this);
			wrap_2.setTag(id);
			wrap_3.setTag(book);
			item_book.setTag(book);
			tv_name.setText(book.title);
			// book.author and book.recorder are dereferenced without checks, so a missing author
			// or recorder throws here.
			tv_content.setText(getString(R.string.author)+"："+book.author.name+"\n"+getString(R.string.recorder)+"："+book.recorder.name);
			
			tv_review.setText("5");
			ImageLoaderUtils.display(context, img_head, book.cover);
			tv_like.setCompoundDrawables(ic_like, null, null, null);
			// Re-evaluated on every bind, because a recycled view may carry another row's open
			// panel and must match showMoreID for its new id.
			switchMore();
		}

		public void switchMore() {
			moreView.setVisibility(showMoreID == id ? View.VISIBLE : View.GONE);
			if (showMoreID == id) {
				showMoreHoldView = this;
			}
		}
	}

	/**
	 * Forwards the title, share texts and cover to the share screen with the fixed type "book" and
	 * the string id.
	 */
	private void share(BookEntity bookentity) {
		String description = bookentity.share_description;
		ActivityRequest.goShareActivity(context, bookentity.title,
				bookentity.share_title, description,
				bookentity.cover, "book", bookentity.id);
	}

}
