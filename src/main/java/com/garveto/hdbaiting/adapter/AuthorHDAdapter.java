/*
 * Shows an author page as a RecyclerView that has exactly two items once data is set. Position 0
 * is a header with the author's picture, name, product count, credit and a collapsible intro, and
 * position 1 is a book grid. getItemViewType maps the positions to view types 0 and 1,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on the holder
 * class. The intro's expanded state is the adapter field mIsSelected, reset by bindHeads and
 * flipped by the header's details_more click. The type string given to the constructor is passed
 * along when a grid book is opened.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.entity.AuthorDetailEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class AuthorHDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private AuthorDetailEntity mAuthorDetailEntity;
    /**
     * Expand flag for the single header's intro, where true means expanded.
     */
    private boolean mIsSelected = true;
    private String mType;

    public AuthorHDAdapter(Context context,String type) {
        mContext = context;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only types 0 and 1, so the null return for other types is not
        // reached.
        if (viewType == 0) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.personal_head_hd, parent, false);
            holder = new HeadViewHolder(convertView);
        } else if (viewType ==1){
            //部分书籍
            View view = LayoutInflater.from(mContext).inflate(R.layout.grid_book,parent,false);
            holder = new GridViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof HeadViewHolder) {
            bindHeads(mAuthorDetailEntity,(HeadViewHolder) holder1,position);
        }
          else if (holder1 instanceof GridViewHolder){
            bindatas(mAuthorDetailEntity, (GridViewHolder)holder1,position);
        }
    }

    private void bindatas(AuthorDetailEntity mEditorsPicksEntity, GridViewHolder holder1, int position) {
        // A fresh GridAdaper over the author's books is built, four columns wide, each time the
        // grid is bound.
        holder1.gridview.setNumColumns(4);
        GridAdaper gridAdaper = new GridAdaper(R.layout.item_grid_book,mEditorsPicksEntity.books);
        holder1.gridview.setAdapter(gridAdaper);
    }

    private void bindHeads(AuthorDetailEntity mAuthorDetailEntity, HeadViewHolder holder0, int position) {
        // 加载用户头像
        ImageLoaderUtils.displayCircleImg(mContext, holder0.iv_user_details_face, mAuthorDetailEntity.author.head);
        //描述，头衔
        holder0.detail_title.setText(mContext.getString(R.string.author)+mContext.getString(R.string.intro));
        //名字
        holder0.tv_user_details_name.setText(mAuthorDetailEntity.author.name);
        //作品
        holder0.tv_user_details_honor.setText(mContext.getString(R.string.tips_work) + "：" + mAuthorDetailEntity.stat.count_of_product + "      人气：" + mAuthorDetailEntity.stat.credit);
        //简介
        mIsSelected = false;
        holder0.details_more.setSelected(mIsSelected);
        // The description holds line breaks as the literal characters backslash, r, backslash, n.
        // The doubled escaping makes the regex match that text and replace it with a real newline,
        // so stored text like a\r\nb shows as two lines.
        holder0.detail.setText(mAuthorDetailEntity.author.description.replaceAll("\\\\r\\\\n", "\n"));
        // The intro starts collapsed to three lines on each bind. mIsSelected is reset to match,
        // so details_more shows the collapsed state.
        holder0.detail.setLines(3);
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData supplies an entity, then always two: the header and the grid.
        // Passing null to setData empties the list again.
        return mAuthorDetailEntity ==null ? 0 : 2;
    }

    public void setData(AuthorDetailEntity editorsPicksDetailEntity) {
        mAuthorDetailEntity = editorsPicksDetailEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 0;
        }else
            return 1;
    }




    /**
     * Caches the header views and handles the details_more click that expands or collapses the
     * intro.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_user_details_face;
        public TextView tv_user_details_name;
        public TextView tv_user_details_honor;
        public TextView details_more;
        public TextView detail;
        public TextView detail_title;

        public HeadViewHolder(View itemView) {
            super(itemView);
            iv_user_details_face = (ImageView) itemView.findViewById(R.id.iv_user_details_face);
            tv_user_details_name = (TextView) itemView.findViewById(R.id.tv_user_details_name);
            tv_user_details_honor = (TextView) itemView.findViewById(R.id.tv_user_details_honor);
            details_more = (TextView) itemView.findViewById(R.id.details_more);
            detail = (TextView) itemView.findViewById(R.id.detail);
            detail_title = (TextView) itemView.findViewById(R.id.detail_title);

            details_more.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.details_more) {
                // doInBackground does nothing, so the task only defers the toggle to
                // onPostExecute, which runs on the main thread where the TextViews may be touched.
                new AsyncTask<Void, Void, Void>() {

                    private TextView details_more;

                    // Hands the clicked view to the task and returns the task, so that execute can
                    // be chained.
                    public AsyncTask<Void, Void, Void> init(TextView v) {
                        details_more = v;
                        return this;
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);

                        int lines = detail.getLineCount();

                        // The state lives in the outer adapter and is reset to collapsed when the
                        // header is bound.
                        mIsSelected = !mIsSelected;
                        details_more.setSelected(mIsSelected);
                        // Line counts change only when the intro is longer than three lines, and
                        // shorter intros just flip the selected state. If detail reports 7 lines,
                        // a first click after binding sets 7 lines and the next click sets 3
                        // again.
                        if (lines>3){
                            detail.setLines(!mIsSelected ? 3 : (lines));

                        }


                    }
                }.init((TextView) v).execute();
            }
        }
    }
    /**
     * Holds the grid view that bindatas fills.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder{

        GridViewForReferal gridview;
        public GridViewHolder(View itemView) {
            super(itemView);
            gridview = (GridViewForReferal) itemView.findViewById(R.id.gridview);
        }
    }
    /**
     * Grid adapter over raw list items, where entries that are not Books are left unbound. Tapping
     * an item's ll view opens the bundle list for bundles and the book detail for other books,
     * forwarding mType in both cases.
     */
    class GridAdaper extends CommonAdapter {
        public GridAdaper(int layoutId, List mDatas){
            super(AuthorHDAdapter.this.mContext,layoutId, mDatas);
        }
        @Override
        protected void convert(ViewHolder viewHolder, Object item, int position) {
            if (item instanceof AuthorDetailEntity.Books ){
                final AuthorDetailEntity.Books books = (AuthorDetailEntity.Books) item;
                ImageView view = (ImageView) viewHolder.getView(R.id.iv_book_cover);
                ImageLoaderUtils.display3(mContext,view, books.book.cover);
                viewHolder.setText(R.id.tv_book_title,books.book.title);
                viewHolder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (books.book.is_bundle) {
                            ActivityRequest.goEditorPicksListDetailActivity(mContext, books.book.id, books.book.title, mType);
                        } else {
                            ActivityRequest.goBookDetailActivity(mContext, books.book.is_bundle,books.book.id,mType);
                        }
                    }
                });
            }

        }
    }

}
