/*
 * Shows the images of one bucket in a grid and toggles their selection against the selection view
 * of the hosting SelectImageActivity. onViewCreated reads the bucket id from the arguments and
 * starts LoadTask, which queries the images off the main thread and marks those whose paths are
 * already selected. onPostExecute stores the results in fileItems for MAdapter. The scroll
 * listener tracks ScrollState so that getView skips loading during a fling, and a refresh follows
 * when the fling settles. Clicks flip FileItem.isSelect, and a refused add is rolled back.
 */
package com.fendabex.comp.image_select.ui;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Toast;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comp.image_select.data.FileItem;
import com.fendabex.comp.image_select.data.LocalAlbum;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AlbumFragment extends Fragment {
	private GridView mGridView;
	private MAdapter adapter;

	/**
	 * The bucket id travels in the arguments bundle so it survives fragment recreation;
	 * onViewCreated reads it back.
	 */
	public static AlbumFragment getInstance(int bucketId) {
		AlbumFragment f = new AlbumFragment();
		Bundle data = new Bundle();
		data.putInt("bucketId", bucketId);
		f.setArguments(data);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.grid, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGridView = (GridView) view.findViewById(android.R.id.list);
		mGridView.setAdapter(adapter = new MAdapter());
		bucketId = getArguments().getInt("bucketId");
		// Parameters are positional: application, bucket id, page index and the currently selected
		// paths, matching the casts in doInBackground. The host must be a SelectImageActivity
		// whose selection view is an ImageSelectSetViewImpl.
		new LoadTask().execute(getActivity().getApplication(), bucketId,
				pageindex, ((SelectImageActivity.ImageSelectSetViewImpl) ((SelectImageActivity) getActivity())
						.getImageSelectSetView()).getImageArray());

		mGridView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Only the fling-to-idle transition refreshes the grid, so cells drawn from cache
				// or placeholder during the fling then get their real images.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& ScrollState == OnScrollListener.SCROLL_STATE_FLING) {
					ScrollState = scrollState;
					adapter.notifyDataSetChanged();
				}
				ScrollState = scrollState;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		mGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tag is the FileItem that getView bound to this cell.
				FileItem f = (FileItem) view.getTag();
				f.isSelect = !f.isSelect;

				boolean isAllowAdd = true;

				if (f.isSelect) {
					// addImage_ returns false when the selection view refuses the path.
					isAllowAdd = ((SelectImageActivity) getActivity())
							.getImageSelectSetView().addImage_(f.getPath());
				} else {
					((SelectImageActivity) getActivity())
							.getImageSelectSetView().removeImage(f.getPath());
				}

				if (!isAllowAdd) {
					// Undoes the toggle so the item's state matches the selection view, then tells
					// the user with a short toast.
					f.isSelect = f.isSelect ? false : true;
					Toast.makeText(getActivity(), "数量已超!",
							Toast.LENGTH_SHORT).show();
				}
				// The check mark follows the final state and is visible only when the item is
				// selected.
				view.findViewById(R.id.c).setVisibility(
						f.isSelect ? View.VISIBLE : View.GONE);

			}
		});
	}

	private class LoadTask extends AsyncTask<Object, Void, List<FileItem>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ViewHelp.showProgressBar(getActivity(), "加载图片信息中",
					LoadTask.class.getName());
		}

		@Override
		protected List<FileItem> doInBackground(Object... params) {
			Application application = (Application) params[0];
			int bucketId = (Integer) params[1];
			int page = (Integer) params[2];
			String[] selects = (String[]) params[3];
			// Page 1 starts at offset 0, and a count of Integer.MAX_VALUE takes every remaining
			// row.
			List<FileItem> ls = LocalAlbum.getFileItem(application, bucketId,
					(page - 1) * 100, Integer.MAX_VALUE);
			if (selects != null && ls != null) {
				// Selected paths go into a HashSet so each item is matched by one lookup instead
				// of a scan of the array.
				Set<String> sss = new HashSet<String>();
				for (String s : selects) {
					sss.add(s);
				}
				for (FileItem f : ls) {
					f.isSelect = sss.contains(f.getPath());
				}
			} else {
				return ls;
			}
			return ls;
		}

		@Override
		protected void onPostExecute(List<FileItem> result) {
			ViewHelp.disProgressBar(LoadTask.class.getName());
			super.onPostExecute(result);
			// This runs on the main thread, so fileItems is replaced and the adapter notified
			// here.
			fileItems = result;
			adapter.notifyDataSetChanged();
		}

	}

	private List<FileItem> fileItems;
	int pageindex = 1;
	private int bucketId;

	public interface AlbumFragmentBC {
		public void onSelectChange(String path, boolean select);
	}

	/**
	 * Holds the last reported scroll state; getView reads it to choose between loading an image
	 * and showing only what is cached.
	 */
	int ScrollState;

	private class MAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return fileItems == null ? 0 : fileItems.size();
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
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.image_select_item_album, parent, false);
				// The cell height is set to the image loader's width once, when the cell is first
				// inflated; recycled cells keep it.
				convertView
						.getLayoutParams()
						.height = ((SelectImageActivity) getActivity())
						.getImageLoad().getWidth();
				convertView.requestLayout();
			}
			FileItem la = fileItems.get(position);
			// Outside a fling, the loader fetches the image. During a fling, only a cached
			// drawable is shown, or else the loader's placeholder via setImageLonging.
			if (ScrollState != OnScrollListener.SCROLL_STATE_FLING) {

				((SelectImageActivity) getActivity()).getImageLoad()
						.startLoadImage((ImageView) convertView.findViewById(R.id.img), la.getPath());

			} else {
				ImageView iv = (ImageView) convertView.findViewById(R.id.img);
				Drawable d = ((SelectImageActivity) getActivity())
						.getImageLoad().getCacheImage(la.getPath());
				if (d != null) {
					iv.setScaleType(ScaleType.CENTER_CROP);
					iv.setImageDrawable(d);
				} else {
					((SelectImageActivity) getActivity()).getImageLoad()
							.setImageLonging(iv);
				}
			}

			convertView.findViewById(R.id.c).setVisibility(
					la.isSelect ? View.VISIBLE : View.GONE);
			// The item click listener reads this tag.
			convertView.setTag(la);
			return convertView;
		}

	}
}
