/*
 * Full-screen dialog that pages through images, each page an ImageWebView in a ViewPager.
 * setImages stores the source addresses. Each page is filled by setImage, which uses local
 * addresses directly and starts a download task for http ones. Download tasks report progress to
 * the current page and, when done, swap every page tagged with the source address to the saved
 * file. viewIndexs maps positions to live pages, downProgress keeps the last progress per
 * position, and dowing blocks a second download for the same position. The adapter recycles
 * removed pages through a stack.
 */
package com.fendabex.comlib.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ImageLoadHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public abstract class ImageMultiShowDialogFragment extends DialogFragment {
	private Runnable closeListen = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};
	protected ViewPager mViewPager;
	protected Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The activity is cached here because the adapter builds pages with it.
		activity = getActivity();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Source addresses as given to setImages; localImages holds the resolved address for each
	 * position once known.
	 */
	protected String[] yImages;
	@Deprecated
	protected String[] preImages;
	protected String[] localImages;
	List<LoadNetImageTask> downTask = null;
	/**
	 * Per position, the last progress as {Integer progress, String local path}, used to restore
	 * the progress display when a page is reselected.
	 */
	SparseArray<Object[]> downProgress = new SparseArray<>();
	/**
	 * Sized in setImages, so any download before the first setImages call fails.
	 */
	boolean[] dowing;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.AppTheme);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mViewPager = (ViewPager) getView().findViewById(R.id.viewpager);
		// setImages uses this pager, so it must run after onViewCreated.
		mViewPager.setAdapter(new MPagerAdapter());

		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				onCurItemChange(position);
				ImageWebView iv = viewIndexs.get(position);
				Object[] values = downProgress.get(position);

				try {
					// Neighbours are blanked and lose zoom; a missing neighbour (for example
					// position -1 at page 0) gives null, and the resulting exception is swallowed.
					ImageWebView iwv = viewIndexs.get(position - 1);
					iwv.loadIamge("");
					iwv.setSupportZoom(false);

				} catch (Exception e1) {
				}

				try {
					ImageWebView iwv = viewIndexs.get(position + 1);
					iwv.loadIamge("");
					iwv.setSupportZoom(false);

				} catch (Exception e1) {
				}

				try {
					if (iv != null) {
						iv.setSupportZoom(true);
						int count = 0;
						// zoomOut runs before the counter check, so it is called at most 26 times.
						while (iv.zoomOut() && ++count <= 25) {

						}

						// A download in progress resumes its progress display; otherwise the page
						// is reloaded from its address.
						if (values != null) {
							iv.loadIamge((String) values[1], (Integer) values[0]);
						} else {
							setImage(position, iv);
						}
					}

				} catch (Exception e) {

				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private class MPagerAdapter extends PagerAdapter {
		/**
		 * Pages removed from the pager wait here for reuse.
		 */
		Stack<ImageWebView> views = new Stack<>();

		@Override
		public int getCount() {
			return localImages == null ? 0 : localImages.length;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ImageWebView iv = (ImageWebView) object;
			// Blanked before recycling so a reused page does not show the previous image.
			iv.loadIamge("");
			container.removeView((View) object);
			views.push(iv);
			// Off-screen positions map to no page, so progress and neighbour lookups get null for
			// them.
			viewIndexs.remove(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageWebView iv = null;
			try {
				// pop throws on an empty stack; the catch leaves iv null so a new page is built.
				iv = views.pop();
			} catch (Exception e) {
			}

			if (iv == null) {
				iv = new ImageWebView(activity) {
					@Override
					protected void onBodyLongClick() {
						super.onBodyLongClick();
						ImageMultiShowDialogFragment.this.onBodyLongClick(mViewPager.getCurrentItem());
					}
				};
				iv.setOnCloseListen(closeListen);
			}
			setImage(position, iv);
			container.addView(iv, 0);
			return iv;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged in setImages rebuild every page for the new
			// image list.
			return POSITION_NONE;
		}
	}

	protected abstract void onCurItemChange(int position);

	/**
	 * A null array is ignored; otherwise old downloads are stopped, all per-position arrays are
	 * resized, the pages are rebuilt and the pager moves to initF.
	 */
	public void setImages(String[] sls, int initF) {
		if (sls != null) {
			if (downTask != null) {
				for (LoadNetImageTask t : downTask) {
					t.destroy();
				}
			}
			downTask = null;
			downProgress.clear();
			localImages = new String[sls.length];
			yImages = new String[sls.length];
			preImages = new String[sls.length];
			dowing = new boolean[sls.length];
			// Only the source addresses are filled; localImages and preImages start all null, so
			// each page resolves its address in setImage when first shown.
			System.arraycopy(sls, 0, yImages, 0, yImages.length);

			mViewPager.getAdapter().notifyDataSetChanged();
			mViewPager.setCurrentItem(initF);
			onImagesChange();

			// Reported with the pager's actual current item rather than initF.
			onCurItemChange(mViewPager.getCurrentItem());

		}
	}

	protected abstract void onImagesChange();

	private abstract class LoadNetImageTask extends ImageLoadHelp {
		int imagePosition;

		public LoadNetImageTask(Context context) {
			super(context);
		}

		public void downImage(String imageUrl, int position) {
			// An initial progress of 15 is recorded so a reselected page shows progress before the
			// first update arrives.
			downProgress.append(position, new Object[] { 15, "" });
			ImageWebView iv = viewIndexs.get(position);
			if (iv != null) {
				iv.updateProgress(15);
			}
			setImage(imageUrl);
			imagePosition = position;
			if (downTask == null) {
				downTask = new ArrayList<ImageMultiShowDialogFragment.LoadNetImageTask>();
			}

			// Registered so setImages and onDestroy can stop it.
			downTask.add(LoadNetImageTask.this);
		}

		@Override
		public void onFail(String imageUrl) {
			super.onFail(imageUrl);
			downImageEnd(false, null, imagePosition);
		}
		
		@Override
		public void onSucceed(String imageUrl, String savePath) {
			super.onSucceed(imageUrl, savePath);
			downImageEnd(true, savePath, imagePosition);
		}

		protected void downImageEnd(boolean issuccess, String localpath, int position) {
			if (downTask != null)
				downTask.remove(LoadNetImageTask.this);
			downProgress.remove(position);
			dowing[position] = false;
		}

		boolean isinit = false;

		@Override
		public void onProgressUpdate(int progre, String imageUrl, String loaclurl) {
			super.onProgressUpdate(progre, imageUrl, loaclurl);
			// Progress is stored and shown only for the page currently on screen.
			if (mViewPager.getCurrentItem() == imagePosition) {
				ImageWebView iv = viewIndexs.get(imagePosition);
				downProgress.append(imagePosition, new Object[] { progre, loaclurl });
				if (iv != null) {
					// The first zero update is shown as 15 so the bar does not fall below its
					// starting value.
					if (progre == 0 && !isinit) {
						isinit = true;
						iv.updateProgress(15);
					} else {
						iv.updateProgress(progre);
					}
				}

			}
		}

	}

	private SparseArray<ImageWebView> viewIndexs = new SparseArray<>();

	public ImageWebView getImageWebView(int index) {
		return viewIndexs.get(index);
	}

	protected void onBodyLongClick(int currentItem) {
	}

	@Override
	public void onDestroy() {
		if (downTask != null) {
			for (LoadNetImageTask t : downTask) {
				t.destroy();
			}
		}
		downTask = null;
		super.onDestroy();
	}

	private void downImage(String netimg, final int position) {

		if (netimg != null && !dowing[position]) {
			dowing[position] = true;
			LoadNetImageTask t = new LoadNetImageTask(getActivity().getApplicationContext()) {
				@Override
				protected void downImageEnd(boolean issuccess, String localpath, int position) {
					super.downImageEnd(issuccess, localpath, position);
					if (!issuccess) {
						// On failure the bundled error image is stored in localImages, so later
						// showings of the page use it without downloading again.
						localpath = "file:///android_asset/ic_bitmap_load_err.png";
					}
					localImages[position] = localpath;
					String tag = yImages[position];
					// swap every page still showing the original address to the downloaded file
					while (true) {
						ImageWebView iv = (ImageWebView) mViewPager.findViewWithTag(tag);
						if (iv == null)
							break;
						iv.closeImage();
						// Clearing the tag is what ends the loop; otherwise findViewWithTag would
						// return the same page forever.
						iv.setTag(null);
						iv.loadIamge(localpath);
					}
				}
			};
			t.downImage(netimg, position);
		}
	}

	private void setImage(int position, ImageWebView iv) {
		String img = localImages[position];
		Object tag = img;
		if (img == null) {
			img = yImages[position];
			tag = img;
			if (img != null) {
				boolean isHttp;
				try {
					isHttp = img.substring(0, 5).equalsIgnoreCase("http:");
				} catch (Exception e) {
					isHttp = false;
				}
				if (!isHttp) {
					// Non-http addresses are taken as already local.
					localImages[position] = img;
				} else {
					// network image: start the download and show the preview meanwhile
					try {
						downImage(img, position);
						// While downloading, the page shows its preview address, which is null
						// after setImages, so the page loads an empty string.
						img = preImages[position] != null ? preImages[position] : null;
					} catch (Exception e) {
						// If starting the download throws, the source address is loaded directly.
						localImages[position] = img;
					}
				}
			}
		}
		// Tagging with the source address lets a finished download find this page.
		iv.setTag(tag);
		if (img == null)
			img = "";
		iv.loadIamge(img);
		viewIndexs.put(position, iv);
	}
}
