/*
 * Shows the player page for a book section or a radio episode: the cover, the title, and the like,
 * comment and share counts, with buttons to like, comment, share and download. Every action reads
 * what is playing from PlayerActivity's static fields (type, subId, pos, bookCompleteEntity,
 * mFmDetailsTo, currentId, currentTitle, currentCover), so these must be set before a click is
 * handled. Messages posted to the public static mhandler fill the static views that the first
 * onCreateView assigns. Liking, unliking, share counting and fetching a download address run as
 * ATask subclasses in one TaskCollection. Their onEnd callbacks update the views and
 * PlayerActivity's entities, so the next click sees the new favourite state.
 */
package com.fendabex.langrui.ui.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.down.AsyncDownloader;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.AddShareCountEntity;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.BookStatEntity;
import com.fendabex.langrui.entity.EpisodeEntity;
import com.fendabex.langrui.entity.SectionEntity;
import com.fendabex.langrui.entity.SimpleEventStatus;
import com.fendabex.langrui.help.UIHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MainActivity;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.common.ReViewsActivity.Type;
import com.fendabex.langrui.ui.download.DownLoadInfo;
import com.fendabex.langrui.ui.download.DownloadBiz;
import com.fendabex.langrui.ui.download.SectionTabEntity;
import com.fendabex.langrui.ui.setting.SettingActivity;
import com.makeramen.RoundedImageView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 详情Fragment
 */
public class PlayerFragment extends Fragment implements View.OnClickListener {

	/**
	 * Kept across onCreateView calls: once it is set, the same tree is returned without inflating
	 * or binding again, so the static views and the listeners stay as they were first set.
	 */
	private View view = null;
	/**
	 * Built again on every onCreateView and handed to every task this fragment starts.
	 */
	private TaskCollection mTaskCollection;
	/**
	 * Cached login state; the like click reads it again before using it.
	 */
	private boolean isLogin;
	private LinearLayout ll_player_download;
	private View line;
	/**
	 * True only while the Wi-Fi dialog's go-on action runs startDown again, so that one call skips
	 * the Wi-Fi check.
	 */
	private boolean goOnWithoutWifi;
	
