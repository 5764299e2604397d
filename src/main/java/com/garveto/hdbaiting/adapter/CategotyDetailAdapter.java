/*
 * Binds category detail rows through CommonAdapter's convert hook for two item types,
 * CategotyDetailAllTo and CategotyDetailTo.Product. Each type wraps a book with a cover, title, id
 * and bundle flag. Both branches bind the cover and title and install two click handlers, and a
 * handler acts only when NetworkHelper reports a connection. The listen button plays a regular
 * book from its start through the bridge, or opens the bundle list for a bundle. The cover opens
 * either the bundle list or the book detail screen. Items of any other type are left unbound.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.ViewHolder;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;

import java.util.List;

public class CategotyDetailAdapter extends CommonAdapter {

    /**
     * The raw list is handed to CommonAdapter as is. Each item's concrete type is checked only
     * when its row is bound.
     */
    public CategotyDetailAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final Object item, int position) {

        if (item instanceof CategotyDetailAllTo) {
            final CategotyDetailAllTo categotyDetailAll = ((CategotyDetailAllTo) item);
            ImageView img_head = (ImageView) viewHolder.getView(R.id.img_head);
            ViewGroup.LayoutParams layoutParams = img_head.getLayoutParams();
            img_head.setLayoutParams(layoutParams);

            viewHolder.setImageUrl(R.id.img_head, ((CategotyDetailAllTo) item).book.cover);
            viewHolder.setText(R.id.tv_content, ((CategotyDetailAllTo) item).book.title);
            viewHolder.setText(R.id.tv_content, ((CategotyDetailAllTo) item).book.title);
            // tv_title is hidden only in this branch; the Product branch never changes its
            // visibility.
            viewHolder.getView(R.id.tv_title).setVisibility(View.GONE);
            // The status is compared with the localized R.string.over text. A match shows the end
            // mark, and any other status shows the continue mark. A null status would throw
            // NullPointerException here.
            if (categotyDetailAll.book.status.equals(mContext.getString(R.string.over))) {
                viewHolder.setImageResource(R.id.img_status,R.drawable.ic_book_state_end_mark);
            } else {
                viewHolder.setImageResource(R.id.img_status,R.drawable.ic_book_state_continue_mark);
            }

            // Tapping the listen button while offline does nothing and shows no message.
            viewHolder.getView(R.id.img_go_listen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkHelper.getInstance(MyApplication.getInstance())
                            .getStatus()
                            != NetworkHelper.NOT_NETWORK) {

                        if (((CategotyDetailAllTo) item).book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(
                                    mContext,
                                    ((CategotyDetailAllTo) item).book.id,
                                    ((CategotyDetailAllTo) item).book.title);
                        } else {
                            // Plays from offset 0 with the book id, passing -1L as the last
                            // PlayEvent argument and null as the second argument to
                            // playFMEpisodeService.
                            RZBridge.getInstance(mContext)
                                    .playFMEpisodeService(
                                            new PlayEvent(0, ((CategotyDetailAllTo) item).book.id,
                                                    "section",
                                                    -1L),null);
                        }
                    }
                }
            });

            // Tapping the cover is checked for a connection in the same way as the listen button.
            viewHolder.setOnClickListener(R.id.img_head, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetworkHelper.getInstance(MyApplication.getInstance())
                                    .getStatus()
                                    != NetworkHelper.NOT_NETWORK) {
                                if (((CategotyDetailAllTo) item).book.is_bundle) {
                                    ActivityRequest.goEditorPicksListDetailActivity(mContext,
                                            ((CategotyDetailAllTo) item).book.id,
                                            ((CategotyDetailAllTo) item).book.title);
                                } else {
                                    // This branch is reached only when is_bundle is false, so the
                                    // flag passed here is always false.
                                    ActivityRequest
                                    .goBookDetailActivity(mContext,
                                            (((CategotyDetailAllTo) item).book.is_bundle),
                                            ((CategotyDetailAllTo) item).book.id);
                                }
                            }
                        }
                    });
        }

        // Product items are bound more simply than CategotyDetailAllTo items: the status mark and
        // the tv_title visibility are left as they were.
        if (item instanceof CategotyDetailTo.Product) {
            CategotyDetailTo.Product productBook = (CategotyDetailTo.Product) item;
            viewHolder.setImageUrl(R.id.img_head, productBook.book.cover);
            viewHolder.setText(R.id.tv_content, productBook.book.title);
            viewHolder.getView(R.id.img_go_listen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkHelper.getInstance(MyApplication.getInstance())
                            .getStatus()
                            != NetworkHelper.NOT_NETWORK) {
                        // Bundles open the editor-picks list screen, titled with the book title,
                        // instead of playing.
                        if (((CategotyDetailTo.Product) item).book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(
                                    mContext,
                                    ((CategotyDetailTo.Product) item).book.id,
                                    ((CategotyDetailTo.Product) item).book.title);
                        } else {
                            // Starts playback exactly as the CategotyDetailAllTo branch does, from
                            // offset 0 with -1L.
                            RZBridge.getInstance(mContext)
                                    .playFMEpisodeService(
                                            new PlayEvent(0, ((CategotyDetailTo.Product) item).book.id,
                                                    "section",
                                                    -1L),null);
                        }
                    }
                }
            });
            viewHolder.setOnClickListener(R.id.img_head, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkHelper.getInstance(MyApplication.getInstance())
                            .getStatus()
                            != NetworkHelper.NOT_NETWORK) {
                        if (((CategotyDetailTo.Product) item).book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(mContext,
                                    ((CategotyDetailTo.Product) item).book.id,
                                    ((CategotyDetailTo.Product) item).book.title);
                        } else {
                            // As in the other branch, is_bundle is false on this path.
                            ActivityRequest
                            .goBookDetailActivity(mContext,
                                    (((CategotyDetailTo.Product) item).book.is_bundle),
                                    ((CategotyDetailTo.Product) item).book.id);
                        }
                    }
                }
            });
        }

    }

}
