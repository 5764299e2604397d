/*
 * Adds or removes a favourite for one book, radio, radio episode or event through the API as a
 * background task, showing progress while it runs. ex packs the context, cancel flag, type string
 * and id, and onExecuting unpacks them in that order to call unCollection or addCollect. onEnd
 * reports the outcome and, on success, passes the new favourite count to the subclass hooks. Those
 * hooks also supply the Activity and Fragment used for the UI.
 */
package com.fendabex.langrui.biz;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.annotations.SerializedName;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.FragmentHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.task.AutoAuthoTask;

public abstract class FavoriteTask extends
		AutoAuthoTask<Object[], Void, ResponEntity<FavoriteTask.FavoriteTo>> {

	protected boolean mIsCancel;
	/**
	 * Each constant carries the type string sent to addCollect.
	 */
	public enum Type {
		book("book"), radio("radio"), radio_episode("radio_episode"), event(
				"event"),;
		String value;

		Type(String value) {
			this.value = value;
		}
	}

	public FavoriteTask(Type type_, long id_, boolean mIsCancel_,
			Context mContext, TaskCollection mTaskCollection) {
		// The task id joins class name, type, id and direction; for example, cancelling book 42
		// gives com.fendabex.langrui.biz.FavoriteTaskbook42true.
		super(FavoriteTask.class.getName() + "" + type_ + "" + id_
				+ mIsCancel_, mContext, mTaskCollection);
		mIsCancel = mIsCancel_;
		type = type_;
		id = id_;
	}

	protected Type type;
	protected long id;

	abstract protected Activity getActivity();

	abstract protected Fragment getFragment();

	abstract protected void onFavorite(ResponEntity<FavoriteTo> result,
			boolean isCancel, int count, long favorite_id);

	abstract protected void onFavoriteCancel(ResponEntity<FavoriteTo> result,
			boolean isCancel, int count);

	/**
	 * 收藏ex
	 */
	public void ex() {
		execTask(new Object[] { getContext(), mIsCancel, type.value, id });
	}

	public ResponEntity<FavoriteTo> onExecuting(Object[] mP) {
		Context mContext = (Context) mP[0];
		boolean mIsCancel = (Boolean) mP[1];
		String type = (String) mP[2];
		long id = (Long) mP[3];
		// Cancelling sends only the id; adding also sends the type string.
		if (mIsCancel) {
			return ResponEntity.fromJson(
					Api.unCollection(mContext, id + "", FavoriteTask.this),
					FavoriteTo.class);
		} else {
			return ResponEntity.fromJson(Api.addCollect(mContext, type, id + "",
					FavoriteTask.this), FavoriteTo.class);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		ViewHelp.showTaskProgressBar(
				getActivity(),
				getActivity().getString(
						mIsCancel ? R.string.tips_collectCanceling
								: R.string.tips_collecting), false,
				FavoriteTask.this);
	}

	public void onEnd(ResponEntity<FavoriteTo> result, boolean isCancel) {
		ViewHelp.disTaskProgressBar(FavoriteTask.this);
		// A cancelled task or a fragment that has exited gets no tip and no callback; the progress
		// bar is dismissed before this check in every case.
		if (isCancel || FragmentHelp.isExit(getFragment())) {
			return;
		}
		if (mIsCancel) {
			ViewHelp.showTipsView(
					getActivity(),
					getActivity().getString(
							result.getIsSuccess() ? R.string.tips_collectCance_success
									: R.string.tips_collectCance_fial));
		} else {
			ViewHelp.showTipsView(
					getActivity(),
					getActivity().getString(
							result.getIsSuccess() ? R.string.tips_collect_success
									: R.string.tips_collect_fial));
		}
		if (isCancel) {

		} else {
			// Hooks run only on success, with the count from the response; the favourite id comes
			// from getid.
			if (result.getIsSuccess()) {
				FavoriteTo ft = result.getData();
				if (mIsCancel) {
					onFavoriteCancel(result, isCancel, ft.count_of_favorite);
				} else {
					onFavorite(result, isCancel, ft.count_of_favorite,
							ft.getid());
				}
			}
		}
	}

	public static class FavoriteTo {
		@SerializedName(value = "favorite")
		public Favorite favorite;
		@SerializedName(value = "count_of_favorite")
		public int count_of_favorite;

		/**
		 * Returns the created favourite's id, or -1 when the response has no favorite object.
		 */
		public long getid() {
			long l = -1;
			if (favorite != null) {
				Long i = favorite.id;
				if (i != null) {
					l = i;
				}
			}
			return l;
		}

		public class Favorite {
			@SerializedName(value = "id")
			public long id;
			@SerializedName(value = "created_at")
			public String created_at;
		}
	}

}
