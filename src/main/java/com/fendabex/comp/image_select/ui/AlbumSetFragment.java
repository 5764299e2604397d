/*
 * Lists all image buckets with their name, image count and cover, and hands the tapped LocalAlbum
 * to the host activity. LoadTask builds the list through LocalAlbumSet.reload off the main thread.
 * onPostExecute then refreshes MAdapter, which binds each row and tags it with its album.
 */
package com.fendabex.comp.image_select.ui;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comp.image_select.data.LocalAlbum;
import com.fendabex.comp.image_select.data.LocalAlbumSet;

import java.util.List;

public class AlbumSetFragment extends ListFragment {

	private List<LocalAlbum> albumSet;

	/**
	 * The row's tag holds its LocalAlbum; the host activity must implement AlbumSetFragmentBC or
	 * the cast fails.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		((AlbumSetFragmentBC) getActivity()).onClickAlbum((LocalAlbum) v
				.getTag());
	}

	public static AlbumSetFragment getInstance() {
		AlbumSetFragment f = new AlbumSetFragment();
		return f;
	}

	public interface AlbumSetFragmentBC {
		public void onClickAlbum(LocalAlbum localAlbums);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.list_, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setListAdapter(new MAdapter());
		// albumSet stays on the fragment instance, so a recreated view reuses it instead of
		// querying again.
		if (albumSet == null) {
			new LoadTask().execute(getActivity().getApplication());
		}
		((SelectImageActivity) getActivity()).mTitleBarView
				.setTitleStr("图片选取");
	}

	private class LoadTask extends AsyncTask<Application, Void, List<LocalAlbum>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ViewHelp.showProgressBar(getActivity(), "加载图片信息中",
					LoadTask.class.getName());
		}

		@Override
		protected List<LocalAlbum> doInBackground(Application... params) {

			Application application = params[0];
			// reload performs the bucket query plus two queries per album, which is why it runs
			// here rather than on the main thread.
			List<LocalAlbum> ls = new LocalAlbumSet(application).reload();

			return ls;
		}

		@Override
		protected void onPostExecute(List<LocalAlbum> result) {
			ViewHelp.disProgressBar(LoadTask.class.getName());
			super.onPostExecute(result);
			// The adapter reads albumSet directly, so assigning it and notifying is enough to show
			// the rows.
			albumSet = result;
			((BaseAdapter) (getListAdapter())).notifyDataSetChanged();
		}

	}

	private class MAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return albumSet == null ? 0 : albumSet.size();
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
						R.layout.image_select_item_albums, parent, false);
			}
			// The title shows name and image count separated by a space, for example "Camera 42".
			// The cover path is empty when no image was found for the bucket.
			LocalAlbum la = albumSet.get(position);
			((TextView) convertView.findViewById(R.id.tx_title)).setText(la.getName() + " "
					+ la.getChildCount());
			((SelectImageActivity) getActivity()).getImageLoad()
					.startLoadImage((ImageView) convertView.findViewById(R.id.img),
							la.getAlbumCover());

			// onListItemClick reads this tag to find the tapped album.
			convertView.setTag(la);
			return convertView;
		}

	}
}
