/*
 * Feeds a RecyclerView on the VIP center screen from a list of entities. Each entity is shown
 * either as a benefits card with detail and open buttons or as a titled grid of book covers.
 * getItemViewType maps the entity's display_type to an ITEM_TYPE ordinal, onCreateViewHolder
 * inflates a phone or tablet layout for that type, and onBindViewHolder fills the holder from the
 * entity at the same position. Each time a grid row is bound it gets a fresh inner GridAdaper over
 * that entity's books, and taps open other screens through ActivityRequest.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class VipSubscriptionBenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<VipSubscriptionCenterEntity> list;
    /**
     * Read once when the adapter is built and used only for benefit layouts. Grid rows ask
     * MyApplication again at create and bind time.
     */
    boolean isPhone;

    public VipSubscriptionBenefitAdapter(Context context, List<VipSubscriptionCenterEntity> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
        isPhone = MyApplication.getIsPhone(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any display_type other than the two known values falls to 0. That equals BENEFIT's
        // ordinal, so the row renders as a benefits card.
        String itemType = list.get(position).display_type;

        switch (itemType) {
            case "benefit":
                return ITEM_TYPE.BENEFIT.ordinal();
            case "grid":
                return ITEM_TYPE.GRID.ordinal();

            default:
                return 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types are matched by enum ordinal on both sides. Reordering ITEM_TYPE keeps the known
        // types consistent but changes which layout the default 0 from getItemViewType maps to.
        if (viewType == ITEM_TYPE.BENEFIT.ordinal()) {
            if (isPhone)
                return new BenefitsHolder(mLayoutInflater.inflate(R.layout.item_vip_center_benefit, parent, false));
            else
                return new BenefitsHolder(mLayoutInflater.inflate(R.layout.item_vip_center_benefit_hd, parent, false));

        } else if (viewType == ITEM_TYPE.GRID.ordinal()) {
            if (MyApplication.getIsPhone(context))
                return new GirdViewHolder(mLayoutInflater.inflate(R.layout.channel_grid, parent, false));
            else
                return new GirdViewHolder(mLayoutInflater.inflate(R.layout.vip_books_grid, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LogUtil.e("GirdViewHolder","111");
        if (holder != null) {
            if (holder instanceof GirdViewHolder) {
                GirdViewHolder gridHolder = (GirdViewHolder) holder;
                GridViewForReferal mGridView =gridHolder.mGridView;
                if (MyApplication.getIsPhone(context)) {
                    // Three columns on phones and four on tablets, matching the divisors
                    // GridAdaper uses to size each cover.
                    mGridView.setNumColumns(3);
                } else {
                    mGridView.setNumColumns(4);
                }
                final VipSubscriptionCenterEntity channelSectionEntity = list.get(position);
                // Holders are recycled across rows, so the previous row's adapter and title bar
                // are cleared first. Without this, a row with no books or no title would keep
                // showing the old ones.
                mGridView.setAdapter(null);
                gridHolder.rl_title.setVisibility(View.GONE);
                if (channelSectionEntity.content != null) {
                    List<BookDetailTo> bookDetailToList = channelSectionEntity.content.books;
                    // A null or empty book list binds nothing, so the row shows an empty grid
                    // with its title hidden.
                    if (bookDetailToList != null && bookDetailToList.size() != 0) {
                        mGridView.setAdapter(new GridAdaper(context, R.layout.item_categoty_detail, bookDetailToList));
                        // The title bar, logo and more label are set up only when the entity asks
                        // for a title and has at least one book.
                        if (channelSectionEntity.title_shown) {
                            gridHolder.title.setText(channelSectionEntity.title);
                            gridHolder.rl_title.setVisibility(View.VISIBLE);
                            gridHolder.rl_title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The destination is chosen by comparing the title text to the
                                    // localized new-books string. A title that differs from it in
                                    // any way opens the general VIP books screen instead.
                                    if (channelSectionEntity.title.equals(context.getString(R.string.vip_new_books))) {
                                        ActivityRequest.goVipNewBooksActivity(context);

                                    } else {
                                        ActivityRequest.goVipBooksActivity(context);

                                    }
                                }
                            });

                            gridHolder.image_logo.setImageResource(channelSectionEntity.logo);
                            gridHolder.img_more.setVisibility(View.VISIBLE);
                        } else {
                            gridHolder.rl_title.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (holder instanceof BenefitsHolder) {
                BenefitsHolder benefitsHolder = (BenefitsHolder) holder;
                // Listeners are reassigned on every bind, replacing the ones set for the holder's
                // previous row.
                benefitsHolder.go_vip_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goVipSubscribtionDetailActivity(context);
                    }
                });
                benefitsHolder.open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.getVipSubscribtionActivity(context);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the views of a grid row. The id lookups run once per holder, not on every bind.
     */
    class GirdViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image_logo;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;
        TextView img_more;

        public GirdViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) itemView.findViewById(R.id.mGridview);
            img_more = (TextView) itemView.findViewById(R.id.img_more);
        }
    }

    class BenefitsHolder extends RecyclerView.ViewHolder {
        private TextView go_vip_detail;
        private Button open;

        public BenefitsHolder(View itemView) {
            super(itemView);
            go_vip_detail = (TextView) itemView.findViewById(R.id.go_vip_detail);
            open = (Button) itemView.findViewById(R.id.btn_open);
        }
    }

    /**
     * Constants whose ordinals serve as RecyclerView view types: BENEFIT is 0 and GRID is 1.
     */
    public static enum ITEM_TYPE {
        BENEFIT,
        GRID

    }

    /**
     * Inner list adapter that binds each BookDetailTo to a cover cell. Items of any other type get
     * only the background selector.
     */
    class GridAdaper extends CommonAdapter {

        public GridAdaper(Context context, int layoutId, List mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            holder.setBackgroundRes(R.id.ll, R.drawable.sl_common_selector);
            if (item instanceof BookDetailTo) {
                final BookDetailTo bookDetail = (BookDetailTo) item;
                String cover = bookDetail.book.cover;
                ImageView imageView = (ImageView) holder.getView(R.id.img_head);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Cover size comes from the full screen width in pixels, not from the grid's own
                // width.
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                Resources resources = mContext.getResources();
                if (MyApplication.getIsPhone(context)) {
                    // square cover, 3 columns
                    layoutParams.width = (width - 4 * resources.getDimensionPixelSize(R.dimen.dp10px)) / 3;
                    layoutParams.height = (width - 4 * resources.getDimensionPixelSize(R.dimen.dp10px)) / 3;
                } else {
                    // square cover, 4 columns
                    layoutParams.width = (width - 5 * resources.getDimensionPixelSize(R.dimen.dp20px) - resources.getDimensionPixelSize(R.dimen.dp128px) - (width - resources.getDimensionPixelSize(R.dimen.dp128px)) * 2 / 5) / 4;
                    layoutParams.height = (width - 5 * resources.getDimensionPixelSize(R.dimen.dp20px) - resources.getDimensionPixelSize(R.dimen.dp128px) - (width - resources.getDimensionPixelSize(R.dimen.dp128px)) * 2 / 5) / 4;
                }

                imageView.setLayoutParams(layoutParams);

                holder.getView(R.id.img_go_listen).setVisibility(View.GONE);

                // The thumbnail is preferred, and the full cover is used only when the thumbnail
                // is null.
                if (bookDetail.book.thumbnail != null) {
                    holder.setImageUrl(R.id.img_head, bookDetail.book.thumbnail);
                } else {
                    holder.setImageUrl(R.id.img_head, bookDetail.book.cover );
                }
                holder.setText(R.id.tv_title, bookDetail.book.title);
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bundles open the editor-picks list detail screen, and single books open
                        // the book detail screen.
                        if (bookDetail.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(context, bookDetail.book.id, bookDetail.book.title, "my");
                        } else
                            ActivityRequest.goBookDetailActivity(context, bookDetail.book.is_bundle, bookDetail.book.id, "my");
                    }
                });
            }
        }
    }
}
