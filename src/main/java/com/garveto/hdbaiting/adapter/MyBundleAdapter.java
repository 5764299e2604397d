/*
 * Shows a list of BookEntity objects, held as plain Objects, with title, author and reader names
 * and a cover, and opens screens on taps. Each row is a HoldView that is both the view and its own
 * click handler. getView reuses a HoldView when one is passed in and rebinds it. A tap on the row
 * opens the editor-picks list detail for bundles and the book detail otherwise. A tap on the
 * free-listen label opens the list detail for bundles and starts playback otherwise. On non-phone
 * devices some of these paths finish the host, so the context must then be an Activity.
 */
package com.garveto.hdbaiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBundleAdapter extends BaseAdapter {

    private List<Object> resoulist = new ArrayList<>();
    private Context mContext;

    public MyBundleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Unlike the other adapters here, replacing the data also asks the list view to redraw.
     */
    public void setData(List<Object> dataList) {
        resoulist = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionHelp.getSize(resoulist);
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0; row data is reached through the HoldView's
        // tag instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row this adapter returns is a HoldView, so the cast holds for recycled views, and
        // null means a new row is needed.
        HoldView holdview = (HoldView) convertView;
        if (holdview == null) {
            holdview = new HoldView(mContext);
        }
        // Every element must be a BookEntity, or the cast in bindata throws.
        holdview.bindata(resoulist.get(position));
        return holdview;
    }


    private class HoldView extends LinearLayout implements View.OnClickListener {

        private ImageView img_head;
        private TextView tv_book_title;
        private TextView tv_book_author_name;
        private TextView tv_book_recorder_name;
        private TextView tv_book_is_free_listen;
        public long id;
        public boolean is_bundle;

        public HoldView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_picks_editor_detail, this);
            setOrientation(LinearLayout.VERTICAL);
            // The row handles its own taps through its onClick.
            setClickable(true);
            setOnClickListener(this);
            tv_book_title = (TextView) findViewById(R.id.tv_book_title);
            tv_book_author_name = (TextView) findViewById(R.id.tv_book_author_name);
            tv_book_recorder_name = (TextView) findViewById(R.id.tv_book_recorder_name);
            tv_book_is_free_listen = (TextView) findViewById(R.id.tv_book_is_free_listen);
            img_head = (ImageView) findViewById(R.id.img_head);
        }

        public void bindata(Object book) {
            // The book is stored as the tag so the row's onClick can read it later.
            setTag(book);
            final BookEntity mbook = (BookEntity) book;
            tv_book_title.setText(mbook.title);

            // Author and reader are shown in one TextView on two lines, so both author and
            // recorder must be non-null.
            tv_book_author_name.setText(mContext.getString(R.string.author) + ":" + mbook.author.name + "\n" + mContext.getString(R.string.recorder) + ":" + mbook.recorder.name);
            ImageLoaderUtils.display(mContext, img_head, mbook.cover);
            // A new listener is set on every bind so it captures the current book, replacing the
            // one left by the previous row.
            tv_book_is_free_listen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_book_is_free_listen) {
                        if (mbook.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(getContext(), mbook.id, mbook.title, null);
                        } else {
                            // Books that are not bundles start playback through RZBridge.
                            RZBridge.getInstance(mContext).playFMEpisodeService(new PlayEvent(0, mbook.id, "section", "-1"), null);
                            // Unlike the row tap, the bundle branch of this label does not finish
                            // the Activity.
                            if (!MyApplication.getIsPhone(mContext)) {
                                ((Activity) mContext).finish();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // v is this HoldView, so the tag is the book set in bindata.
            BookEntity mbook = (BookEntity) v.getTag();
            if (v.getId() == R.id.tv_book_is_free_listen) {
                return;
            }
            if (mbook.is_bundle) {
                ActivityRequest.goEditorPicksListDetailActivity(mContext, mbook.id, mbook.title, null);
                if (!MyApplication.getIsPhone(mContext)) {
                    ((Activity) mContext).finish();
                }
            } else {
                // This branch runs only when is_bundle is false, so false is what gets passed.
                ActivityRequest.goBookDetailActivity(mContext, mbook.is_bundle, mbook.id, null);
                if (!MyApplication.getIsPhone(mContext)) {
                    ((Activity) mContext).finish();
                }
            }
        }
    }
}
