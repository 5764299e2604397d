/*
 * Lists the account's recordings in a pull-to-refresh XRecyclerView and plays them through one
 * MediaPlayer shared by all rows. initView builds the adapter over resoulist and triggers a
 * refresh, whose listener calls getData; getData refills resoulist in place from the SDK result
 * and notifies the adapter. A row tap pauses PlayManager playback and hands the row to playRecord,
 * which either toggles the current player or replaces it. A long press opens a one-item popup
 * whose confirmed delete calls delete, which then reloads the list. mTags, mPrepared and
 * mMediaPlayer are the playback state that convert reads to choose each row's icon, and onDestroy
 * releases the player.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.AccountRecordDetailTo;
import com.garveto.baitingsdk.to.AccountRecordDetailsTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.PopupList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyRecordsFragment extends BaseFragment
{

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    MyAdapter adapter;
    /**
     * Popup entries for a long press. initView adds only the delete label, so index 0 means delete
     * in onPopupListClick.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Screen coordinates of the latest touch on any row. The touch listener records them before
     * the long click fires, so the popup opens where the finger is.
     */
    private float mRawX, mRawY;


    /**
     * The single player instance. playRecord releases the previous one before it creates a new
     * one, so at most one recording plays at a time.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Whether mMediaPlayer has finished preparing; until then a tap on its row does nothing.
     */
    private boolean mPrepared;
    /**
     * Adapter position of the row the player was last started for. It is -1 when none, and is
     * reset on completion or failure.
     */
    private int mTags = -1;
    /**
     * The adapter holds this same list reference, so getData clears and refills it rather than
     * assigning a new list.
     */
    private List<AccountRecordDetailTo> resoulist;

    public static MyRecordsFragment newInstance()
    {
        return new MyRecordsFragment();
    }

    @Override
    public int onSetLayoutId()
    {
        return R.layout.fragment_my_records;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {
        popupMenuItemList.add(getString(R.string.delete));
        resoulist = new ArrayList<>();
        xRecyclerview.setEmptyView(tvEmpty);
        adapter = new MyAdapter(mContext, R.layout.item_my_book, resoulist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);

        xRecyclerview.setLoadingMoreProgressStyle(18);
        // Load-more is off because getData fetches the whole list in one call; only
        // pull-to-refresh reloads it.
        xRecyclerview.setLoadingMoreEnabled(false);

        xRecyclerview.setPullRefreshEnabled(true);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                getData();
            }

            @Override
            public void onLoadMore()
            {

            }
        });
        // Starts the refresh indicator and, through onRefresh, the first getData call.
        xRecyclerview.refresh();
    }

    @Override
    public void bindEvent()
    {

    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Fetches every record and replaces the list contents. Only onNext is overridden here, so
     * failures go to DataCallback's own handling.
     */
    private void getData()
    {
        mSdkPresenter.getMyRecords(new DataCallback<AccountRecordDetailsTo>()
        {
            @Override
            public void onNext(AccountRecordDetailsTo to)
            {
                resoulist.clear();
                // Ends the pull-to-refresh indicator before the new rows are added.
                xRecyclerview.refreshComplete();
                resoulist.addAll(to);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes the record with the given id through the SDK presenter. The list is re-fetched in
     * both the success and the error branch, after a tip is shown.
     */
    private void delete(String id)
    {
        mSdkPresenter.deleteMyRecord(id, new DataCallback<String>()
        {
            @Override
            public void onNext(String s)
            {
                ViewHelp.showTips(mContext, getString(R.string.delete_success));
                getData();
            }

            @Override
            public void onError(String err)
            {
                super.onError(err);
                ViewHelp.showTips(mContext, err);
                getData();
            }
        });
    }

    /**
     * Binds one AccountRecordDetailTo per row of item_my_book, reusing that layout's book-cover,
     * author, more and quick-play views for a recording.
     */
    class MyAdapter extends CommonAdapter<AccountRecordDetailTo>
    {

        public MyAdapter(Context context, int layoutId, List<AccountRecordDetailTo> resoulist)
        {
            super(context, layoutId, resoulist);
        }

        @Override
        protected void convert(ViewHolder holder, final AccountRecordDetailTo accountRecordDetailTo, final int position)
        {
            // A null record_book passes a null cover URL, so what the image shows then is up to
            // setImageUrl.
            holder.setImageUrl(R.id.iv_book_cover, accountRecordDetailTo.record_book != null ? accountRecordDetailTo.record_book.cover : null);
            holder.setVisible(R.id.tv_author_recorder, true);
            // INVISIBLE rather than GONE keeps the row's layout space for tv_more.
            holder.getView(R.id.tv_more).setVisibility(View.INVISIBLE);
            // Size comes from setSize in MB, and the duration comes from DateHelp.musicTime
            // applied to length.
            holder.setText(R.id.tv_content2, getString(R.string.size) + setSize(accountRecordDetailTo.size) + "  " + getString(R.string.duration) + DateHelp.musicTime(Long.valueOf(accountRecordDetailTo.length)));

            if (accountRecordDetailTo.record_book != null && accountRecordDetailTo.record_book.title != null)
            {
                holder.setText(R.id.tv_author_recorder, accountRecordDetailTo.record_book.title);
            }

            // The title and its 16sp size are applied only when both record_section and its title
            // are non-null.
            if (accountRecordDetailTo.record_section != null && accountRecordDetailTo.record_section.title != null)
            {
                ((TextView) holder.getView(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                holder.setText(R.id.tv_title, accountRecordDetailTo.record_section.title);
            }
            // The adapter position is stored as the row's tag so the click listener reads it back
            // at click time.
            holder.setTag(R.id.ll_my_book, position);
            holder.setVisible(R.id.iv_quick_play, true);
            // Each bind first resets the icon to play. It switches to stop only for the row mTags
            // names, and only while the player is actually playing.
            holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_play);

            if (mTags == position && mMediaPlayer != null && mMediaPlayer.isPlaying())
            {
                holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_stop);
            }

            holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Rebinding every row resets all other rows' icons to play before this row's
                    // playback changes.
                    notifyDataSetChanged();
                    int tag = (int) v.getTag();
                    // Pauses the app's main PlayManager playback so it does not overlap the
                    // recording.
                    PlayManager.getInstance().pause(true);
                    playRecord(holder, accountRecordDetailTo, tag);
                }
            });

            LinearLayout ll_my_book = (LinearLayout) holder.getView(R.id.ll_my_book);
            // The listener only records the raw coordinates. Returning false lets the same touch
            // still reach the click and long-click handlers.
            ll_my_book.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    mRawX = event.getRawX();
                    mRawY = event.getRawY();
                    return false;
                }
            });

            // Returning true consumes the long press, so no click (and no playback toggle) follows
            // it.
            holder.setOnLongClickListener(R.id.ll_my_book, new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    PopupList mPopupList = new PopupList(v.getContext());
                    mPopupList.showPopupListWindow(v, position, mRawX, mRawY, popupMenuItemList,
                            new PopupList.PopupListListener()
                            {
                                @Override
                                public boolean showPopupList(View adapterView, View contextView, int contextPosition)
                                {
                                    return true;
                                }

                                @Override
                                public void onPopupListClick(View contextView, int contextPosition, int position)
                                {
                                    // Index 0 is the only entry, delete, and it asks for
                                    // confirmation before calling delete with this row's id.
                                    if (position == 0)
                                    {
                                        ViewHelp.showAlertDialog(mContext, getString(R.string.confirm_delete), getString(R.string.confirm), getString(R.string.cancel), new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                delete(accountRecordDetailTo.id);
                                            }
                                        }, null);
                                    }

                                }
                            });
                    return true;
                }
            });
        }

        /**
         * Converts bytes to megabytes with two decimals. For example, 5242880 / 1048576 = 5.0,
         * which gives "5.00MB".
         */
        public String setSize(long size)
        {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            float f = ((float) size / 1048576);
            String result = decimalFormat.format(f) + "MB";
            return result;
        }
    }

    /********** 播放录制作品 ********************/
    private void playRecord(final ViewHolder holder, final AccountRecordDetailTo to, final int pos)
    {

        // A tap on the row that already owns the player toggles pause and resume, but only once it
        // is prepared. A tap before onPrepared runs does nothing.
        if (mTags == pos)
        {
            if (mMediaPlayer != null && mPrepared)
            {
                if (mMediaPlayer.isPlaying())
                {
                    holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_play);
                    mMediaPlayer.pause();
                }
                else
                {
                    holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_stop);
                    mMediaPlayer.start();
                }
            }
            return;
        }

        // For a different row, claim it now, then tear down any previous player and build a fresh
        // one for to.url.
        mTags = pos;

        //重新播放作品时，释放资源
        if (mMediaPlayer != null)
        {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
        // A new player starts unprepared, so taps on its row are ignored until onPrepared sets
        // this flag.
        mPrepared = false;
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                // Playback starts automatically once preparation finishes, and the stop icon is
                // shown on the holder captured for this row.
                mPrepared = true;
                mp.start();
                holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_stop);
            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                mp.release();
                // Shared state is cleared only if mp is still the current player. A player already
                // replaced by another row's tap must not wipe the newer mTags.
                if (mMediaPlayer == mp)
                {
                    mMediaPlayer = null;
                    mTags = -1;
                }
                holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_play);
                ViewHelp.showTips(mContext, "播放失败,可返回重试！");
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion.
                return true;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                // Clearing mTags makes the next tap on this row build a new player instead of
                // toggling the finished one.
                mTags = -1;
                holder.setImageResource(R.id.iv_quick_play, R.drawable.f_icon03_play);
            }
        });

        try
        {
            mMediaPlayer.setDataSource(to.url);
            // prepareAsync() returns at once; playback starts in onPrepared when to.url is ready.
            mMediaPlayer.prepareAsync();
        }
        catch (Exception e)
        {
            // Any failure in setDataSource or prepareAsync drops the player, leaving
            // mMediaPlayer null.
            if (mMediaPlayer != null)
            {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            mTags = -1;
            ViewHelp.showTips(mContext, "播放失败,可返回重试！");
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops and releases the player when the fragment is destroyed, so no audio continues
        // afterwards.
        if (mMediaPlayer != null)
        {
            LogUtil.e("onDestroy", "mMediaPlayer onDestroy");
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
