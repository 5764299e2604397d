/*
 * Binds the list row at view type 5, a grid of editor picks. convert casts the row data to a List
 * of ReferralsTo.Content and gives it to a nested CommonAdapter. Each cell shows either a book or,
 * when book is null, a radio entry, with title, author, recorder, editor text and cover. Taps act
 * only on book entries.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.ItemViewDelegate;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.to.ReferralsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.tsg.ReferralsFragment;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class ReferalEditorItem implements ItemViewDelegate<Object> {
    private Context context;
    private List<ReferralsFragment.ViewType> typeMapPos;

    public ReferalEditorItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only type 5 matches, and typeMapPos must have an entry for every position.
        return typeMapPos.get(position).viewType == 5;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        GridViewForReferal view = (GridViewForReferal) holder.getView(R.id.gridview);
        // One column on phones; other screens keep the column count from the layout.
        if (MyApplication.getIsPhone(context)) {
            view.setNumColumns(1);
        }

        List<ReferralsTo.Content> contant = (List<ReferralsTo.Content>) o;
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_tsg_referrals_redactor, contant) {
            @Override
            protected void convert(ViewHolder viewHolder, Object item, int position) {
                final ReferralsTo.Content o = (ReferralsTo.Content) item;
                viewHolder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
                String name;
                String author;
                String recorder;
                String content;
                String image;
                // Each content item carries either a book or a radio. For a radio the host name
                // fills both the author line and the recorder line, and the radio and its host
                // must be non-null or binding throws.
                if (o.book != null) {
                    name = o.book.title;
                    author = o.book.author.name;
                    recorder = o.book.recorder.name;
                    content = o.content;
                    image = o.book.cover;
                } else {
                    name = o.radio.title;
                    author = o.radio.host.name;
                    recorder = o.radio.host.name;
                    content = o.content;
                    image = o.radio.cover;
                }
                viewHolder.setImageUrl(R.id.img, image);
                // The labels come from localized strings joined to the value with a full-width
                // colon.
                viewHolder.setText(R.id.tv_author, ReferalEditorItem.this.context.getString(R.string.author) + "：" + author);
                viewHolder.setText(R.id.tv_name, name);
                viewHolder.setText(R.id.tv_recorder, ReferalEditorItem.this.context.getString(R.string.recorder) + "：" + recorder);
                viewHolder.setText(R.id.tv_content, content);

                // For a free-listen tap, a bundle opens the editor-picks list. A single book
                // starts playback through RZBridge with a PlayEvent for the book id, without
                // opening a new screen.
                viewHolder.getView(R.id.tv_free_listen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Radio entries have no book, so the tap is ignored.
                        if (o.book == null) {
                            return;
                        }
                        if (o.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(ReferalEditorItem.this.context, o.book.id, o.book.title);
                        } else {
                            RZBridge.getInstance(mContext).playFMEpisodeService(new PlayEvent(0, o.book.id, "section", -1L), null);
                        }
                    }
                });
                // For a tap on the whole cell the bundle rule is the same, but a single book opens
                // its detail screen instead of playing.
                viewHolder.setOnClickListener(R.id.ll, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (o.book == null) {
                            return;
                        }
                        if (o.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(ReferalEditorItem.this.context, o.book.id, o.book.title);
                        } else {
                            ActivityRequest.goBookDetailActivity(ReferalEditorItem.this.context, o.book.is_bundle, o.book.id);
                        }
                    }
                });
            }
        };
        // The inner adapter is rebuilt on every bind and replaces the one set by any earlier row.
        view.setAdapter(adapter);
    }
}
