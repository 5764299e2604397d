/*
 * Shows a screen for choosing recommendation genres, split between a "selected" card above and an
 * "unselected" card below. The activity hosts one fragment, which builds both cards once its view
 * exists; the inherited load flow then fetches the current split through getParam and onExecuting,
 * and onExecutEndSucess binds it to the cards. Clicking an item in either card moves it between
 * the selected_genres and unselected_genres arrays and rebinds both grids. The title bar's right
 * button copies the selected ids into genres and runs ReferralsDiyTask, which saves them and
 * closes the activity when the reply carries data.
 */
package com.fendabex.langrui.ui.tsg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.entity.RecommendationEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ChoiceItem;
import com.fendabex.langrui.to.ReferralsDiyTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadRefreshFragmentM;
import com.fendabex.langrui.ui.widget.ChoiceCard_BookBound;
import com.fendabex.langrui.ui.widget.ChoiceCard_ReferralsDiy_P;

import java.util.List;

public class ReferralsDiyActivity extends BaseFragmentWrapActivity {

	/**
	 * Returns a new fragment on each call; the bundle is not read.
	 */
	@Override
	protected Fragment createFragment(Bundle b) {
		return ReferralsDiyFragment.getInstance();
	}

	public static class ReferralsDiyFragment extends
			LoadRefreshFragmentM<Context> implements ChoiceCard_BookBound.ChoiceCardBC,
			TitleBarView.TitlebarBC {
		private ViewGroup contentView;
		/**
		 * Selected genre ids, filled by onClickRight just before ReferralsDiyTask starts, because
		 * the task reads this field rather than taking the ids as a parameter.
		 */
		private long[] genres;
		/**
		 * Created in onViewCreated and handed to every ReferralsDiyTask, so the save button only
		 * works after the view exists.
		 */
		private TaskCollection mCollection;

		public ReferralsDiyFragment() {
			delayInitLoadMillis = 200;
			setlayoutResID(com.fendabex.langrui.R.layout.content_scroll_hastitle);
		}

		public static ReferralsDiyFragment getInstance() {
			ReferralsDiyFragment f = new ReferralsDiyFragment();
			return f;
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			mCollection = new TaskCollection(getActivity());
			
			TitleBarView
					.initfromForceAttachBack(this)
					.setLeftStr(
							getResources().getString(
									com.fendabex.langrui.R.string.main_page))
					.setRightStr("保存");

			// Cards are appended to this layout in creation order, which puts the selected card
			// above the unselected one.
			contentView = (ViewGroup) getView().findViewById(
					com.fendabex.langrui.R.id.content);
			selected_cc = createChoiceCardReferralsDiyForNext();
			initData1();
			unselected_cb = createChoiceCardForNext();
			initData2();
		}

		private void initData1() {
			selected_cc.mGridView.setNumColumns(4);
			selected_cc.initData("已添加：", false);
		}

		private void initData2() {
			unselected_cb.mGridView.setNumColumns(4);
			unselected_cb.initData(getResources().getString(
					com.fendabex.langrui.R.string.click_to_add), false);
		}

		private ChoiceCard_BookBound createChoiceCardForNext() {
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ChoiceCard_BookBound cc = new ChoiceCard_BookBound(getActivity());
			cc.setChoiceCardBC(this);
			l.topMargin = getResources().getDimensionPixelSize(
					com.fendabex.langrui.R.dimen.dp26px);
			contentView.addView(cc, l);
			return cc;
		}

		private ChoiceCard_ReferralsDiy_P createChoiceCardReferralsDiyForNext() {
			LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ChoiceCard_ReferralsDiy_P cc = new ChoiceCard_ReferralsDiy_P(
					getActivity());
			// Clicking a selected genre moves it back to the unselected list
			cc.setChoiceCardBC(new ChoiceCard_ReferralsDiy_P.ChoiceCardBC() {

				// Moves c from selected to unselected. With 2 unselected and 3 selected items,
				// unselected grows to 3 with c last, and selected shrinks to 2 without c.
				@Override
				public void onChoiceChangeListener(ChoiceCard_ReferralsDiy_P cc,
						ChoiceItem c,int index) {
					ChoiceItem[] old_unselected_genres = unselected_genres;
					if (unselected_genres != null
							&& unselected_genres.length != 0) {
						// Arrays are rebuilt at the new size rather than edited in place; the old
						// items are copied first so the new item can go in the last slot.
						unselected_genres = new ChoiceItem[unselected_genres.length + 1];
						int i = 0;
						for (ChoiceItem t : old_unselected_genres) {
							unselected_genres[i] = t;
							i++;
						}
					} else {
						unselected_genres = new ChoiceItem[1];
					}
					unselected_genres[unselected_genres.length - 1] = c;
					unselected_cb.mGridView.setNumColumns(4);
					unselected_cb.binData(unselected_genres);

					ChoiceItem[] old_selected_genres = selected_genres;
					if (selected_genres != null && selected_genres.length != 0) {

						// The new array is one shorter, and only entries equal to c are skipped,
						// so the size matches only when c occurs exactly once in selected_genres.
						selected_genres = new ChoiceItem[selected_genres.length - 1];
						int i = 0;
						for (ChoiceItem t : old_selected_genres) {
							if (!t.equals(c)) {
								selected_genres[i] = t;
								i++;
							}
						}
					} else {
						selected_genres = null;
					}
					selected_cc.mGridView.setNumColumns(4);
					selected_cc.binData(selected_genres);
				}
			});
			l.topMargin = getResources().getDimensionPixelSize(
					com.fendabex.langrui.R.dimen.dp26px);
			contentView.addView(cc, l);
			return cc;
		}

		@Override
		protected boolean getIsBlankUI() {
			// Both cards are added in onViewCreated, so this is true once the view exists.
			return contentView.getChildCount() > 1;
		}

		@Override
		protected ResponEntity<Object> onExecuting(Context param, StopAble sa) {
			// Parses the reply JSON into a ReferralsDiyTo, cast to match the inherited return
			// type.
			return (ResponEntity<Object>) ResponEntity.fromJson(
					Api.getReferralsDiyTo(param, sa),
					ReferralsDiyTo.class);
		}

		@Override
		protected Context getParam() {
			// The inherited application context is the parameter passed to onExecuting for the API
			// call.
			return application;
		}

		@Override
		protected void onExecutEndSucess(Object r) {
			// Each non-empty list replaces its field and card contents; an empty or missing list
			// leaves that side as it was. Every entry is replaced in the same array by a new
			// ChoiceItem built from id and name, so only those two fields carry over.
			if (r != null) {
				ReferralsDiyTo to = (ReferralsDiyTo) r;
				if (!CollectionHelp.isEmpty(to.selected_genres)) {
					selected_genres = to.selected_genres;
					int i = 0;
					for (ChoiceItem s : selected_genres) {
						selected_genres[i] = new ChoiceItem(s.id, s.name);
						i++;
					}
					selected_cc.binData(selected_genres);
				}
				if (!CollectionHelp.isEmpty(to.unselected_genres)) {

					unselected_genres = to.unselected_genres;
					int i = 0;
					for (ChoiceItem s : unselected_genres) {
						unselected_genres[i] = new ChoiceItem(s.id, s.name);
						i++;
					}
					unselected_cb.binData(unselected_genres);
				}
			}
		}

		/**
		 * Null or empty means no items on that side; the move handlers treat both the same.
		 */
		ChoiceItem[] selected_genres, unselected_genres;
		ChoiceCard_ReferralsDiy_P selected_cc;
		ChoiceCard_BookBound unselected_cb;

		/**
		 * Moves c from unselected to selected. When selected_genres is not null and already holds
		 * 3 items, only the most_three tip is shown and nothing moves; with 2 items the add
		 * succeeds and gives 3. When it is null, the add skips the limit check.
		 */
		@Override
		public void onChoiceChangeListener(ChoiceCard_BookBound cc,
				ChoiceItem c, int index) {
			// 选择的添加到已经选择的
			if (selected_genres != null) {
				if (selected_genres.length >= 3) {
					ViewHelp.showTips(getActivity(), getResources().getString(com.fendabex.langrui.R.string.most_three));
				} else {
					ChoiceItem[] old_selected_genres = selected_genres;
					if (selected_genres != null
							&& selected_genres.length != 0) {
						selected_genres = new ChoiceItem[selected_genres.length + 1];
						int i = 0;
						for (ChoiceItem t : old_selected_genres) {
							selected_genres[i] = t;
							i++;
						}
					} else {
						selected_genres = new ChoiceItem[1];
					}
					selected_genres[selected_genres.length - 1] = c;
					selected_cc.mGridView.setNumColumns(4);
					selected_cc.binData(selected_genres);

					ChoiceItem[] old_unselected_genres = unselected_genres;
					if (unselected_genres != null
							&& unselected_genres.length != 0) {
						// Shrinks unselected by one, leaving out c and keeping the order of the
						// rest.
						unselected_genres = new ChoiceItem[unselected_genres.length - 1];
						int i = 0;
						for (ChoiceItem t : old_unselected_genres) {
							if (!t.equals(c)) {
								unselected_genres[i] = t;
								i++;
							}
						}
					} else {
						unselected_genres = null;
					}

					unselected_cb.mGridView.setNumColumns(4);
					unselected_cb.binData(unselected_genres);

				}
			} else {
				ChoiceItem[] old_selected_genres = selected_genres;
				if (selected_genres != null && selected_genres.length != 0) {
					selected_genres = new ChoiceItem[selected_genres.length + 1];
					int i = 0;
					for (ChoiceItem t : old_selected_genres) {
						selected_genres[i] = t;
						i++;
					}
				} else {
					selected_genres = new ChoiceItem[1];
				}
				selected_genres[selected_genres.length - 1] = c;
				selected_cc.mGridView.setNumColumns(4);
				selected_cc.binData(selected_genres);

				ChoiceItem[] old_unselected_genres = unselected_genres;
				if (unselected_genres != null && unselected_genres.length != 0) {
					unselected_genres = new ChoiceItem[unselected_genres.length - 1];
					int i = 0;
					for (ChoiceItem t : old_unselected_genres) {
						if (!t.equals(c)) {
							unselected_genres[i] = t;
							i++;
						}
					}
				} else {
					unselected_genres = null;
				}

				unselected_cb.mGridView.setNumColumns(4);
				unselected_cb.binData(unselected_genres);
			}

		}

		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// The progress id matches ID_ReferralsDiy, which onEnd uses to dismiss this dialog.
			ViewHelp.showProgressBar(getActivity(),"正在提交" ,"ID_ReferralsDiy");
			// Sized to the selected count, or 0 when nothing is selected; the loop below then
			// iterates an empty array, so an empty list is saved.
			genres = new long[selected_genres != null ? selected_genres.length : 0];
			int i = 0;
			for (ChoiceItem t : selected_genres != null ? selected_genres : new ChoiceItem[0]) {
				genres[i] = t.id;
				i++;
			}
			new ReferralsDiyTask(getActivity(), mCollection).execTask();
		}

