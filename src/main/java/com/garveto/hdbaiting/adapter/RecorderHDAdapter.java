/*
 * Feeds a RecyclerView with exactly two rows once setData has been called. Position 0 is a header
 * with the recorder's avatar, name, work count, popularity and an expandable description. Position
 * 1 holds a nested four-column grid of the recorder's books. The description's expanded state
 * lives on the adapter in mIsSelected, which the header's click flips and bindHeads reads back.
 * Grid items open detail screens, passing on the type string given at construction.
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

import com.garveto.baitingsdk.entity.RecorderDetailEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.List;

public class RecorderHDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Shared expand flag: written by the header's click task and used by bindHeads to restore the
     * toggle's selected state.
     */
    private boolean mIsSelected = false;

    private RecorderDetailEntity mRecorderDetailEntity;
    private String mType;

    public RecorderHDAdapter(Context mContext,String type) {
        this.mContext = mContext;
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 0 and 1 match getItemViewType: 0 is the header layout, 1 the grid layout.
        if (viewType==0)
            return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.personal_head_hd,parent,false));
        else if (viewType==1)
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.grid_book,parent,false));
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, so each bind method receives the holder type it casts to.
        if (holder instanceof HeadViewHolder) {
            bindHeads(mRecorderDetailEntity, ((HeadViewHolder) holder), position);
        }else if (holder instanceof GridViewHolder){
            bindatas(mRecorderDetailEntity, ((GridViewHolder) holder), position);
        }
    }

    private void bindatas(RecorderDetailEntity mRecorderDetailEntity, GridViewHolder holder, int position) {
        holder.gridview.setNumColumns(4);
        // A new grid adapter over the entity's books is built on every bind of the grid row.
        GridAdaper adaper=new GridAdaper(R.layout.item_grid_book,mRecorderDetailEntity.books);
        holder.gridview.setAdapter(adaper);
    }

    private void bindHeads(RecorderDetailEntity recorderDetailEntity, HeadViewHolder holder,int pos) {
        // The avatar, name and stats read the field, while the description reads the parameter;
        // onBindViewHolder passes the field, so both refer to the same entity.
        ImageLoaderUtils.displayCircleImg(mContext, holder.iv_user_details_face, mRecorderDetailEntity.recorder.head);
        holder.detail_title.setText(mContext.getString(R.string.recorder)+mContext.getString(R.string.intro));
        holder.tv_user_details_name.setText(mRecorderDetailEntity.recorder.name);//播音员
        // Builds "<works label>：<count>      人气：<credit>", where the second label is fixed text.
        holder.tv_user_details_honor.setText(mContext.getString(R.string.tips_work)+"："+mRecorderDetailEntity.stat.count_of_product+"" +
                "      人气："+mRecorderDetailEntity.stat.credit);
        holder.details_more.setSelected(mIsSelected);
        // The regex matches the literal four-character text backslash-r-backslash-n, not real line
        // breaks, so a description stored as "a\r\nb" with literal backslashes shows "a" and "b"
        // on two lines.
        holder.detail.setText(recorderDetailEntity.recorder.description.replaceAll("\\\\r\\\\n","\n"));
        // Each bind starts the description at three lines, whatever the toggle's state.
        holder.detail.setLines(3);
    }

    @Override
    public int getItemCount() {
        // Until setData supplies an entity the list is empty, so neither bind method runs against
        // a null entity.
        return mRecorderDetailEntity==null?0:2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 is treated as the grid row.
        if (position==0)
            return 0;
        else
            return 1;
    }

    /**
     * Replaces the entity and redraws both rows.
     */
    public void setData(RecorderDetailEntity recorderDetailEntity) {
        this.mRecorderDetailEntity=recorderDetailEntity;
        notifyDataSetChanged();
    }

    private class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_user_details_face;
        public TextView tv_user_details_name;
        public TextView tv_user_details_honor;
        public TextView details_more;
        public TextView detail;
        public TextView detail_title;
        public HeadViewHolder(View view) {
            super(view);
            iv_user_details_face = ((ImageView) view.findViewById(R.id.iv_user_details_face));
            tv_user_details_name = ((TextView) view.findViewById(R.id.tv_user_details_name));
            tv_user_details_honor = ((TextView) view.findViewById(R.id.tv_user_details_honor));
            details_more = ((TextView) view.findViewById(R.id.details_more));
            detail = ((TextView) view.findViewById(R.id.detail));
            detail_title = ((TextView) view.findViewById(R.id.detail_title));
            details_more.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.details_more) {
                // doInBackground does nothing, so the task only defers the toggle work to
                // onPostExecute, which runs on the main thread.
                new AsyncTask<Void, Void, Void>() {
                    private TextView details_more;

                    {
                        // Instance initializer capturing the clicked view, the same view as the
                        // holder's details_more.
                        this.details_more = (TextView) v;
                    }


                    @Override
                    protected void onPostExecute(Void result) {// 主线程
                        super.onPostExecute(result);
                        // Example: a 7-line description toggles between 7 and 3 lines on
                        // successive taps; with 3 lines or fewer only the selected state flips and
                        // the height stays.
                        int count = detail.getLineCount();
                        mIsSelected = !mIsSelected;
                        details_more.setSelected(mIsSelected);
                        if (count > 3)
                            detail.setLines(mIsSelected ? count : 3);
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        return null;
                    }
                }.execute();// 后台线程
            }
        }
    }

    private class GridViewHolder extends RecyclerView.ViewHolder {
        GridViewForReferal gridview;
        public GridViewHolder(View view) {
            super(view);
            gridview = (GridViewForReferal) view.findViewById(R.id.gridview);
        }
    }

    /**
     * Raw-typed grid adapter; items that are not Books are left unbound.
     */
    class GridAdaper extends CommonAdapter{

        public GridAdaper(int layoutId, List data) {
            super(RecorderHDAdapter.this.mContext, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            if (item instanceof RecorderDetailEntity.Books){
                final  RecorderDetailEntity.Books bookEntity = (RecorderDetailEntity.Books) item;
                ImageView view = holder.getView(R.id.iv_book_cover);
                ImageLoaderUtils.display3(mContext,view,bookEntity.book.cover);
                holder.setText(R.id.tv_book_title,bookEntity.book.title);
                // The click target is the R.id.ll view in each grid cell; bundles open the
                // picks-list screen with their title, other books open the detail screen.
                holder.setOnClickListener(R.id.ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bookEntity.book.is_bundle){
                            ActivityRequest.goEditorPicksListDetailActivity(mContext,bookEntity.book.id,bookEntity.book.title,mType);
                        }else {
                            ActivityRequest.goBookDetailActivity(mContext, bookEntity.book.is_bundle, bookEntity.book.id,mType);
                        }
                    }
                });
            }
        }
    }
}
