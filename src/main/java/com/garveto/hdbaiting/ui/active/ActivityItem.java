/*
 * Holds references to one event item's views: cover, title, time, and the collect, like and
 * comment areas with their icons and counts. Fields are public and set directly.
 */
package com.garveto.hdbaiting.ui.active;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活动列表项的视图
 */
public class ActivityItem {

    public  ImageView mCover;
    public  ImageView mIvCollectCount;
    public  ImageView mIvLikeCount;
    public  TextView mTvCollectCount;
    public  TextView mTvLikeCount;
    public  TextView mTvCommentCount;
    public  LinearLayout mLlCollect;
    public  LinearLayout mLlLike;
    public  LinearLayout mLlComment;
    public  TextView title;
    public TextView time;
}
