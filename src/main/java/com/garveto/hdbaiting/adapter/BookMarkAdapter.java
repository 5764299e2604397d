/*
 * Lists a user's bookmarks, showing each one's section title and saved time, through the shared
 * RecyclerView CommonAdapter base. A tap resumes playback at the mark: phones open the player
 * screen, while tablets post a PlayBarEvent so the play bar updates, then start playback directly
 * through PlayManager. A long press asks for confirmation and posts a DeleteBookMarkEvent carrying
 * the bookmark id; the adapter itself does not remove the item.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;

import com.garveto.baitingsdk.entity.BookmarkEntity;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.eventBus.DeleteBookMarkEvent;
import com.garveto.hdbaiting.eventBus.PlayBarEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BookMarkAdapter extends CommonAdapter<BookmarkEntity> {

    public BookMarkAdapter(Context context, int layoutId, List<BookmarkEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BookmarkEntity bookmarkEntity, int position) {
        // The stored position is in seconds. It is formatted for display here and multiplied by
        // 1000 for PlayManager, e.g. 90 becomes 90000.
        final int time = bookmarkEntity.position;
        holder.setText(R.id.tv_mark_titile, bookmarkEntity.section.title);
        holder.setText(R.id.tv_mark_time, DateHelp.musicTime(time));
        holder.setOnClickListener(R.id.rl_bookmark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getIsPhone(mContext)) {
                    ActivityRequest.goPlayerActivity(mContext, bookmarkEntity.book.id, bookmarkEntity.section.id, bookmarkEntity.position);
                } else {
                    // The event is posted before playback starts, so the play bar gets the book
                    // title, section title and length as the section begins.
                    EventBus.getDefault().post(new PlayBarEvent(
                            bookmarkEntity.book.title,
                            bookmarkEntity.section.title,
                            bookmarkEntity.section.length));
                    PlayManager.getInstance().playSection(bookmarkEntity.book.id, bookmarkEntity.section.id, bookmarkEntity.position * 1000);
                }
            }
        });
        holder.setOnLongClickListener(R.id.rl_bookmark, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the confirm button has an action. Cancel passes null, leaving the bookmark
                // untouched.
                ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim_del) + "?",
                        mContext.getResources().getString(R.string.confirm),
                        mContext.getResources().getString(R.string.cancel),
                        new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new DeleteBookMarkEvent(bookmarkEntity.id));
                            }
                        }, null);
                // Returning true reports the long press as consumed.
                return true;
            }

        });
    }
}
