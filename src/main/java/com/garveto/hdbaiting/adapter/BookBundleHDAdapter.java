/*
 * Shows a book bundle's detail screen as a two-row RecyclerView: row 0 is a header with cover,
 * authors, prices, buy button, playback status and a collapsible description, and row 1 is a
 * four-column grid of the bundle's books. setData stores one BookDetailTo and triggers a full
 * refresh; the row count stays 0 until then, so binding never runs without data. getItemViewType
 * maps position 0 to the header holder and every other position to the grid holder, and
 * onCreateViewHolder inflates the matching layout. Header binding reads the shared PlayManager to
 * tell whether this book is the one loaded for playback. The phone/tablet check from MyApplication
 * decides text styling and which controls appear.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class BookBundleHDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only through setData; every bind reads from it.
     */
    private BookDetailTo mBookDetailTo;
    private Context mContext;
    /**
     * Expanded state of the description, kept on the adapter so a rebound header restores the same
     * state and toggle indicator.
     */
    private boolean mIsSelected = false;
    /**
     * Passed unchanged to the detail screens opened from the grid.
     */
    private String mType;

    public BookBundleHDAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.book_detail_head_hd, parent, false));
        } else if (viewType == 1) {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.grid_book, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            bindHeads(mBookDetailTo, (HeadViewHolder) holder, position);
        } else if (holder instanceof GridViewHolder) {
            bindatas(mBookDetailTo, (GridViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Both rows are always shown once data is set. The header sits at position 0 and the grid
        // at position 1.
        return mBookDetailTo != null ? 2 : 0;
    }

    /**
     * Builds a fresh grid adapter over to.books on each bind, so the grid always reflects the
     * latest BookDetailTo.
     */
    private void bindatas(final BookDetailTo to, final GridViewHolder holder, int position) {

        holder.gridview.setNumColumns(4);
        GridAdaper adaper = new GridAdaper(R.layout.item_grid_book, to.books);
        holder.gridview.setAdapter(adaper);
    }

    /**
     * Replaces the whole detail and redraws both rows. Passing null empties the list.
     */
    public void setData(BookDetailTo detailTo) {
        this.mBookDetailTo = detailTo;
        notifyDataSetChanged();
    }

    /**
     * Fills the header from the detail. The play state, author lists, price rules and section
     * title each depend on the current PlayManager state or the device type.
     */
    private void bindHeads(final BookDetailTo to, final HeadViewHolder holder, int position) {
        // The pause icon and label appear only when this book is the player's current book and it
        // is playing. A paused current book gets the play icon with a fixed resume label. Any
        // other book gets only the play icon.
        if (PlayManager.getInstance().getBookId() == to.book.id) {
            if (PlayManager.getInstance().isPlaying()) {
                holder.book_iv_play.setImageResource(R.drawable.book_pause);
                holder.book_tv_play_now.setText(mContext.getString(R.string.pause));
            } else {
                holder.book_iv_play.setImageResource(R.drawable.book_play);
                holder.book_tv_play_now.setText("继续播放");
            }
        } else {
            holder.book_iv_play.setImageResource(R.drawable.book_play);
        }
        ImageLoaderUtils.display3(mContext, holder.iv_head, to.book.thumbnail);
        holder.tv_title.setText(to.book.title);

        // Both fall back to a fixed placeholder name when their list is empty. Otherwise names are
        // joined with a full-width comma, e.g. authors A, B, C give "A，B，C".
        String anthor = "佚名", recoder = "佚名";
        if (to.book.authors.size() > 0) {
            anthor = to.book.authors.get(0).name;
            for (int i = 1; i < to.book.authors.size(); i++) {
                anthor += "，" + to.book.authors.get(i).name;
            }
        }
        if (to.book.recorders.size() > 0) {
            recoder = to.book.recorders.get(0).name;
            for (int i = 1; i < to.book.recorders.size(); i++) {
                recoder += "，" + to.book.recorders.get(i).name;
            }
        }

        if (MyApplication.getIsPhone(mContext)) {
            holder.tv_author.setText(mContext.getString(R.string.author) + "：" + anthor);
            holder.tv_recoder.setText(mContext.getString(R.string.recorder) + "：" + recoder);
        } else {

            // On tablets the names are wrapped in an orange HTML font tag, rendered through
            // Html.fromHtml.
            holder.tv_author.setText(Html.fromHtml(mContext.getString(R.string.author) + "：<font color='#fa8100' >" + anthor + " </font> "));
            holder.tv_recoder.setText(Html.fromHtml(mContext.getString(R.string.recorder) + "：<font color='#fa8100' >" + recoder + " </font> "));
        }

        // setFlags replaces all paint flags with anti-aliasing plus strike-through, so the old
        // price is drawn crossed out.
        holder.tv_prices.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_prices.setText(String.format(mContext.getString(R.string.old_price), to.pricing.raw_price));
        // The current price is cast to int here, which drops any fraction, e.g. 12.9 shows as 12.
        // The buy button below formats the unconverted value.
        holder.tv_price_now.setText(Html.fromHtml(mContext.getString(R.string.now_price) + "：" + "<font color='#fa8100' >" + ((int) to.pricing.price) + " </font> " + mContext.getString(R.string.lang_bi)));
        holder.book_buy.setText(mContext.getString(R.string.buy) + "\t\t" + mContext.getString(R.string.now_price) + "：" + String.format(mContext.getString(R.string.total_book_price), to.pricing.price));
        // The tag records the button's role. Later steps may overwrite it, so the last matching
        // rule wins.
        holder.book_buy.setTag(R.string.buy);

        // These buy-button rules run only on phones. A free or serialized book turns the button
        // into the tip action. A paid book that is already bought or priced 0 gets a disabled
        // "bought" label and its price lines hidden.
        if (MyApplication.getIsPhone(mContext)) {
            if (to.pricing.is_free || to.book.status.equals(mContext.getResources().getString(R.string.serialize))) { //连载中
                holder.book_buy.setVisibility(View.VISIBLE);
                holder.book_buy.setText(R.string.tip);
                holder.book_buy.setTag(R.string.tip);
            }
            if (!to.pricing.is_free && (to.account.has_purchased || to.pricing.price == 0)) {
                holder.book_buy.setVisibility(View.VISIBLE);
                holder.book_buy.setEnabled(false);
                holder.book_buy.setText(R.string.has_buy);
                holder.tv_prices.setVisibility(View.GONE);
                holder.tv_price_now.setVisibility(View.GONE);
            }
        }
        // Runs on every device after the phone rules, so a serialized book always ends with the
        // serialize tag. It overrides the tip tag set above, e.g. for a free serialized book on a
        // phone.
        if (to.book.status.equals(mContext.getResources().getString(R.string.serialize))) { //连载中
            holder.book_buy.setTag(R.string.serialize);
            holder.iv_status.setImageResource(R.drawable.label_lianzaizhong);
        } else {
            holder.iv_status.setImageResource(R.drawable.label_wanjie);
        }

        // Phones show the menu, play bar and divider lines. Tablets hide only the menu and leave
        // the other views as the layout sets them.
        if (MyApplication.getIsPhone(mContext)) {
            holder.head_menu.setVisibility(View.VISIBLE);
            holder.head_play_bar.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.head_menu.setVisibility(View.GONE);
        }
        // For the current book, the section index comes from the player unless the service is null
        // or reports -1, in which case it is 0. The index is used directly into to.sections.
        if (PlayManager.getInstance().getBookId() == to.book.id) {
            int position1 = 0;
            if (!PlayManager.getInstance().isServiceNull()) {
                if (PlayManager.getInstance().getPosition() != -1) {
                    position1 = PlayManager.getInstance().getPosition();
                }
            }
            if (to.sections != null && to.sections.size() > 0) {
                holder.book_tv_play_section.setText(to.sections.get(position1).section.title);
            }
        } else {
            if (to.sections != null && to.sections.size() > 0) {

                holder.book_tv_play_section.setText(to.sections.get(0).section.title);
            }
        }
        holder.book_iv_like.setSelected(to.account.is_favorite());

        // The count shown is the number of books in the bundle.
        holder.tv_content.setText(String.format(mContext.getString(R.string.total_n_section), to.books.size()));

        holder.details_more.setSelected(mIsSelected);
        // Turns escaped "\r\n" sequences in the description into real line breaks. The text starts
        // collapsed to 3 lines.
        holder.detail.setText(to.book.description.replaceAll("\\\\r\\\\n", "\n"));
        holder.detail.setLines(3);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds the header views. Only the description toggle gets a click listener.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_head;
        ImageView iv_status;
        TextView tv_title, tv_author, tv_recoder, tv_content, tv_prices, tv_price_now;
        TextView book_buy;
        LinearLayout book_like, book_comment, book_share;
        ImageView book_iv_like;
        ImageView book_iv_play;
        TextView book_tv_play_now, book_tv_play_section, book_tv_play_time;
        LinearLayout head_menu, head_play_bar, line1, line2;
        TextView details_more;
        TextView detail;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_recoder = itemView.findViewById(R.id.tv_recoder);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_prices = itemView.findViewById(R.id.tv_prices);
            tv_price_now = itemView.findViewById(R.id.tv_price_now);
            book_buy = itemView.findViewById(R.id.book_buy);
            book_like = itemView.findViewById(R.id.book_like);
            book_iv_like = itemView.findViewById(R.id.book_iv_like);
            book_comment = itemView.findViewById(R.id.book_comment);
            book_share = itemView.findViewById(R.id.book_share);
            book_iv_play = itemView.findViewById(R.id.book_iv_play);
            book_tv_play_now = itemView.findViewById(R.id.book_tv_play_now);
            book_tv_play_section = itemView.findViewById(R.id.book_tv_play_section);
            book_tv_play_time = itemView.findViewById(R.id.book_tv_play_time);
            details_more = itemView.findViewById(R.id.details_more);
            detail = itemView.findViewById(R.id.detail);
            head_menu = itemView.findViewById(R.id.head_menu);
            head_play_bar = itemView.findViewById(R.id.head_play_bar);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            details_more.setOnClickListener(this);
        }

        /**
         * The AsyncTask does no background work. Its onPostExecute runs later on the main thread,
         * after the header has been laid out, so getLineCount gives a real value.
         */
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.details_more:
                    new AsyncTask<Void, Void, Void>() {
                        private TextView details_more = (TextView) v;

                        @Override
                        protected Void doInBackground(Void... params) {
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // With more than 3 lines the description switches between its full
                            // line count and 3, e.g. 7 lines gives 7, then 3. With 3 or fewer
                            // lines only the toggle's selected state flips.
                            int lines = detail.getLineCount();
                            mIsSelected = !mIsSelected;
                            details_more.setSelected(mIsSelected);

                            if (lines > 3) {
                                detail.setLines(mIsSelected ? lines : 3);
                            }
                        }

                    }.execute();
                    break;
                default:
                    break;
            }
        }

        /**
         * Opens the tip screen with the book's id, cover and title from the current detail.
         */
        private void go_tip() {
            ActivityRequest.goTipActivity(mContext, mBookDetailTo.book.id, mBookDetailTo.book.thumbnail, mBookDetailTo.book.title);
        }

        /**
         * A serialized book shows a "cannot buy" message instead of opening the payment screen.
         */
        private void btn_buy() {
            if (mBookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.can_not_buy));
            } else {
                ActivityRequest.goPayBookCouponActivity(mContext, mBookDetailTo.book.id);
            }
        }
    }

    //GridView Adpter----------------------------------------
    class GridAdaper extends CommonAdapter {
        /**
         * Wraps the list-view CommonAdapter, using the outer adapter's context for inflation.
         */
        public GridAdaper(int layoutId, List datas) {
            super(BookBundleHDAdapter.this.mContext, layoutId, datas);
        }

        /**
         * Only BookEntity items are bound, and any other element is left as inflated. Tapping a
         * bundle opens its editor-picks list detail; tapping a single book opens the book detail.
         * Both pass the outer mType.
         */
        @Override
        protected void convert(ViewHolder holder, final Object o, int position) {

            if (o instanceof BookEntity) {
                final BookEntity bookEntity = (BookEntity) o;
                ImageView view = holder.getView(R.id.iv_book_cover);
                ImageLoaderUtils.display3(mContext, view, bookEntity.thumbnail);
                holder.setText(R.id.tv_book_title, bookEntity.title);

                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bookEntity.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(GridAdaper.this.mContext,
                                    bookEntity.id, bookEntity.title, mType);
                        } else {
                            ActivityRequest.goBookDetailActivity(GridAdaper.this.mContext,
                                    bookEntity.is_bundle, bookEntity.id, mType);
                        }
                    }
                });
            }
        }
    }
    /**
     * Holds the single custom grid that lists the bundle's books.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {
        GridViewForReferal gridview;

        public GridViewHolder(View itemView) {
            super(itemView);
            gridview = itemView.findViewById(R.id.gridview);
        }
    }

}