	/**
	 * Takes no arguments; everything the page shows comes from PlayerActivity's static fields or
	 * from mhandler messages.
	 */
	public static PlayerFragment getInstance() {
		PlayerFragment root = new PlayerFragment();
		return root;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The task collection and the login state are refreshed even when the cached view is
		// returned below.
		mTaskCollection = new TaskCollection(getActivity());
		isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
		if (view != null) {
			return view;
		}
		view = inflater.inflate(R.layout.fragment_player_view, container,false);
		
		mIvCover = (RoundedImageView) view.findViewById(R.id.iv_player_albums);
		tv_session_name = (TextView) view.findViewById(R.id.tv_session_name);
		tv_player_like_count = (TextView) view.findViewById(R.id.tv_player_like_count);
		tv_player_comment_count = (TextView) view.findViewById(R.id.tv_player_comment_count);
		tv_player_share_count = (TextView) view.findViewById(R.id.tv_player_share_count);
		
		iv_player_like = (ImageView) view.findViewById(R.id.iv_player_like);
		
		ll_player_download = (LinearLayout) view.findViewById(R.id.ll_player_download);
		line = view.findViewById(R.id.line);
		
		mIvCover.setCornerRadius(getResources().getDimension(R.dimen.corner_radius_10px));
		// Only the episode type hides the row and its divider; every other type keeps download
		// visible.
		if("episode".equals(PlayerActivity.type)){//如果是精彩电台模块的时候， 需要隐藏下载功能
			ll_player_download.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		// The loader is sized from the dp472px dimension and kept statically, so that message 1008
		// can swap the cover later.
		imageViewLoadHelp = new ImageViewLoadHelp(getActivity(), getResources().getDimensionPixelSize((R.dimen.dp472px)));
		imageViewLoadHelp.setImage(mIvCover, PlayerActivity.currentCover);
		
		//下载
		ll_player_download.setOnClickListener(this);
		view.findViewById(R.id.ll_player_like).setOnClickListener(this);
		view.findViewById(R.id.ll_player_comment).setOnClickListener(this);
		view.findViewById(R.id.ll_player_share).setOnClickListener(this);
		
		// These icons and colours are shared statically by mhandler and by both collect tasks to
		// show whether the item is a favourite.
		drawableclick = getActivity().getResources()
				.getDrawable(R.drawable.f_icon07_collect_click);
		drawable = getActivity().getResources().getDrawable(
				R.drawable.f_icon07_collect);
		color = getActivity().getResources().getColor(R.color._969696);
		colorclick = getActivity().getResources().getColor(R.color._fa8100);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static views, image helper and drawables would keep the closed screen; a newer
		// player page that has set them already keeps its own.
		if (view != null && tv_session_name == view.findViewById(R.id.tv_session_name)) {
			tv_session_name = tv_player_like_count = tv_player_comment_count = tv_player_share_count = null;
			mIvCover = null;
			iv_player_like = null;
			imageViewLoadHelp = null;
			drawable = drawableclick = null;
		}
	}

	@Override
	public void onClick(View v) { 
		// Only a default; each comment branch sets its own value before it is used.
		ReViewsActivity.Type book = Type.book;
		switch (v.getId()) {
		case R.id.iv_player_albums:
			ActivityRequest.goImagePagerActivity(getActivity());
			break;
		case R.id.ll_player_download://下载
			// A section already in the downloaded table only shows a tip; otherwise startDown
			// checks the network and what is already queued.
			SectionTabEntity sectionTabEntity = DownloadBiz.getSectioBySectionID(getActivity(),PlayerActivity.subId);
			if(sectionTabEntity!=null){
				ViewHelp.showTips(getActivity(), getResources().getString(R.string.section_already_downloaded));
			}else{
				startDown();
			}
			break;
		case R.id.ll_player_like://喜欢
			// isLogin is read again here, so a login made after onCreateView is seen.
			isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
			if(isLogin){
				// Sections like the whole book, keyed by its book id; episodes like the entry at
				// PlayerActivity.pos. An existing favourite record means the click cancels it by
				// the favourite's own id. Any other type does nothing while logged in.
				if("section".equals(PlayerActivity.type)){
					if(PlayerActivity.bookCompleteEntity.account.favorite != null){
						new CancelCollectTask(getActivity(), mTaskCollection).execTask(new Object[]{PlayerActivity.bookCompleteEntity.account.favorite.id});
					}else{
						new AddCollectTask(getActivity(), mTaskCollection).execTask(new Object[]{"book", PlayerActivity.bookCompleteEntity.book.id});
					}
				}else if("episode".equals(PlayerActivity.type)){
					// pos picks the playing episode in the radio's list. The tasks' onEnd reads
					// the same index again, so a change of pos while a task runs sends the result
					// to another episode.
					if(PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.favorite != null){
						new CancelCollectTask(getActivity(), mTaskCollection).execTask(new Object[]{PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.favorite.id});
					}else{
						new AddCollectTask(getActivity(), mTaskCollection).execTask(new Object[]{"episode", PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).episode.id});
					}
				}
			}else{
				 ViewHelp.showTips(getActivity(),getResources().getString(R.string.tsg_please_registor_or_login));
			}
			break;
		case R.id.ll_player_comment://评论
			// Book and section both open book comments, and all five types pass
			// PlayerActivity.currentId; any other type opens nothing.
			if("book".equals(PlayerActivity.type)){
				book = Type.book;
				ActivityRequest.goReViewCommentsFromPlayerActivity(getActivity(), book, PlayerActivity.currentId);
			}else if("booklist".equals(PlayerActivity.type)){
				book = Type.booklist;
				ActivityRequest.goReViewCommentsFromPlayerActivity(getActivity(), book, PlayerActivity.currentId);
			}else if("episode".equals(PlayerActivity.type)){
				book = Type.episode;
				ActivityRequest.goReViewCommentsFromPlayerActivity(getActivity(), book, PlayerActivity.currentId);
			}else if("event".equals(PlayerActivity.type)){
				book = Type.event;
				ActivityRequest.goReViewCommentsFromPlayerActivity(getActivity(), book, PlayerActivity.currentId);
			}else if("section".equals(PlayerActivity.type)){
				book = Type.book;
				ActivityRequest.goReViewCommentsFromPlayerActivity(getActivity(), book, PlayerActivity.currentId);
			}
			break;
		case R.id.ll_player_share://分享
			// Only section and episode set the id and the type. Any other type shares with id 0
			// and an empty type, which gives a link ending in share//0.
			long object_id = 0;
			String object_title = "";
			String object_cover = "";
			String type = "";
			if("section".equals(PlayerActivity.type)){
				// A section shares the whole book's id under type book, as the like action does.
				object_id = PlayerActivity.bookCompleteEntity.book.id;
				type = "book";
			}else if("episode".equals(PlayerActivity.type)){
				object_id = PlayerActivity.subId;
				type = "episode";
			}
			object_title = PlayerActivity.currentTitle;
			object_cover = PlayerActivity.currentCover;
			showShare(object_title, object_cover, object_id, type);
			break;
		}
	}
	
