/*
 * Downloads a file through AsyncDownloader and, on success, stores the section and, if not yet
 * present, its book through DownloadBiz. downAPK either treats an existing file as already
 * downloaded or starts a download with this object as both completion callback and progress
 * receiver. Reported progress is throttled in progressUpdate and passed through a Handler to
 * onProgressUpdate, which writes into a notification view only when one exists.
 */
package com.fendabex.langrui.help;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fendabex.comlib.Config;
import com.fendabex.comlib.down.AESFileUtils;
import com.fendabex.comlib.down.AsyncDownloader;
import com.fendabex.frame.net.Download;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.to.BookDetailTo;
import com.fendabex.langrui.ui.download.BookTabEntity;
import com.fendabex.langrui.ui.download.DownloadBiz;
import com.fendabex.langrui.ui.download.SectionTabEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class DownHelp implements AsyncDownloader.DownloadBackCall,
		ProgressUpAble<Download.ProgressData>
{

	private Context context;

	public DownHelp(Context context)
	{
		super();
		this.context = context;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread constructing DownHelp, so that
	 * thread must have a looper.
	 */
	private final Handler sHandler = new InternalHandler();

	/**
	 * Minimum percentage step between two posted progress updates.
	 */
	private static final int Progress_PrecisionOfUI = 8;
	private int id = this.hashCode();
	private Download.ProgressData pd;

	/**
	 * Hands the downloader one shared ProgressData, replaced only when isNew is set or none exists
	 * yet.
	 */
	@Override
	public Download.ProgressData getDataInstance(boolean isNew)
	{
		if (pd == null || isNew)
		{
			pd = new Download.ProgressData();
		}
		return pd;
	}

	int lastProgress = 0;

	@Override
	public void progressUpdate(Download.ProgressData pd)
	{
		int progress = 0;
		if (pd.total != 0)
		{
			// Computed in long so large byte counts do not overflow int; for example 4,096,000 of
			// 8,192,000 bytes gives 50.
			progress = (int) (((long) pd.downsize) * 100 / pd.total);
		}
		// Only post to the UI thread when progress moved by at least the UI precision step
		if (progress - lastProgress >= Progress_PrecisionOfUI
				|| (progress == 100 && lastProgress != 100)
				|| (pd.total == 0 && pd.downsize == 0))
		{
			// Assigning inside the array records what was posted: from 0, a 7 is skipped and an 8
			// is posted. A final 100 is posted once even if the step is smaller.
			Message msg = sHandler.obtainMessage(1, new Object[]
			{ this, (lastProgress = progress), pd.url, pd.savepath });
			sHandler.sendMessage(msg);
		}

	}

	private static class InternalHandler extends Handler
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Array order is fixed by progressUpdate: owner, percent, url, save path.
			Object[] objs = (Object[]) msg.obj;
			((DownHelp) (objs[0])).onProgressUpdate((Integer) objs[1],
					(String) objs[2], (String) objs[3]);
		}
	}

	private Notification notify;

	public void onProgressUpdate(final int talProgress, String url,
			String savepath)
	{

		// Nothing here builds the notification; without one, progress and failure go unshown.
		if (notify != null)
		{
			notify.contentView
					.setProgressBar(R.id.progressBar1, 100, talProgress, false);
			notify.contentView.setTextViewText(R.id.tv_tips, "已下载" + talProgress
					+ "%");
		}

	}

	private BookDetailTo mBookDetailTo;
	private BookSectionEntity section;
	private List<SectionTabEntity> sectionTabEntitys;// 已经下载的用户所需求的
	private long bookId;

	@Override
	public void onDownloadSucceed(String url, String savepath)
	{
	
		// Index 0 is stored as the section key and index 1 as the local path.
		List<String> ls = AESFileUtils.testAESJia(savepath, context);

		BookTabEntity tab = new BookTabEntity();
		tab.setBookID((int) (mBookDetailTo.book.id));
		tab.setTitle(mBookDetailTo.book.title);
		tab.setCover(mBookDetailTo.book.cover);
		tab.setAuthor(mBookDetailTo.book.author.name);
		tab.setRecorder(mBookDetailTo.book.recorder.name);
		// The book row is inserted only when none exists with this id, while a section row is
		// added on every success; ids are narrowed to int.
		BookTabEntity bte = DownloadBiz.getBookByBookID(context,
				(int) mBookDetailTo.book.id);
		if (bte == null)
		{
			DownloadBiz.addBookTab(tab, context);
		}
		SectionTabEntity setab = new SectionTabEntity();
		setab.setSectionID(section.section.id);
		setab.setTitle(section.section.title);
		setab.setFile_size(section.section.file_size);
		setab.setLength(section.section.length);
		setab.setSecKey(ls.get(0));
		setab.setLocPath(ls.get(1));
		setab.setBookID((int) (mBookDetailTo.book.id));
		DownloadBiz.addSection(setab, context);
		bookId = mBookDetailTo.book.id;
		// Reloads this book's stored sections after the insert so the list includes the new one.
		sectionTabEntitys = DownloadBiz.getSectioByBookID(context, (int) bookId);
	}

	@Override
	public void onDownloadFail(String url, boolean isShareIsFull)
	{
		if (notify != null)
		{
			if (isShareIsFull)
			{
				notify.contentView.setTextViewText(R.id.tv_tips, "您的存储卡容量不足！！");
			} else
			{
				notify.contentView
						.setTextViewText(R.id.tv_tips, "下载失败！请重新检查更新");
			}
		}

	}

	public void downAPK(Context context, String apkurl, String saveDic,
			String saveName)
	{
		String savepath = saveDic + File.separator + saveName;
		if (new File(savepath).exists())
		{
			onDownloadSucceed(apkurl, savepath);
		} else
		{
			// Uses the context from the constructor, not the method's context parameter.
			AsyncDownloader ad = AsyncDownloader.getInstance(this.context);
			ad.startDown(apkurl, saveDic, saveName, this, this,
					(ThreadPoolExecutor) Config.getTaskExecutor());
		}

	}

}
