/*
 * Renders one referrals row as a grid of book or radio covers. isForViewType claims the positions
 * whose typeMapPos entry has viewType 3. For those rows, convert casts the row data to a list of
 * ReferralsTo.Content and binds it to the row's GridViewForReferal through a new CommonAdapter.
 * Each cell shows a cover, a title and an optional continue mark, plus a host or author line on
 * best_authors rows. Taps open the radio screen, a bundle list, playback or book detail, and
 * typeMapPos must line up index-for-index with the outer list positions.
 */
package com.garveto.hdbaiting.adapter.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 推荐
 */

public class ReferalItem implements ItemViewDelegate<Object> {
    /**
     * Row type per outer adapter position, read at bind time, so both isForViewType and convert
     * index it with the same position.
     */
    private List<ReferralsFragment.ViewType> typeMapPos;
    private Context context;

    public ReferalItem(List<ReferralsFragment.ViewType> typeMapPos, Context context) {
        this.typeMapPos = typeMapPos;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_tsg_referrals;
    }

    /**
     * Set by every isForViewType call.
     */
    ReferralsFragment.ViewType type;

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only the int viewType decides the match here; convert later compares the whole ViewType
        // object against named constants.
        int viewType = typeMapPos.get(position).viewType;
        type = typeMapPos.get(position);
        return viewType == 3;
    }


    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        GridViewForReferal view = holder.getView(R.id.gridview);
        // Three columns on phones, four otherwise; the square cover sizing further down assumes
        // the phone's three columns.
        if (MyApplication.getIsPhone(context)) {
            view.setNumColumns(3);
        } else {
            view.setNumColumns(4);
        }
        // Unchecked cast: rows of type 3 must carry a List of ReferralsTo.Content as their data.
        List<ReferralsTo.Content> contant = (List<ReferralsTo.Content>) data;
        // Captured as final so the cell adapter's inner class can branch on it for every cell.
        final ReferralsFragment.ViewType rowType = typeMapPos.get(position);
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_categoty_detail, contant) {

            @Override
            protected void convert(ViewHolder viewHolder, Object item, int position) {
                final ReferralsTo.Content os = (ReferralsTo.Content) item;
                ImageView img_status = viewHolder.getView(R.id.img_status);
                // Cleared first because cells are reused; without it a recycled cell would keep
                // the previous item's continue mark.
                img_status.setImageDrawable(null);
                viewHolder.setBackgroundRes(R.id.ll,R.drawable.sl_common_selector);
                TextView tv_title = viewHolder.getView(R.id.tv_title);
                TextView tv_content = viewHolder.getView(R.id.tv_content);
                viewHolder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                // No book means a radio item; a bundle opens its list; a single book starts
                // playback straight away.
                viewHolder.getView(R.id.img_go_listen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (os.book == null) {
                            RZBridge.getInstance(mContext).goRadio(context);
                        } else if (os.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, os.book.id, os.book
                                    .title);
                        }else{
                            RZBridge.getInstance(mContext).playFMEpisodeService(new PlayEvent(0, os.book.id, "section", -1L), null);
                        }
                    }
                });
                String itemTitle;
                String itemCoverUrl;
                // A radio takes precedence for title and cover; when radio is null the else branch
                // reads os.book, so every item needs at least one of the two.
                if (os.radio != null) {
                    itemTitle = os.radio.title;
                    itemCoverUrl = os.radio.cover;
                    if (os.book != null && !os.book.isStatusFinal()) img_status.setImageResource(R.drawable.ic_book_state_continue_mark);

                } else {
                    itemTitle = os.book.title;
                    itemCoverUrl = os.book.cover;
                    if (!os.book.isStatusFinal())
                        img_status.setImageResource(R.drawable.ic_book_state_continue_mark);

                }
                tv_title.setText(itemTitle);
                ImageView img_head = (ImageView) viewHolder.getView(R.id.img_head);
                ViewGroup.LayoutParams layoutParams = img_head.getLayoutParams();
                // Example: widthPixels 1080 and dp20px 40 give (1080 − 4×40) / 3 = 306 px square.
                // On tablets the layout's own size is kept.
                if (MyApplication.getIsPhone(context)) {
                    //设置图片的宽度和高度
                    layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 4) / 3;
                    layoutParams.height = (mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dp20px) * 4) / 3;
                }
                img_head.setLayoutParams(layoutParams);
                viewHolder.setImageUrl(R.id.img_head, itemCoverUrl);
                // Only best_authors rows show the second text line; new_arrivals and all other
                // types hide it.
                if (rowType == ReferralsFragment.ViewType.new_arrivals) {
                    tv_content.setVisibility(View.GONE);
                } else if (rowType == ReferralsFragment.ViewType.best_authors) {
                    if (os.radio != null) {
                        // Radio items show the host name; book items show the author name.
                        tv_content.setText(context.getString(R.string.recommend) + "：" + os.radio.host.name);
                    } else tv_content.setText(context.getString(R.string.author) + "：" + os.book.author.name);
                } else {
                    tv_content.setVisibility(View.GONE);
                }
                // Same routing as the listen button, except a plain book opens its detail page
                // instead of playing. is_bundle is always false on that path.
                viewHolder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (os.book == null) {
                            RZBridge.getInstance(mContext).goRadio(context);
                        } else if (os.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context,os.book.id,os.book.title
                            );
                        }else{
                            ActivityRequest.goBookDetailActivity(context, os.book.is_bundle,
                                    os.book.id);
                        }
                    }
                });
            }
        };
        view.setAdapter(adapter);
    }
}