		private final String ID_ReferralsDiy = "ID_ReferralsDiy" ;
		
		/**
		 * An inner class, so it reads the fragment's genres field and ID_ReferralsDiy directly.
		 */
		class ReferralsDiyTask extends
				ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;
			
			public ReferralsDiyTask(Context c, TaskCollection mTaskCollection) {
				super(ReferralsDiyTask.class.getSimpleName(), c, mTaskCollection);
				mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				// Sends genres and parses the reply data as a list of RecommendationEntity through
				// a Gson TypeToken.
				return ResponEntity.fromJson(
						Api.saveReferralsDiyTo(mContext, this, genres),
						new TypeToken<List<RecommendationEntity>>() {
						}.getType());

			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				// The progress dialog is dismissed first on every outcome. Success is judged only
				// by a non-null data list, which sets RESULT_OK for the calling screen and
				// finishes the activity; otherwise a failure tip is shown and the screen stays
				// open.
				ViewHelp.disProgressBar(ID_ReferralsDiy);
				List<RecommendationEntity> recommendations = (List<RecommendationEntity>) r
						.getData();
				if (recommendations != null) {
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
					ViewHelp.showTipsLong(mContext, getResources()
							.getString(com.fendabex.langrui.R.string.tips_save_success));
				} else {
					ViewHelp.showTipsLong(mContext,getResources()
							.getString(com.fendabex.langrui.R.string.tips_save_fial));
				}

			}
		}
	}

}
