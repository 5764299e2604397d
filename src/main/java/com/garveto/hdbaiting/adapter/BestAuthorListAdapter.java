/*
 * Binds each EditorsPicksentity to a row showing the book cover, the title and the author and
 * recorder names. Two views in the row open the book.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.ui.ActivityRequest;

import java.util.List;

public class BestAuthorListAdapter extends CommonAdapter {

    public BestAuthorListAdapter(Context context, int layoutId, List mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item, int position) {
        // Each item must be an EditorsPicksentity, and any other type fails this cast.
        final EditorsPicksentity editorsPicksentity = (EditorsPicksentity) item;
        viewHolder.setImageUrl(R.id.img_head,editorsPicksentity.book.cover);
        viewHolder.setText(R.id.tv_book_title,editorsPicksentity.book.title);
        // Author and recorder go on two lines, each after its localized label and a colon.
        viewHolder.setText(R.id.tv_book_author_name,mContext.getString(R.string.author)+":"+editorsPicksentity.book.author.name+"\n"+mContext.getString(R.string.recorder)+":"+editorsPicksentity.book.recorder.name);
        // The free-listen view and the whole ll row run the same navigation. Bundles open the
        // editor picks list with the title, and other books open the book detail screen. Both
        // calls turn the id into a string by concatenation and pass null as the last argument.
        viewHolder.getView(R.id.tv_book_is_free_listen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((EditorsPicksentity)item).book.is_bundle){
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, ((EditorsPicksentity)item).book.id+"", ((EditorsPicksentity)item).book.title,null);
                }else {
                    ActivityRequest.goBookDetailActivity(mContext, ((EditorsPicksentity)item).book.is_bundle,((EditorsPicksentity)item).book.id+"",null);
                }
            }
        });
        viewHolder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((EditorsPicksentity)item).book.is_bundle){
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, ((EditorsPicksentity)item).book.id+"", ((EditorsPicksentity)item).book.title,null);
                }else {
                    ActivityRequest.goBookDetailActivity(mContext, ((EditorsPicksentity)item).book.is_bundle,((EditorsPicksentity)item).book.id+"",null);
                }
            }
        });
    }
}
