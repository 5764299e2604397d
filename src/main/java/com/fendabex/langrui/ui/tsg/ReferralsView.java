/*
 * Shows referral entries as a grid of ItemReferralsView cells, each given one content item (or
 * null) together with the section's view type. bindata stores the list and type and asks the
 * adapter to redraw. A tap reads the Content held in the tapped cell's tag: a bundle opens the
 * picks list page, a single book opens its detail page, and an entry without a book opens the
 * radio.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.to.ReferralsTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.RZBridge;

import java.util.List;

class ReferralsView extends FrameLayout implements
		AdapterView.OnItemClickListener {

	public ReferralsView(Context context, ImageViewLoadHelp mImageViewLoadHelp) {
		super(context);
		referralsImageViewLoadHelp = mImageViewLoadHelp;
		LayoutInflater.from(getContext()).inflate(R.layout.item_tsg_referrals,
				this);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		mAdapter = new MAdapter();
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Replaces the whole list rather than appending; passing null brings back the three empty
	 * placeholder cells.
	 */
	public void bindata(List<ReferralsTo.Content> contents, ReferralsFragment.ViewType type) {
		this.contents = contents;
		mAdapter.notifyDataSetChanged();
		this.type = type;
	}

	private MAdapter mAdapter;
	private ImageViewLoadHelp referralsImageViewLoadHelp;

	private class MAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// three placeholder cells until data is bound
			return contents == null ? 3 : contents.size();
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
			// Recycles the previous cell when the grid offers one; otherwise a new cell shares
			// this view's image loader.
			ItemReferralsView p = (ItemReferralsView) convertView;
			if (convertView == null) {
				p = new ItemReferralsView(getContext(),
						referralsImageViewLoadHelp);
			}
			// Positions past the end of the list, such as the placeholder cells, bind null.
			p.bindata(contents == null || position >= contents.size() ? null : contents
					.get(position), type);
			return p;
		}
	}

	private List<ReferralsTo.Content> contents;
	private ReferralsFragment.ViewType type;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Relies on the cell's tag holding the Content it displays.
		ReferralsTo.Content p = (ReferralsTo.Content) view.getTag();
		if (p.book != null) {
			if (p.book.is_bundle) {
				ActivityRequest.goEditorPicksListDetailActivity(getContext(),
						p.book.id, p.book.title);
			} else {
				ActivityRequest.goBookDetailActivity(getContext(),
						p.book.is_bundle, p.book.id);

			}
		} else {
			RZBridge.getInstance(getContext()).goRadio(getContext());
		}
	}
}
