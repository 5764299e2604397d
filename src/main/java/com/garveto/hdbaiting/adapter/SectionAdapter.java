/*
 * Feeds a book's sections from a BookDetailTo into reusable SectionHoldView rows. Each row shows
 * the title, duration and size, and then one state. The state depends on the purchase flags, the
 * shared MainActivity.downLoadManager queue and the sectionTabEntitys records: locked with a
 * price, downloaded, downloading with a progress wheel, or showing a download button. A tap starts
 * a download, fetching the URL through the presenter when it is missing, or stops a running one,
 * buys the section or plays it; a long press deletes a downloaded file and its records. A book
 * must be set through the constructor or setData before getView runs.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.download.DownLoadInfo;
import com.garveto.hdbaiting.download.DownloadBiz;
import com.garveto.hdbaiting.download.SectionTabEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.CommentLikeEntity;
import com.garveto.hdbaiting.entity.DownloadEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.eventBus.RefreshFloatEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.BookDetailTo;
import com.garveto.hdbaiting.ui.MainActivity;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.book.BookDetailsContract;
import com.garveto.hdbaiting.ui.book.BookDetailsPresenter;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.widget.ProgressWheel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class SectionAdapter extends BaseAdapter {
	private static final String tag = SectionAdapter.class.getSimpleName();
	private Context context;
	private BookDetailTo mBookDetailTo;
	private List<SectionTabEntity> sectionTabEntitys;
	private BookDetailsPresenter presenter;
	private boolean isBatchDown= false;
	/**
	 * Sections ticked in batch mode, keyed by section id; the checkbox listener creates the map on
	 * first use.
	 */
	private SparseArray<BookSectionEntity> chooseSectionMap;
	public SectionAdapter(Context context) {
		this.context = context;
	}

	public SectionAdapter(Context context, BookDetailTo bookDetailTo) {
		this.context = context;
		mBookDetailTo = bookDetailTo;
	}

	public void setPresenter(BookDetailsPresenter presenter) {
		this.presenter = presenter;
	}

	public void setData(BookDetailTo bookDetailTo) {
		mBookDetailTo = bookDetailTo;
		notifyDataSetChanged();
	}

	public void setSectionTabEntitys(List<SectionTabEntity> sectionTabEntitys) {
		this.sectionTabEntitys = sectionTabEntitys;
	}

	@Override
	public int getCount() {
		// With no book set the list is empty, so getItem and getView are never asked for a
		// position while mBookDetailTo is null.
		return mBookDetailTo != null ? mBookDetailTo.sections.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mBookDetailTo.sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		// The cast holds because this adapter only ever creates SectionHoldView rows, so any
		// recycled view is one of them.
		SectionHoldView sv = (SectionHoldView) v;
		if (sv == null) {
			sv = new SectionHoldView(context);
		}
		sv.bindatas(mBookDetailTo.sections.get(pos), pos);
		return sv;
	}

	public class SectionHoldView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,BookDetailsContract.View {
		private Context context;
		private TextView tv_title, tv_content,tv_tips;
		private TextView tv_down;
		private BookSectionEntity section;
		private ProgressWheel progress_bar;
		private ImageView iv_finish;
		private CheckBox cb_choose;
		public SectionHoldView(Context context) {
			super(context);
			this.context = context;
			setOrientation(VERTICAL);
			LayoutInflater.from(context).inflate(R.layout.item_book_sections, this);
			tv_title = (TextView) findViewById(R.id.tv_title);
			progress_bar = (ProgressWheel) findViewById(R.id.progress_bar);
			tv_content = (TextView) findViewById(R.id.tv_content);
			tv_tips= (TextView) findViewById(R.id.tv_tips);
			tv_down = (TextView) findViewById(R.id.tv_down);
			iv_finish = (ImageView) findViewById(R.id.iv_finish);
			cb_choose= (CheckBox) findViewById(R.id.cb_choose);
			progress_bar.setOnClickListener(this);
			tv_down.setOnClickListener(this);
			setClickable(true);
			setOnClickListener(this);
			setOnLongClickListener(this);
		}

		public void bindata(BookSectionEntity bs, int pos) {
			section = bs;
			tv_content.setText(bs.section.description);
			tv_title.setText(bs.section.title);

		}
		public void bindatas(BookSectionEntity bs, int pos) {
			section = bs;
			// The old listener is removed before the checkbox state is restored, so setChecked on
			// a recycled row cannot add or remove entries for the section it showed before.
			cb_choose.setOnCheckedChangeListener(null);
			cb_choose.setTag(bs);
			tv_title.setText(bs.section.title);
			// file_size is in bytes; for example 5242880 / 1024 / 1024 = 5.0, which "#.00" formats
			// as "5.00", while 0.5 comes out as ".50".
			double size = bs.section.file_size / 1024.0 / 1024.0;
			DecimalFormat df = new DecimalFormat("#.00");
			String m = df.format(size);
			System.out.println("ddddddddddddd" + bs.section.file_size);
			tv_content.setText(context.getString(R.string.duration) + DateHelp.musicTime(Integer.valueOf(bs.section.length)) + " "
					+ getContext().getString(R.string.size) + m + "MB");
			cb_choose.setVisibility(isBatchDown ? VISIBLE : GONE);
			// The ticked state is restored only in batch mode, for a nonzero id and an existing
			// map; otherwise the box keeps the state it had when it was recycled.
			if (isBatchDown && bs.section.id!=0 && chooseSectionMap !=null){
				cb_choose.setChecked(chooseSectionMap == null ? false
						: chooseSectionMap.get(bs.section.id) != null);
			}
			cb_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (chooseSectionMap == null)
						chooseSectionMap = new SparseArray<>();
					// The section comes from the tag rather than from bs, so the listener always
					// updates the section this row currently shows.
					BookSectionEntity b= (BookSectionEntity) buttonView.getTag();
					if (isChecked)
						chooseSectionMap.put(b.section.id, b);
					else
						chooseSectionMap.remove(b.section.id);
				}
			});
			boolean isHas = false;
			boolean isLoad = false;
			// A section that is not free and not bought shows its price in coins, and all download
			// controls are hidden.
			if (!bs.pricing.is_free && !bs.account.has_purchased) {//锁
				tv_down.setVisibility(View.GONE);
				tv_tips.setVisibility(View.VISIBLE);
				tv_tips.setText(bs.pricing.price+getResources().getString(R.string.lang_bi));
				progress_bar.setVisibility(View.GONE);
				iv_finish.setVisibility(View.GONE);
			} else {
				tv_tips.setVisibility(View.GONE);
				// When the download queue is not empty, only isLoad is worked out and isHas stays
				// false; a downloaded section then falls to the rescan below and shows neither the
				// tick nor the button.
				if (MainActivity.downLoadManager.getDownLoadData() != null && MainActivity.downLoadManager.getDownLoadData().size() != 0) {
					for (DownLoadInfo loadInfo : MainActivity.downLoadManager.getDownLoadData()) {
						if (loadInfo.getSectionId() == section.section.id) {
							isLoad = true;
						}
					}
				}else {
					if (sectionTabEntitys != null) {
						for (SectionTabEntity sectTabEntity : sectionTabEntitys) {
							if (sectTabEntity.getSectionID() == bs.section.id) {
								isHas = true;
							}
						}
					}
				}

				if (isHas) {//完成
					iv_finish.setVisibility(View.VISIBLE);
					tv_down.setVisibility(View.GONE);
					progress_bar.setVisibility(View.GONE);
				} else {//下载
					if (isLoad) {// 下载
						tv_down.setVisibility(View.GONE);
						progress_bar.setVisibility(View.VISIBLE);
						// The wheel is driven from the byte counts held on the section entity.
						wheelProgress(section.section.completeSize, section.section.file_size);
					} else {//请求下载
						boolean ishas = false;
						if (sectionTabEntitys != null) {
							for (SectionTabEntity sectTabEntity : sectionTabEntitys) {
								if (sectTabEntity.getSectionID() == bs.section.id) {
									ishas = true;
								}
							}
						}
						if (ishas) {
							iv_finish.setVisibility(View.GONE);
							tv_down.setVisibility(View.GONE);
						} else {
							iv_finish.setVisibility(View.GONE);
							tv_down.setVisibility(View.VISIBLE);
						}
						progress_bar.setVisibility(View.GONE);
					}
				}
			}

		}

		/**
		 * Converts bytes to degrees for the wheel: 2 MB done of 8 MB gives 2*360/8 = 90. A
		 * fileSize of zero throws ArithmeticException in the long division.
		 */
		public void wheelProgress(long completeSize, long fileSize) {
			progress_bar.incrementProgress((int) (completeSize * 360 / fileSize));
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tv_down) {// 下载事件
				// A database record for this id means the section is already on disk, so the
				// button is hidden and a tip is shown instead of downloading again.
				SectionTabEntity sectionTabEntity = DownloadBiz.getSectioBySectionID(context, section.section.id);
				if (sectionTabEntity != null) {
					tv_down.setVisibility(View.GONE);
					ViewHelp.showTips(context, getResources().getString(R.string.section_already_downloaded));
				} else {
					SharedPreferences sp = context.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE);
					boolean b = sp.getBoolean(SettingActivity.tag, true);
					// With the setting off, which defaults to on, and network status MOBILE, the user
					// must confirm before the download starts.
					if (!b && NetworkHelper.getInstance(context).getStatus() == NetworkHelper.MOBILE) {
						ViewHelp.showAlertDialog(context,
								"温馨提示\n当前移动网络是否继续下载", "确定",
								"取消", new Runnable() {
									@Override
									public void run() {
										tv_down.setVisibility(View.GONE);
										progress_bar.setVisibility(View.VISIBLE);
										progress_bar.resetCount();
										// A known URL is queued at once; otherwise the presenter
										// fetches it and getDownloadUrlSuccess queues the
										// download.
										if (!StringUtils.isEmpty(section.section.url)) {
											MainActivity.downLoadManager.add(mBookDetailTo, section);
										} else {
											// The row registers itself as the presenter's view
											// first, so the URL callback reaches this row and
											// updates its wheel.
											presenter.setView(SectionHoldView.this);
											presenter.getDownloadUrl(section, section.section.id, "section");//获取下载地址
										}
									}
								}, null);
					}else {
						tv_down.setVisibility(View.GONE);
						progress_bar.setVisibility(View.VISIBLE);
						progress_bar.resetCount();
						// Same steps as the dialog branch, for when no confirmation is needed.
						if (!StringUtils.isEmpty(section.section.url)) {
							LogUtil.e("-============", section.section.url + "");
							MainActivity.downLoadManager.add(mBookDetailTo, section);
						} else {
							presenter.setView(SectionHoldView.this);
							presenter.getDownloadUrl(section, section.section.id, "section");//获取下载地址
						}
					}
				}
			} else if (v.getId() == R.id.progress_bar) {// 暂停
				// Stops the queued download for this section and brings back the download button
				// so it can be started again.
				if (MainActivity.downLoadManager.getDownLoadData() != null && MainActivity.downLoadManager.getDownLoadData().size() != 0) {
					for (DownLoadInfo loadInfo : MainActivity.downLoadManager.getDownLoadData()) {
						if (loadInfo.getSectionId() == section.section.id) {
							MainActivity.downLoadManager.stop(section.section.id);
							tv_down.setVisibility(View.VISIBLE);
							progress_bar.setVisibility(View.GONE);
						}
					}
				}
			} else {//播放点击事件
				// A paid section that is not bought asks for confirmation, then pays through
				// RZBridge; otherwise it plays, passing the book title, cover and section title
				// for the floating view.
				if (!section.account.has_purchased && !section.pricing.is_free) {
					ViewHelp.showAlertDialog(context, getResources().getString(R.string.tips_confim) + "花"+ section.pricing.price
							+ getResources().getString(R.string.lang_bi) + getResources().getString(R.string.buy), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
							new Runnable() {
								@Override
								public void run() {
									RZBridge.getInstance(context).paySection(new PaySectionEvent("section",section.section.id));
								}
							}, null);
				} else {
					RZBridge.getInstance(context).playFMEpisodeService(new PlayEvent(0, mBookDetailTo.book.id, "section", section.section.id),
							new RefreshFloatEvent(mBookDetailTo.book.title, mBookDetailTo.book.cover, section.section.title));
					
				}
			}
			
		}


		/**
		 * Of the presenter callbacks on this row, only getDownloadUrlSuccess does anything; the
		 * others are left empty.
		 */
		@Override
		public void showLoadingDialog() {

		}

		@Override
		public void hideLoading() {

		}

		@Override
		public void getBookSuccess(BookDetailTo bookDetailTo) {

		}

		@Override
		public void getDownloadUrlSuccess(BookSectionEntity section, DownloadEntity downloadEntity) {
			// The fetched URL is stored on the section entity, so later taps take the direct add
			// path without asking the presenter again.
			section.section.url = downloadEntity.url;
			MainActivity.downLoadManager.add(mBookDetailTo, section);
			tv_down.setVisibility(View.GONE);
			progress_bar.setVisibility(View.VISIBLE);
			// The wheel is reset here because this path starts a download without going through
			// the click branch that resets it.
			progress_bar.resetCount();
		}

		@Override
		public void paySectionSuccess(PayNowEntity payNowEntity) {
		}


		@Override
		public void addCollectSuccess(BookBoundFavoriteTo radioBoundFavoriteTo) {

		}

		@Override
		public void cancleCollectSuccess() {

		}


		@Override
		public void cancleComLikeSuccess() {

		}

		@Override
		public void addComLikeSuccess(CommentLikeEntity commentLikeEntity) {

		}

		@Override
		public void onAddShareCountSuccess(AddShareCountEntity entity) {

		}
		@Override
		public void delCommentSuccess(String result) {

		}

		@Override
		public void unsubscribe() {

		}

		@Override
		public boolean onLongClick(View v) {

			// A long press acts only when a download record exists; it returns true in every case,
			// so a long press never also fires the normal click.
			final SectionTabEntity sectionTabEntity = DownloadBiz.getSectioBySectionID(context, section.section.id);
			if (sectionTabEntity != null) {
				ViewHelp.showAlertDialog(context, getResources().getString(R.string.tips_confim_del) + "?", getResources().getString(R.string.confirm), getResources().getString(R.string.cancel),
						new Runnable() {
							@Override
							public void run() {
								// The database record is removed before the file, and a missing or
								// empty path skips the file step.
								DownloadBiz.deleteSectionBySectionID(context, section.section.id);//删除单曲数据库记录
								String path = sectionTabEntity.getLocPath();// 删除下载文件
								if (!TextUtils.isEmpty(path)) {
									File file = new File(path);
									if (file.exists()) {
										file.delete();
									}
								}
								// The records are reloaded before notifyDataSetChanged, so every
								// row redraws without the deleted section.
								sectionTabEntitys = DownloadBiz.getSectioByBookID(SectionHoldView.this.context, (int)mBookDetailTo.book.id);
								notifyDataSetChanged();
								// A fresh reload decides whether any downloads are left for this
								// book; an empty list also removes the book's own record, and a
								// null result leaves it in place.
								sectionTabEntitys = DownloadBiz.getSectioByBookID(SectionHoldView.this.context, (int)mBookDetailTo.book.id);
								if (sectionTabEntitys!= null && sectionTabEntitys.size() == 0) {//没有已下载单曲时删除书籍记录
									DownloadBiz.deleteBookByBookID(SectionHoldView.this.context, (int)mBookDetailTo.book.id);
								}
							}
						}, null);
			}
			return true;
		}

	}


}
