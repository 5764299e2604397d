/*
 * Lists replies under a review. Each row is a HoldView, a LinearLayout that inflates its own
 * layout and is itself the view handed back for reuse. A row shows the replier, the person replied
 * to, a trimmed timestamp, the content and an avatar. It offers delete only when the logged-in
 * user's nickname equals the replier's. User actions leave as EventBus events: a row tap posts
 * ClickReplayEvent with the position, and a confirmed delete posts DeleteMyReplayEvent with the
 * reply id, leaving the handling to subscribers.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.ClickReplayEvent;
import com.garveto.hdbaiting.eventBus.DeleteMyReplayEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.OvalImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReviewReplayAdapter extends BaseAdapter{

	/**
	 * Starts empty; setData swaps in the caller's list by reference, and the row count comes from
	 * CollectionHelp.getSize.
	 */
	private List<ReplyCommentEntity> replies=new ArrayList<>();
	
	private Context mContext;
    private LoginTo userinfo;
	
	public ReviewReplayAdapter(Context context){
            this.mContext=context;
            // User data is read once here, so a login change after construction is not seen by
            // this adapter.
            userinfo =UserInfoDao.getUserData(mContext);
	}
	public void setData(List<ReplyCommentEntity> replys){
		this.replies=replys;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return CollectionHelp.getSize(replies);
	}

	@Override
	public Object getItem(int arg0) {
		// No item or id lookup is offered; listeners work from the position instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// This adapter only ever returns HoldView rows, so a recycled view can be cast back and
		// rebound.
		HoldView holder=(HoldView) convertView;
		if(holder==null){
			holder=new HoldView(mContext);
		}
		holder.bindata(replies.get(pos));
                
                // The listener is replaced on every bind, so a recycled row posts its current
                // position.
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new ClickReplayEvent(pos));
                    }
                });
		return holder;
	}

	private class HoldView extends LinearLayout{

		private TextView tv_name,tv_name1,tv_date,tv_content,tv_delete;
		private OvalImageView img_head;
		private LinearLayout ll_more;
		public HoldView(Context context) {
			super(context);
			this.setOrientation(LinearLayout.VERTICAL);
			LayoutInflater.from(context).inflate(R.layout.item_book_review_detail, this);
                        tv_delete=findViewById(R.id.tv_delete);
			tv_name=findViewById(R.id.tv_name);
			tv_name1=findViewById(R.id.tv_name1);
			tv_date=findViewById(R.id.tv_date);
			tv_content=findViewById(R.id.tv_content);
			img_head=findViewById(R.id.img_head);
			ll_more=(LinearLayout) findViewById(R.id.ll_more);
		}
		public void bindata(final ReplyCommentEntity r){
			tv_name.setText(r.comment.account.nickname);
			tv_name1.setText(r.reply_to_whom.nickname);
			tv_date.setText(DateHelp.timeTrimMs(r.comment.created_at));
			tv_content.setText(r.comment.content);
			ImageLoaderUtils.displayCircleImg(ReviewReplayAdapter.this.mContext, img_head, r.comment.account.head);
                        // With no user data, the delete button keeps whatever visibility the
                        // layout or an earlier binding left.
                        if(userinfo!=null){
                            // Ownership is decided by nickname equality, not by account id.
                            if(userinfo.account.nickname.equals(r.comment.account.nickname))
                                tv_delete.setVisibility(VISIBLE);
                            else
                                 tv_delete.setVisibility(GONE);
                        
                        }
                        tv_delete.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirmation dialog runs the Runnable on confirm; cancel
                                // gets null.
                                ViewHelp.showAlertDialog(ReviewReplayAdapter.this.mContext,getResources().getString(R.string.tips_confim_del)+"?", getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new DeleteMyReplayEvent(r.id));
                                    }
                                }, null);
                            }
                        });
		}
	}
}
