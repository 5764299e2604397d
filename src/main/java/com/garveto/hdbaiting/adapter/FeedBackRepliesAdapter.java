/*
 * A RecyclerView adapter for one feedback thread: position 0 shows the original feedback and later
 * positions show replies. Rows are read from a map keyed by adapter position, and the row count is
 * the map's size, so keys are expected to run from 0 to size-1. Each row shows its text plus a
 * three-column grid of attached image URLs. Tapping an image opens a GPreviewBuilder preview
 * started from the activity given to setFeedBackRepliesActivity, so that setter must be called
 * before any tap.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garveto.baitingsdk.entity.FeedBackDetailEntity;
import com.garveto.baitingsdk.entity.FeedBackReplyEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.entity.UserViewInfo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.my.mydata.FeedBackRepliesActivity;
import com.garveto.hdbaiting.widget.GridViewForReferal;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedBackRepliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Key is the adapter position: key 0 should map to a FeedBackDetailEntity and other keys to
     * FeedBackReplyEntity. The map is held by reference, so the caller changes it and must notify
     * the adapter.
     */
    Map<Integer,Object> resouceList;

    /**
     * Passed to GPreviewBuilder.from when an image is tapped.
     */
    private FeedBackRepliesActivity feedBackRepliesActivity;
    public void setFeedBackRepliesActivity(FeedBackRepliesActivity feedBackRepliesActivity) {
        this.feedBackRepliesActivity = feedBackRepliesActivity;
    }

    public FeedBackRepliesAdapter(Context context, Map<Integer,Object> resouceList) {
        this.context = context;
        this.resouceList = resouceList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {

        return resouceList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is only produced for position 0 by getItemViewType; all other positions get
        // the reply layout.
        if (viewType==0){
            return new FeedBackDetailViewHolder(mLayoutInflater.inflate(R.layout.item_feed_back_detail,parent,false));
        }else{
            return new FeedBackReliseDetailViewHolder(mLayoutInflater.inflate(R.layout.item_feed_back_reply,parent,false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde1r, int position) {

        // Holders are kept out of the recycled pool, so a view is never rebound with another row's
        // listeners or grid adapter; each bind works on a fresh holder.
        holde1r.setIsRecyclable(false);//禁止复用，每次都使用新的View

        if (holde1r!=null){

            if (holde1r instanceof  FeedBackDetailViewHolder){
                // A value of the wrong type for this position is skipped, so that row stays as the
                // inflated layout.
                if (resouceList.get(position) instanceof FeedBackDetailEntity){

                    final FeedBackDetailEntity en=(FeedBackDetailEntity)resouceList.get(position);
                    FeedBackDetailViewHolder vh=(FeedBackDetailViewHolder)holde1r;
                    // created_at is shown as stored, with no date formatting.
                    vh.tv_time.setText(en.created_at);
                    vh.tv_feed_back_reply_title.setText(en.content);
                    vh.tv_go_reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the feedback screen with the flag true and this thread's
                            // feedback_id.
                            ActivityRequest.goFeedbackActivity(context,true,en.feedback_id);
                        }
                    });

                    final GridViewForReferal mGridView=vh.mGridview;
                    mGridView.setNumColumns(3);
                    // attachments must be non-null; an empty list hides the grid.
                    if (en.attachments.size()>0){
                        mGridView.setVisibility(View.VISIBLE);
                        // A new ImageAdaper is built on every bind, backed by this entity's
                        // attachment URLs.
                        mGridView.setAdapter(new ImageAdaper(context,R.layout.item_feedback_image,en.attachments));
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                //初始化图片集合对象
                                ArrayList<UserViewInfo>  infoList=new ArrayList<>();
                                // The preview list mirrors the grid's order, so the tapped grid
                                // index also indexes infoList.
                                for (int i=0;i<en.attachments.size();i++){
                                    infoList.add(new UserViewInfo(en.attachments.get(i)));
                                }
                                //遍历可见条目的imageView对象
                                for (int i = mGridView.getFirstVisiblePosition(); i < infoList.size(); i++) {
                                    //得到条目的View
                                    View mView = mGridView.getChildAt(i - mGridView.getFirstVisiblePosition());
                                    Rect mRect = new Rect();

                                    if ( mView!=null){
                                        //得到imageview左上角的坐标,mRect.left  mRect.top
                                        ((ImageView)mView.findViewById(R.id.image)).getGlobalVisibleRect(mRect);
                                    }
                                    infoList.get(i).setBounds(mRect);
                                }


                                //初始化图片的查看者
                                GPreviewBuilder.from(feedBackRepliesActivity)
                                        .setData(infoList)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            }
                        });
                    }else{
                        mGridView.setVisibility(View.GONE);
                    }

                }
            }else{
                if (holde1r instanceof  FeedBackReliseDetailViewHolder){
                    if (resouceList.get(position) instanceof FeedBackReplyEntity){
                        // Same as the header branch, but replies use the created, replier and
                        // content fields and have no reply button.
                        final FeedBackReplyEntity en=(FeedBackReplyEntity)resouceList.get(position);
                        FeedBackReliseDetailViewHolder vh=(FeedBackReliseDetailViewHolder)holde1r;
                        vh.tv_time.setText(en.created);
                        vh.tv_feed_back_replier.setText(en.replier);
                        vh.tv_feed_back_reply_cotent.setText(en.content);

                        final GridViewForReferal mGridView=vh.mGridview;
                        mGridView.setNumColumns(3);
                        // An empty attachments list hides the grid; otherwise the same
                        // three-column image preview as the header is set up.
                        if (en.attachments.size()>0){
                            mGridView.setVisibility(View.VISIBLE);
                            mGridView.setAdapter(new ImageAdaper(context,R.layout.item_feedback_image,en.attachments));
                            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    //初始化图片集合对象
                                    final ArrayList<UserViewInfo>  infoList=new ArrayList<>();
                                    for (int i=0;i<en.attachments.size();i++){
                                        infoList.add(new UserViewInfo(en.attachments.get(i)));
                                    }
                                    //遍历可见条目的imageView对象
                                    for (int i = mGridView.getFirstVisiblePosition(); i < infoList.size(); i++) {
                                        //得到条目的View
                                        View mView = mGridView.getChildAt(i - mGridView.getFirstVisiblePosition());
                                        Rect mRect = new Rect();

                                        if ( mView!=null){
                                            //得到imageview左上角的坐标,mRect.left  mRect.top
                                            ((ImageView)mView.findViewById(R.id.image)).getGlobalVisibleRect(mRect);
                                        }
                                        infoList.get(i).setBounds(mRect);
                                    }

                                    //初始化图片的查看者
                                    GPreviewBuilder.from(feedBackRepliesActivity)
                                            .setData(infoList)
                                            .setCurrentIndex(position)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();
                                }
                            });
                        }else{
                            mGridView.setVisibility(View.GONE);
                        }
                    }
                }
            }

        }
    }

    /**
     * Holds the views of the original-feedback row at position 0.
     */
    class FeedBackDetailViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_time;
        public TextView tv_go_reply;
        public TextView tv_feed_back_reply_title;
        public GridViewForReferal mGridview;
        public FeedBackDetailViewHolder(View itemView) {
            super(itemView);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_go_reply=(TextView)itemView.findViewById(R.id.tv_go_reply);
            tv_feed_back_reply_title=(TextView)itemView.findViewById(R.id.tv_feed_back_reply_title);
            mGridview=(GridViewForReferal)itemView.findViewById(R.id.mGridview);
        }
    }

    /**
     * Holds the views of a reply row.
     */
    class FeedBackReliseDetailViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_time;
        public TextView tv_feed_back_replier;
        public TextView tv_feed_back_reply_cotent;
        public GridViewForReferal mGridview;
        public FeedBackReliseDetailViewHolder(View itemView) {
            super(itemView);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_feed_back_replier=(TextView)itemView.findViewById(R.id.tv_feed_back_replier);
            tv_feed_back_reply_cotent=(TextView)itemView.findViewById(R.id.tv_feed_back_reply_cotent);
            mGridview=(GridViewForReferal)itemView.findViewById(R.id.mGridview);
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Position 0 is the original feedback (type 0); every other position is a reply (type 1).
        if (position==0){
            return 0;
        }else{
            return 1;
        }

    }

    /**
     * Grid adapter for one row's attachment URLs; its item layout must contain R.id.image, which
     * the preview click code also reads.
     */
    class ImageAdaper extends CommonAdapter<String>{

        public ImageAdaper(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {

            ImageView img_cover=(ImageView)holder.getView(R.id.image);
            // Loads each URL as a bitmap, center-cropped to fill the cell.
            Glide.with(context)
                    .load(item)
                    .asBitmap()
                    .centerCrop()
                    .into(img_cover);
        }

    }

}
