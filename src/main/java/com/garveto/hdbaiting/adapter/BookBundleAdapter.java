/*
 * Shows one book bundle in a RecyclerView: a header row with the bundle's details, prices, buy
 * button and play control, then one row for each book in the bundle. setData stores a BookDetailTo
 * and refreshes the list, so there are books.size() + 1 rows; position 0 is the header and
 * position n shows books[n - 1]. The header's buy button gets its label, enabled state and a tag
 * from the user's account type, the purchase flag, the free flag and the serialized status; the
 * click handler reads that tag back to choose between buying and the tip screen. Header clicks
 * also drive PlayManager playback and expand or collapse the description, and row clicks open the
 * detail screen of the tapped book.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class BookBundleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Read once in the constructor, so isOrganizational, isOrganizationMember and the VIP label
     * keep using this snapshot until a new adapter is built.
     */
    private LoginTo userinfo;


    public BookBundleAdapter(Context context){
        mContext = context;
        userinfo = UserInfoDao.getUserData(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type comes from getItemViewType: 0 for the header at position 0 and 1 for every
        // book row.
        if (i == 0){
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.book_detail_head, viewGroup, false));
        }else if (i == 1){
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_iv_title, viewGroup, false));
        }
        return null;
    }

    private BookDetailTo bookDetailTo;

    @Override
    public int getItemCount() {
       // The extra row is the header. For example, 4 books give 5 rows: position 0 is the header
       // and positions 1–4 show books 0–3. Before setData is called the count is 0, so no bind
       // runs against a null bookDetailTo.
       return bookDetailTo != null ? bookDetailTo.books.size() +1 : 0;
    }

    /**
     * Replaces the whole data set and redraws every row. Passing null empties the list, because
     * getItemCount then returns 0.
     */
    public void setData(BookDetailTo bookDetailTo){
        this.bookDetailTo = bookDetailTo;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // Chooses the bind by holder class, which matches the view type picked in
         // onCreateViewHolder.
         if (holder instanceof HeadViewHolder){
             bindHeads(bookDetailTo, (HeadViewHolder) holder, position);
         }else if (holder instanceof ItemViewHolder){
             bindatas(bookDetailTo.books,(ItemViewHolder) holder,position);
         }
    }

    private void bindatas(List<BookEntity> bookEntityList, ItemViewHolder holder, int position){
        // Skips the header: adapter position 1 becomes books index 0. This shifted index is also
        // stored as the row's tag, so ItemViewHolder.onClick can index books without any offset.
        position = position -1;
        BookEntity bookEntity = bookEntityList.get(position);
        if (bookEntity != null) {
            holder.item_books.setTag(position);
            holder.tv_name.setText(bookEntity.title);
            // These defaults are shown when a list is empty: a placeholder name, plus the author
            // and recorder labels from string resources.
            String  authors = "佚名" ;
            String  recorders = "佚名" ;
            String  zz = mContext.getString(R.string.author);
            String  yy = mContext.getString(R.string.recorder);
            // The first entry supplies both the first name and the role label, since its title
            // replaces the resource label. Later names are appended after a full-width comma, so
            // the names A, B and C become "A，B，C".
            if ( bookEntity.authors.size() > 0) {
                 authors = bookEntity.authors.get(0).name;
                 zz = bookEntity.authors.get(0).title;
                for (int i = 1; i < bookEntity.authors.size(); i++) {
                    authors += "，" + bookEntity.authors.get(i).name;
                }
            }
            if ( bookEntity.recorders.size() > 0) {
                 recorders = bookEntity.recorders.get(0).name;
                 yy = bookEntity.recorders.get(0).title;
                for (int i = 1; i < bookEntity.recorders.size(); i++) {
                    recorders += "，" + bookEntity.recorders.get(i).name;
                }
            }

            // This test checks the single author and recorder fields, not the lists joined above.
            // If either name is null, both lines fall back to resource text instead of the joined
            // names.
            if (bookEntity.author.name != null && bookEntity.recorder.name != null){
                holder.tv_content.setText( zz+ "：" + authors + "\n" + yy+  "：" + recorders);
            }else {
                holder.tv_content.setText(mContext.getString(R.string.author) + "：" + mContext.getString(R.string.lve) + "\n" + mContext.getString(R.string.recorder) +  "：" + mContext.getString(R.string.lve));
            }
            ImageLoaderUtils.display3(mContext,holder.img_head, bookEntity.thumbnail);

        }

    }

    /**
     * This flag is shared by every header holder, and details_more toggles it. It starts false, as
     * the description starts collapsed to three lines.
     */
    private boolean mIsSelected = false;

    /**
     * The play icon is set only when PlayManager's current book id equals this bundle's id, pause
     * while playing and play otherwise. For any other book the icon is not changed here.
     */
    private void bindHeads(BookDetailTo bookDetailTo, HeadViewHolder holder, int position){
       if (TextUtils.equals(PlayManager.getInstance().getBookId(), bookDetailTo.book.id)){
           if ( PlayManager.getInstance().isPlaying()) {
               holder.book_iv_play.setImageResource(R.drawable.book_pause);
           }else {
               holder.book_iv_play.setImageResource(R.drawable.book_play);
           }
       }
       // 头部详情
        ImageLoaderUtils.display3(mContext,holder.iv_head,bookDetailTo.book.thumbnail);
        holder.tv_title.setText(bookDetailTo.book.title);
        String  authors = "佚名" ;
        String  recorders = "佚名" ;
        String  zz = mContext.getString(R.string.author);
        String  yy = mContext.getString(R.string.recorder);
        // Builds the names the same way as bindatas: the first entry gives the label, and every
        // name is joined with a full-width comma.
        if ( bookDetailTo.book.authors.size() > 0) {
            authors = bookDetailTo.book.authors.get(0).name;
            zz = bookDetailTo.book.authors.get(0).title;
            for (int i = 1; i < bookDetailTo.book.authors.size(); i++) {
                authors += "，" + bookDetailTo.book.authors.get(i).name;
            }
        }
        if ( bookDetailTo.book.recorders.size() > 0) {
            recorders = bookDetailTo.book.recorders.get(0).name;
            yy = bookDetailTo.book.recorders.get(0).title;
            for (int i = 1; i < bookDetailTo.book.recorders.size(); i++) {
                recorders += "，" + bookDetailTo.book.recorders.get(i).name;
            }
        }
        holder.tv_author.setText(zz + "：" + authors);
        holder.tv_recoder.setText(yy+ "：" + recorders);
        // setFlags replaces all paint flags, so anti-aliasing is passed again next to the
        // strike-through flag to keep it.
        holder.tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);     // 添加中划线;
        holder.tv_prices.setText("原价：" + String.format(mContext.getString(R.string.total_book_price), bookDetailTo.pricing.raw_price));  //原价
        // Html.fromHtml renders the font tag, so only the current price number is drawn in that
        // colour.
        holder.tv_price_now.setText(Html.fromHtml(mContext.getString(R.string.now_price)+"："+"<font color='#fa8100' >" + bookDetailTo.pricing.price + " </font> " + mContext.getString(R.string.lang_bi))); //现价
        holder.book_buy.setText(mContext.getString(R.string.buy)+"\t\t" + mContext.getString(R.string.now_price) + "：" + String.format(mContext.getString(R.string.total_book_price), bookDetailTo.pricing.price));
        // Defaults the tag to the buy action. onClick reads this tag, so any branch below that
        // does not set it keeps buy.
        holder.book_buy.setTag(R.string.buy);
        boolean is_free_amount = bookDetailTo.account.has_purchased;
        // Personal accounts that belong to no organization take the first branch. Organizational
        // accounts, and personal accounts with belongs_to set, take the second.
        if (!isOrganizational() && !isOrganizationMember()){
            // Already purchased: the button is disabled and labelled vip_free when the cached user
            // has a vip value, otherwise has_buy. Both price lines are hidden.
            if (is_free_amount) {
                holder.book_buy.setEnabled(false);
                if (userinfo !=null && userinfo.vip != null){
                    holder.book_buy.setText(R.string.vip_free);
                }else {
                    holder.book_buy.setText(R.string.has_buy);
                }
                holder.tv_prices.setVisibility(View.GONE);
                holder.tv_price_now.setVisibility(View.GONE);
            }else {
                // A paid book that is not serialized keeps the buy label and tag. A free or
                // serialized one gets the tip label and tag, so a tap opens the tip screen.
                if (!bookDetailTo.pricing.is_free && !bookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                    holder.book_buy.setText(R.string.buy);
                    holder.book_buy.setTag(R.string.buy);
                } else {
                    holder.book_buy.setText(R.string.tip);
                    holder.book_buy.setTag(R.string.tip);
                }
            }
        }else {
            //团体账户
            if (is_free_amount) {
                holder.book_buy.setEnabled(false);
                holder.book_buy.setText(R.string.organization_mb);
                holder.tv_prices.setVisibility(View.GONE);
                holder.tv_price_now.setVisibility(View.GONE);
            }else {
                // Starts from buy, then a free or serialized book disables the button, gives it
                // its own label and hides both prices. The tag stays buy in those cases.
                holder.book_buy.setText(R.string.buy);
                holder.book_buy.setTag(R.string.buy);
                if(bookDetailTo.pricing.is_free) {
                    holder.book_buy.setEnabled(false);
                    holder.book_buy.setText(R.string.free);
                    holder.tv_prices.setVisibility(View.GONE);
                    holder.tv_price_now.setVisibility(View.GONE);
                } else if (bookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))){
                    holder.book_buy.setEnabled(false);
                    holder.book_buy.setText(R.string.continuing);
                    holder.tv_prices.setVisibility(View.GONE);
                    holder.tv_price_now.setVisibility(View.GONE);
                }
            }
        }

        //连载状态标签
        if (bookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))){
            holder.iv_status.setImageResource(R.drawable.book_tag1);
        }else {
            holder.iv_status.setImageResource(R.drawable.book_tag2);
        }
        //隐藏菜单栏...
        holder.head_menu.setVisibility(View.GONE);
        holder.head_play_bar.setVisibility(View.GONE);
        holder.line1.setVisibility(View.GONE);
        // tv_content in the header shows the book count through the total_n_book format string.
        holder.tv_content.setText(String.format(mContext.getString(R.string.total_n_book),bookDetailTo.books.size()));
        // Restores the shared expand flag, so a rebound header shows the arrow state from the last
        // toggle.
        holder.details_more.setSelected(mIsSelected);
        // After Java and regex escaping, the pattern matches the literal four characters
        // backslash, r, backslash, n. Each match becomes a real line break.
        holder.detail.setText(bookDetailTo.book.description.replaceAll("\\\\r\\\\n","\n"));
    }
    //是否团体账号
    public boolean isOrganizational() {
        // False when there is no user or no account. True only when account_type is exactly
        // "organizational".
        return userinfo != null && userinfo.account != null && userinfo.account.account_type.equals("organizational");
    }

    //是否个人账号及属于团体
    public boolean isOrganizationMember() {
        // True only for a "personal" account whose belongs_to is set.
        return userinfo != null && userinfo.account != null && userinfo.account.account_type.equals("personal") && userinfo.account.belongs_to != null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position is a book row, matching the +1 in
        // getItemCount.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * An inner class, so every click reads the adapter's current bookDetailTo and mContext rather
     * than values captured at bind time.
     */
    private class  HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_head;
        public TextView tv_title;
        public TextView tv_author;
        public TextView tv_recoder;
        public TextView tv_content;
        public TextView tv_prices;
        public TextView tv_price_now;
        public TextView book_buy;
        public ImageView iv_status;

        public LinearLayout book_like;
        public ImageView book_iv_like;  // 喜欢
        public LinearLayout book_comment; // 评论
        public LinearLayout book_share; //分享

        public ImageView book_iv_play; //播放
        public TextView book_tv_play_now;
        public TextView book_tv_play_section;
        public TextView book_tv_play_time;

        public TextView details_more; //显示更多
        public TextView detail;  //介绍

        public LinearLayout head_menu; //顶部菜单栏
        public LinearLayout head_play_bar; //播放栏
        public LinearLayout line1,line2;
        public HeadViewHolder(View view) {
            super(view);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_author = (TextView) view.findViewById(R.id.tv_author);
            tv_recoder = (TextView) view.findViewById(R.id.tv_recoder);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_prices = (TextView) view.findViewById(R.id.tv_prices);
            tv_price_now = (TextView) view.findViewById(R.id.tv_price_now);
            book_buy = (TextView) view.findViewById(R.id.book_buy);

            book_like = (LinearLayout) view.findViewById(R.id.book_like);
            book_iv_like = (ImageView) view.findViewById(R.id.book_iv_like);
            book_comment = (LinearLayout) view.findViewById(R.id.book_comment);
            book_share = (LinearLayout) view.findViewById(R.id.book_share);

            book_iv_play = (ImageView) view.findViewById(R.id.book_iv_play);
            book_tv_play_now= (TextView) view.findViewById(R.id.book_tv_play_now);
            book_tv_play_section = (TextView) view.findViewById(R.id.book_tv_play_section);
            book_tv_play_time = (TextView) view.findViewById(R.id.book_tv_play_time);

            details_more = (TextView) view.findViewById(R.id.details_more);
            detail = (TextView) view.findViewById(R.id.detail);

            head_menu  = (LinearLayout) view.findViewById(R.id.head_menu);
            head_play_bar = (LinearLayout) view.findViewById(R.id.head_play_bar);

            line1   = (LinearLayout) view.findViewById(R.id.line1);
            line2   = (LinearLayout) view.findViewById(R.id.line2);

            // All registered views share this holder's onClick, which branches on the clicked
            // view's id.
            book_like.setOnClickListener(this);
            book_comment.setOnClickListener(this);
            book_share.setOnClickListener(this);
            book_iv_play.setOnClickListener(this);
            book_buy.setOnClickListener(this);
            details_more.setOnClickListener(this);
        }

        private void go_tip() {
            // Opens the tip screen with the bundle's id, thumbnail and title.
            ActivityRequest.goTipActivity(mContext,bookDetailTo.book.id, bookDetailTo.book.thumbnail,bookDetailTo.book.title);
        }

        private void btn_buy() {
            // A serialized bundle shows the can_not_buy tip. Otherwise the coupon payment screen
            // opens for this book id.
            if (bookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))){
                ViewHelp.showTips(mContext,mContext.getResources().getString(R.string.can_not_buy));
            }else {
                ActivityRequest.goPayBookCouponActivity(mContext, bookDetailTo.book.id);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.book_buy:
                    // The stored underage flag defaults to false. When it is true, the tip is
                    // shown and neither buy nor tip runs.
                    if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                        ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                        return;
                    }
                    // The tag holds a string resource id set in bindHeads. Unboxing compares it
                    // with R.string.buy and R.string.tip, and any other value does nothing.
                    Integer integer = (Integer) v.getTag();
                    if (integer == R.string.buy){
                        btn_buy();
                    }else if (integer == R.string.tip){
                        go_tip();
                    }
                    break;
                case R.id.book_comment://评论
                   // NOT_NETWORK is treated as offline, so the comment screen is not opened.
                   if (NetworkHelper.getInstance(mContext).getStatus() != NetworkHelper.NOT_NETWORK){
                       ActivityRequest.goReViewCommentsActivity(mContext, Type.book,bookDetailTo.book.id);
                   }else {
                       ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                   }
                   break;
                case  R.id.book_iv_play: //播放
                    // With no playback service, the bundle's first section starts. This case and
                    // the different-book case below both read sections.get(0), so they need at
                    // least one section.
                    if (PlayManager.getInstance().isServiceNull()) {
                        PlayManager.getInstance().playSection(bookDetailTo.book.id, bookDetailTo.sections.get(0).section.id);
                    }else {
                       String book_id =  PlayManager.getInstance().getBookId();
                       // For the same book, a tap flips the icon right away and pauses or resumes.
                       // For another book, playback of this bundle's first section starts instead.
                       if (bookDetailTo.book.id.equals(book_id)){
                           if (PlayManager.getInstance().isPlaying()) {
                               book_iv_play.setImageResource(R.drawable.book_play);
                               PlayManager.getInstance().pause(true);
                           }else {
                               book_iv_play.setImageResource(R.drawable.book_pause);
                               PlayManager.getInstance().rePlay();
                           }
                       }else {
                           PlayManager.getInstance().playSection(bookDetailTo.book.id, bookDetailTo.sections.get(0).section.id);
                       }
                    }
                    break;
                case  R.id.details_more: //查看更多
                    // The background step does nothing. onPostExecute runs on the main thread once
                    // it finishes, so the toggle happens after this click handler has returned.
                    new AsyncTask<Void, Void,Void>() {
                        private TextView details_more = (TextView) v;

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // When detail has more than three lines, expanding shows all of them
                            // and collapsing limits it to three; with 7 lines it switches between
                            // 7 and 3. With three or fewer lines, only the arrow's selected state
                            // changes.
                            int line = detail.getLineCount();
                            // Flips the adapter-wide flag, so other header holders pick up the new
                            // state at their next bind.
                            mIsSelected = !mIsSelected;
                            details_more.setSelected(mIsSelected);
                            if (line > 3){
                                detail.setLines(mIsSelected ? line : 3);
                            }
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            return null;
                        }
                    }.execute();
                    break;
            }
        }
    }

    /**
     * A book row. Its only click target is the row container, whose tag is the books index.
     */
    private class  ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public  ImageView img_head;
        public TextView tv_name;
        public TextView tv_content;
        public RelativeLayout item_books;

        public ItemViewHolder(View view){
         super(view);
         img_head = (ImageView) view.findViewById(R.id.img_head);
         tv_name  = (TextView) view.findViewById(R.id.tv_name);
         tv_content  = (TextView) view.findViewById(R.id.tv_content);
         item_books = (RelativeLayout) view.findViewById(R.id.item_books);
         item_books.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

                if (v.getId() == R.id.item_books){
                    // The tag is the books index set in bindatas, already shifted past the header,
                    // so it indexes bookDetailTo.books directly.
                    int position = (int) v.getTag();
                    ActivityRequest.goBookDetailActivity(mContext,false,bookDetailTo.books.get(position).id,null);
                }
        }
    }
}