	/**
	 * Builds one link from URLHOST + "share/" + type + "/" + id, for example share/episode/42. It
	 * is used as the title, page and site link and is appended to the text, comment and site
	 * fields. Only a completed share reports back: it calls the RZ bridge's goShare and starts
	 * ShareTask with the type, the id and the platform name.
	 */
	private void showShare(String object_title , String object_cover , long object_id , final String type) {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("我在百听，我在听《" + object_title + "》");
		oks.setTitleUrl(Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setText("我在百听，我在听《" + object_title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setUrl(Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setComment("我在百听，我在听《" + object_title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setSite("我在百听，我在听《" + object_title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。" + Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setSiteUrl(Api.URLHOST + "share/" + type +"/" + object_id);
		oks.setImageUrl(object_cover);
		// A final copy, so that the callback can pass the id on to ShareTask.
		final long object_d = object_id;
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {
				// An error or a cancel is only logged; no share count is sent to the server.
				Log.e("BOO", "回调失败");
			}
			
			@Override
			public void onComplete(Platform name, int arg1, HashMap<String, Object> arg2) {
				MyApplication.getInstance_2(getActivity()).getRZBridge().goShare(getActivity(), null);
				// name.getName() is the platform's name, sent as the third ShareTask parameter.
				new ShareTask(getActivity(), mTaskCollection).execTask(new Object[]{type, object_d, name.getName()});
			}
			
			@Override
			public void onCancel(Platform platform, int arg1) {
				Log.e("BOO", "分享取消");
			}
		});
		// Opens the share dialog on the host activity.
		oks.show(getActivity());
	}
	

	/**
	 * 收藏请求
	 */
	class AddCollectTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		/**
		 * The progress dialog with key "1" opens as soon as the task is built, before execTask
		 * runs; onEnd closes it by the same key, which CancelCollectTask also uses.
		 */
		public AddCollectTask(Context ctx, TaskCollection mTaskCollection) {
			super(AddCollectTask.class.getSimpleName(), ctx, mTaskCollection);
			ViewHelp.showProgressBar(ctx, getResources().getString(R.string.loading_ing), "1");
			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param holds the target type ("book" or "episode") and its id; the reply is parsed as
			// AccountSimpleEntity.
			return ResponEntity.fromJson(Api.addCollect(context, (String)param[0], param[1].toString(),this),AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			ViewHelp.disProgressBar("1");
			if (iv_player_like == null) {// the page has closed; the next one loads the book again
				return;
			}
			// getData() is cast to the class that fromJson was given.
			AccountSimpleEntity entity = (AccountSimpleEntity) response.getData();
			// Success needs both a body and a favourite record. The new favourite and count are
			// written back to PlayerActivity's book or episode entry, so the next like click
			// cancels instead of adding.
			if(entity != null && entity.favorite != null){
				ViewHelp.showTips(context, getResources().getString(R.string.tips_collect_success));
				iv_player_like.setImageDrawable(entity.favorite == null ? drawable : drawableclick);
				tv_player_like_count.setTextColor(entity.favorite == null ? color : colorclick);
				if("section".equals(PlayerActivity.type)){
					PlayerActivity.bookCompleteEntity.account.favorite = entity.favorite;//重新对allbum 的喜欢赋值
					PlayerActivity.bookCompleteEntity.stat.count_of_favorite = entity.count_of_favorite;//重新对allbum 的喜欢赋值计数
				}else if("episode".equals(PlayerActivity.type)){
					PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.favorite = entity.favorite;
					PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.count_of_favorite = entity.count_of_favorite;
				}
				// The count shown is the server's count, not a local increment.
				tv_player_like_count.setText(entity.count_of_favorite + "");
			}else{
				ViewHelp.showTips(context, getResources().getString(R.string.tips_collect_fial));
			}
		}
	}
	
	/**
	 * These views, the drawables and the colors are static so the static mhandler can reach them.
	 * They hold whatever the latest first-time onCreateView assigned and are null before that and
	 * once its fragment is destroyed; mhandler ignores messages while they are null.
	 */
	private static TextView tv_session_name;
	private static RoundedImageView mIvCover;
	private static TextView tv_player_like_count,tv_player_comment_count,tv_player_share_count;
	private static ImageViewLoadHelp imageViewLoadHelp;
	private static ImageView iv_player_like;
	/**
	 * The no-argument Handler binds to the Looper of the thread that loads this class and runs
	 * messages there. Codes: 1000 section title, 1001 book stats, 1002 and 1005 favourite state,
	 * 1003 comment count, 1004 event stats, 1006 episode title, 1008 cover URL. msg.obj must be
	 * the type each case casts to; unknown codes are ignored.
	 */
	public static Handler mhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) { // 此处可以更新UI
			if (tv_session_name == null) {// no player page is open
				return;
			}
			switch (msg.what) {
			case 1000://章节标题
				// Kept statically as well as shown, because startDown reads this section's id and
				// url to decide what to download.
				section = (BookSectionEntity) msg.obj;
				tv_session_name.setText(section.section.title);
				break;
			case 1001:
				BookStatEntity map = (BookStatEntity) msg.obj;
				tv_player_like_count.setText(map.count_of_favorite + "");
				tv_player_comment_count.setText(map.count_of_comment + "");
				tv_player_share_count.setText(map.count_of_share + "");
				break;
			case 1002://收藏状态
				AccountSimpleEntity Map = (AccountSimpleEntity) msg.obj;
				// A null favourite means not liked and gives the plain icon and colour; any record
				// gives the click icon and colour.
				iv_player_like.setImageDrawable(Map.favorite == null ? drawable : drawableclick);
				tv_player_like_count.setTextColor(Map.favorite == null ? color : colorclick);
				break;
			case 1003://评论
				BookCommentsEntity.Stat stat = (BookCommentsEntity.Stat) msg.obj;
				tv_player_comment_count.setText("" + stat.count_of_comment);
				break;
			case 1004:
				SimpleEventStatus entity = (SimpleEventStatus) msg.obj;
				tv_player_like_count.setText(entity.count_of_favorite + "");
				tv_player_comment_count.setText(entity.count_of_comment + "");
				tv_player_share_count.setText(entity.count_of_share + "");
				break;
			case 1005:
				AccountSimpleEntity Map1 = (AccountSimpleEntity) msg.obj;
				iv_player_like.setImageDrawable(Map1.favorite == null ? drawable : drawableclick);
				tv_player_like_count.setTextColor(Map1.favorite == null ? color : colorclick);
				break;
			case 1006:
				// The episode is kept statically as well as shown.
				episodeEntity = (EpisodeEntity) msg.obj;
				tv_session_name.setText(episodeEntity.title);
				break;
			case 1008:
				// msg.obj is the cover URL; the shared helper loads it into the cover view.
				imageViewLoadHelp.setImage(mIvCover, (String)msg.obj);
				break;
			}
		}
	};
	
	private static EpisodeEntity episodeEntity;
	/**
	 * Last section received by code 1000; startDown and GetDownloadTask work on this same object.
	 */
	private static BookSectionEntity section;
	private static Drawable drawable , drawableclick;
	private static int color , colorclick;

	/**
	 * 下载
	 */
	class GetDownloadTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context mContext;
		private BookSectionEntity section;

		/**
		 * Keeps the section that will receive the fetched URL; unlike the collect tasks, it shows
		 * no progress dialog.
		 */
		public GetDownloadTask(Context ctx, BookSectionEntity sectionEntity,
				TaskCollection mTaskCollection) {
			super(GetDownloadTask.class.getSimpleName(), ctx, mTaskCollection);
			mContext = ctx;
			section = sectionEntity;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param is the section id as an Integer and the kind "section", as startDown passes
			// them.
			return ResponEntity.fromJson(Api.getDownloadUrl(mContext,(Integer)param[0], (String)param[1], this),SectionEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			SectionEntity sectionResult = (SectionEntity) response.getData();
			// The URL is stored on the section object itself, so a later startDown with the same
			// section finds it and skips this request.
			if (section != null && sectionResult != null) {
				section.section.url = sectionResult.url;
				// 添加下载
				MainActivity.downLoadManager.add(PlayerActivity.bookCompleteEntity,
						section);
			}
		}
	}

	/**
	 * Queues the section last received by mhandler (code 1000), unless the download manager
	 * already lists its id.
	 */
	private void startDown() {
		SharedPreferences prefs = getActivity().getSharedPreferences(
				SettingActivity.tag, 0);
		// A missing preference reads as false, so downloads run on any network until Wi-Fi-only is
		// turned on.
		boolean wifiOnly = prefs.getBoolean(SettingActivity.tag, false);
		// The preference file and the key both use SettingActivity.tag. Only the else branch
		// creates the temp directory and queues a download. The dialog's go-on action runs
		// startDown again without the Wi-Fi check.
		if (wifiOnly && !goOnWithoutWifi && !UIHelp.isWifi(getActivity())) {
			ViewHelp.showAlertDialog(getActivity(), getResources()
					.getString(R.string.not_wifi_now), getResources()
					.getString(R.string.go_on), getResources().getString(
					R.string.cancel), new Runnable() {
				public void run() {
					goOnWithoutWifi = true;
					startDown();
					// Reset straight away, so the next tap checks Wi-Fi again.
					goOnWithoutWifi = false;
				}
			}, null);
		} else {
			ViewHelp.showTips(getActivity(),
					getResources().getString(R.string.already_downloading));
			// Builds the path of the app's external cache temp folder; mkdirs also makes any
			// missing parent folders.
			String path = Environment.getExternalStorageDirectory()
					+ "/Android/data/" + getActivity().getPackageName()
					+ "/cache/temp/";
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// Used only as a marker: it is set to null when the section is already queued and is
			// never sent anywhere.
			BookSectionEntity sectionDownload = new BookSectionEntity();// 准备下载的数据
			if (MainActivity.downLoadManager.getDownLoadData() != null) {
				for (DownLoadInfo d : MainActivity.downLoadManager
						.getDownLoadData()) {
					// Matches on the section id. A null list from getDownLoadData skips this
					// check, and the section is queued.
					if (d.getSectionId() == section.section.id) {// 判断是否存在正在下载里面
						sectionDownload = null;
						break;
					}
				}

			}
			if (sectionDownload != null) {
				if (!StringUtils.isEmpty(section.section.url)) {// 已经保存了地址就不用再拉接口了
					// 添加下载
					MainActivity.downLoadManager.add(PlayerActivity.bookCompleteEntity, section);
				} else {
					// 获取地址,并且下载
					new GetDownloadTask(getActivity(), section, mTaskCollection)
							.execTask(new Object[]{section.section.id, "section"});
				}
			}
		}
	}

	/**
	 * 下载文件 路径，文件名
	 * 
	 * @param url
	 * @param path
	 * @param fileName
	 * 
	 **/
	private void downFile(String url, final String path, String fileName) {
		// 创建目录
		File dirFile = new File(path);
		// Missing folders are made before the download starts.
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		fileName.equals("");
		// Runs on Config's task executor; a success shows a tip, and a failure does nothing here.
		AsyncDownloader.getInstance(getActivity()).startDown(url, path,
				fileName, new AsyncDownloader.DownloadBackCall() {
					@Override
					public void onDownloadSucceed(String arg0, String arg1) {
						ViewHelp.showTips(getActivity(), getResources().getString(R.string.already_download_success));
					}

					@Override
					public void onDownloadFail(String arg0, boolean arg1) {

					}
				}, null, (ThreadPoolExecutor) Config.getTaskExecutor());

	}
	
	/**
	 * 取消收藏
	 */
	class CancelCollectTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		/**
		 * Opens the same key "1" progress dialog as AddCollectTask as soon as it is built.
		 */
		public CancelCollectTask(Context ctx, TaskCollection mTaskCollection) {
			super(CancelCollectTask.class.getSimpleName(), ctx, mTaskCollection);
			ViewHelp.showProgressBar(ctx, getResources().getString(R.string.loading_ing), "1");
			context = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param[0] is the favourite record's id, not the book or episode id.
			return ResponEntity.fromJson(Api.unCollection(context, param[0].toString(),this), AccountSimpleEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			ViewHelp.disProgressBar("1");
			if (iv_player_like == null) {// the page has closed; the next one loads the book again
				return;
			}
			// A cancel the server refused, or that did not reach it, keeps the favourite.
			if (response == null || !response.getIsSuccess()) {
				ViewHelp.showTips(context, getResources().getString(R.string.tips_collectCance_fial));
				return;
			}
			ViewHelp.showTips(context, getResources().getString(R.string.tips_collectCance_success));
			iv_player_like.setImageDrawable(drawable);
			tv_player_like_count.setTextColor(color);
			if("section".equals(PlayerActivity.type)){
				// Shows the stored count minus one, so 12 becomes 11. Only the favourite is
				// cleared; the stored count itself is not lowered.
				tv_player_like_count.setText((PlayerActivity.bookCompleteEntity.stat.count_of_favorite - 1) + "");
				PlayerActivity.bookCompleteEntity.account.favorite = null;
			}else if("episode".equals(PlayerActivity.type)){
				tv_player_like_count.setText((PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.count_of_favorite - 1) + "");
				PlayerActivity.mFmDetailsTo.radio.episodes.get(PlayerActivity.pos).account.favorite = null;
			}
		}
	}
	
	/**
	 * Reports a completed share to the server and shows the total it returns.
	 */
	class ShareTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context mContext;
		private Object tag;

		public ShareTask(Context ctx, TaskCollection mTaskCollection) {
			super(ShareTask.class.getSimpleName(), ctx, mTaskCollection);
			mContext = ctx;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// param is the type, the object id and the platform name, each sent as a string.
			return ResponEntity.fromJson(Api.addShareCount(mContext,param[0].toString(),param[1].toString(),param[2].toString(),this), AddShareCountEntity.class);
		}

		@Override
		public void onEnd(ResponEntity<Object> response, boolean isCancel) {
			AddShareCountEntity addShareCountEntity = (AddShareCountEntity) response.getData();
			if(addShareCountEntity != null && tv_player_share_count != null){
				// The share count is updated only when the server returns a body and a player page
				// is open. Otherwise the old count stays.
				tv_player_share_count.setText(addShareCountEntity.count_of_share + "");
			}
		}
	}
}
