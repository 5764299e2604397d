/*
 * Loads the book categories and shows one ChoiceCard_BookBound per category type, stacked in a
 * scrolling content view. The fragment's load returns a list of BookBoundCategotyTo.
 * onExecutEndSucess reuses the cards already shown by position, adds cards for new entries and
 * removes any extra. Choosing an item opens the list activity for that category's id and name.
 */
package com.fendabex.langrui.ui.book;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ChoiceItem;
import com.fendabex.langrui.to.BookBoundCategotyTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadRefreshFragmentM;
import com.fendabex.langrui.ui.widget.ChoiceCard_BookBound;

import java.util.ArrayList;
import java.util.List;

public class BookBoundCategotyActivity extends  
		BaseFragmentWrapActivity {




	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		return BookBoundCategotyFragment.getInstance();
	}
	
	
	public static class BookBoundCategotyFragment extends
	LoadRefreshFragmentM<Context>
	implements ChoiceCard_BookBound.ChoiceCardBC {

		/**
		 * Sets base-class fields: delayInitLoadMillis of 200 and the layout resource. The card
		 * list must exist before any result is bound.
		 */
		public BookBoundCategotyFragment() {
			delayInitLoadMillis = 200;
			setlayoutResID(R.layout.content_scroll_hastitle);
			ChoiceCard_BookBounds = new ArrayList<ChoiceCard_BookBound>();

		}

		public static BookBoundCategotyFragment getInstance() {
			BookBoundCategotyFragment f = new BookBoundCategotyFragment();
			return f;
		}

		private ViewGroup contentView;

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			TitleBarView.initfromForceAttachBack(this).setLeftStr(
					getString(R.string.tips_bookbound_categoty_left)).setBtnRightIc(R.drawable.ic_player_bar_btn);
			// createChoiceCardForNext appends cards here.
			contentView = (ViewGroup) getView().findViewById(
					R.id.content);

		}

		/**
		 * Cards in display order; card i shows the i-th type of the latest result.
		 */
		private final List<ChoiceCard_BookBound> ChoiceCard_BookBounds;

		/**
		 * Makes a full-width card with a dp26px top margin, makes this fragment its listener and
		 * appends it to contentView. The caller adds it to ChoiceCard_BookBounds.
		 */
		private ChoiceCard_BookBound createChoiceCardForNext() {
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ChoiceCard_BookBound cc = new ChoiceCard_BookBound(getActivity());
			cc.setChoiceCardBC(BookBoundCategotyFragment.this);
			l.topMargin = getResources()
			.getDimensionPixelSize(R.dimen.dp26px);
			contentView.addView(cc, l);
			return cc;
		}

		@Override
		protected boolean getIsBlankUI() {
			return contentView.getChildCount() > 1;
		}

		@Override
		protected ResponEntity<Object> onExecuting(Context param,
				StopAble sa) {
			// Parsed as a list of category groups; onExecutEndSucess casts the data back to that
			// list.
			return ResponEntity
					.fromJson(
							Api.getBookBoundCategotys(param, sa),
							(new TypeToken<List<BookBoundCategotyTo>>() {
							}).getType());
		}

		@Override
		protected Context getParam() {
			return application;
		}

		/**
		 * With three cards shown and two results, i ends at 1, so cards 0 and 1 are rebound and
		 * the cleanup loop removes card 2. An empty result leaves i at -1 and removes every card.
		 */
		@Override
		protected void onExecutEndSucess(Object r) {
			if (r != null) {
				List<BookBoundCategotyTo> to = (List<BookBoundCategotyTo>) r;
				int i = -1;
				int sizeTemp = ChoiceCard_BookBounds.size();
				 for (BookBoundCategotyTo key : to) {
					 i++;
					 
					 ChoiceCard_BookBound cc=null;
					 if(i<sizeTemp){
						 cc = ChoiceCard_BookBounds.get(i);
					 }
					 if(cc==null) {
						cc = createChoiceCardForNext();
						ChoiceCard_BookBounds.add(cc);
					}
					cc.initData(key.type,false).binData(key.categories);
					// The tag holds the category type of the data this card shows.
					cc.setTag(key.type);
				 }
				 // remove the cards left over from a previous, longer result
				 for (int j = sizeTemp - 1; j > i; j--) {
					 ViewHelp.removeParentView( ChoiceCard_BookBounds.remove(j));
				}
			}
		}

		@Override
		public void onChoiceChangeListener(ChoiceCard_BookBound cc, ChoiceItem c,
				int index) {
			// Opens the list for the chosen category id and name.
			ActivityRequest.goBookListClassifyActivity(activity, c.id, c.name);
		}


	}
}
