/*
 * Feeds image URLs to a banner RecyclerView. Each row loads the URL for its position into an
 * ImageView through ImageLoaderUtils and reports taps to an optional BannerLayout item listener. A
 * null URL list gives zero rows, and an empty list leaves binding with nothing to do.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.library.banner.BannerLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private List<String> urlList;
    private Context context;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent but without attaching, so the item gets the parent's layout
        // params and RecyclerView adds it itself.
        return new MzViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int postion) {
        if (urlList != null && !urlList.isEmpty()) {
            // The position is wrapped into the list range with modulo; for example, with 3 URLs,
            // position 7 maps to 1. The wrapped index is also what the click listener receives.
            final int realPosition = postion % urlList.size();
            LogUtil.e("webbanneradapter","urlList == "+urlList.size());
            LogUtil.e("webbanneradapter","position == "+postion);
            LogUtil.e("webbanneradapter","P == "+realPosition);
            String url = urlList.get(realPosition);
            ImageLoaderUtils.display(context,holder.imageView,url);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect; with none set, the tap is ignored.
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(realPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (urlList != null) {
            return urlList.size();
        }
        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        MzViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }
}
