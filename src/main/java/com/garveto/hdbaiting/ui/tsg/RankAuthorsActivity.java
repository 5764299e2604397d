/*
 * Shows one ranking list of people in a pull-to-refresh list, chosen by the "typeId" intent extra,
 * which is read as an ordinal of the nested Type enum. initView sets the title from that type. For
 * Recorder and Listening it also asks mSdkPresenter for the ranking, and each callback replaces
 * the contents of resoulist and tells MAdapter to redraw. MAdapter builds or reuses HoldView rows,
 * and HoldView.bindata reads the shared type field to decide how to cast each entry and which
 * labels to show. Rows of the Recorder and Author types open a detail screen when tapped.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.RankListensTo;
import com.garveto.baitingsdk.to.RankRecordersTo;
import com.garveto.baitingsdk.to.RankSpendsTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.widget.CircleTransform;

import java.util.ArrayList;
import java.util.List;

public class RankAuthorsActivity extends LeftDialogActivity
{
    @BindView(R.id.nav_tv_page_name)
    TextView tvTopTitle;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.list)
    PullToRefreshListView listView;

    private MAdapter mAdapter;
    private int typeId;
    /**
     * Holds the rows of whichever ranking was loaded; its entries are AuthorSimpleEntity or
     * RankListensTo.Person objects depending on type, and bindata casts them back to match.
     */
    private List<Object> resoulist=new ArrayList<>();
    /**
     * Set in initView and read by MAdapter and HoldView on every bind; the adapter is attached
     * just before it is set, which is harmless because the list is still empty then.
     */
    private Type type;
    @Override
    public String setVbText() {
        // Combines the vb_current_pager string with whatever title initView placed in the top bar.
        return getString(R.string.vb_current_pager)+tvTopTitle.getText();
    }

    /***
     *
     * 分类
     */
    public enum Type {
        Recorder("recorder",R.string.recorder),

        Listening("listening",R.string.tips_rank_title_listening),
        Spending("spending",R.string.tips_rank_title_spending),
        Author("author",R.string.tips_rank_title_author);
        public String typeStr;
        public String title;
        public int titleId;
        /**
         * Only typeStr and titleId are filled; title stays null.
         */
        private Type(String typeStr,int titleId)
        {
            this.typeStr=typeStr;
            this.titleId=titleId;
        }

    }




    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        mAdapter=new MAdapter();
        this.listView.setAdapter(mAdapter);

        // type and typeId come from the same extra, so the enum and int comparisons below agree.
        type=Type.values()[getIntent().getIntExtra("typeId",-1)];
        typeId=getIntent().getIntExtra("typeId", -1);
        if(typeId==Type.Author.ordinal())
        {
            tvTopTitle.setText(Type.Author.titleId);

        }else if(typeId==Type.Recorder.ordinal()) {
            // The callback replaces the whole list rather than appending, so a repeated response
            // does not duplicate rows.
            mSdkPresenter.getRankRecorders(new DataCallback<RankRecordersTo>(){
                @Override
                public void onNext(RankRecordersTo to) {
                    resoulist.clear();
                    resoulist.addAll(to.recorders);
                    mAdapter.notifyDataSetChanged();
                }
            });
            tvTopTitle.setText(Type.Recorder.titleId);
        }else if(typeId==Type.Listening.ordinal())
        {
            mSdkPresenter.getRankListens(new DataCallback<RankListensTo>() {
                @Override
                public void onNext(RankListensTo rankListensTo) {
                    resoulist.clear();
                    resoulist.addAll(rankListensTo.persons);
                    mAdapter.notifyDataSetChanged();
                }
            });
            tvTopTitle.setText(Type.Listening.titleId);
        }else if(typeId==Type.Spending.ordinal())
        {

                tvTopTitle.setText(Type.Spending.titleId);
        }

    }

    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
         if(v.getId()== R.id.nav_tv_back){
           exit();
         }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    private  class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows resoulist, which starts empty until a ranking callback fills
            // it.
            return CollectionHelp.getSize(resoulist);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView hands back rows it made earlier, so convertView is either null or a
            // HoldView from this adapter.
            HoldView holdView=(HoldView)convertView;
            if(holdView==null)
                holdView=new HoldView(mContext);
            holdView.bindata(resoulist.get(position), position);
            // The id is copied into a final local after binding, so each listener keeps the id of
            // the row it was made for even after the view is rebound.
            final String id = holdView.authorId;
            // Only Recorder and Author rows get a tap action; they differ only in which detail
            // screen opens, and both pass "tsg" as the last argument.
            if(type==Type.Recorder) {
                holdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goRecorderDetailActivity(mContext,id, "tsg");
                    }
                });
            }else if(type==Type.Author){
                holdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRequest.goAuthorDetailActivity(mContext,id,"tsg");
                    }
                });
            }

            return holdView;
        }

    }

    /**
     * One ranking row inflated from item_rank_authors; it keeps its child views in fields so
     * rebinding does not search the hierarchy again, and it remembers authorId for the tap
     * handler.
     */
    private  class HoldView extends LinearLayout{
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_no;
        private TextView view1;
        private ImageView img_head;
        private TextView tv_money;
        private String authorId;
        public HoldView(Context context) {
            super(context);

            this.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.item_rank_authors,this);
            tv_name=(TextView)this.findViewById(R.id.tv_name);
            tv_price=(TextView)this.findViewById(R.id.tv_price);
            tv_no=(TextView)this.findViewById(R.id.tv_no);
            view1=(TextView)this.findViewById(R.id.view1);
            img_head=(ImageView)this.findViewById(R.id.img_head);
            tv_money=(TextView)this.findViewById(R.id.tv_money);

        }


        /**
         * Fills the row from one resoulist entry; the cast depends on type, so an entry of another
         * class would throw ClassCastException.
         */
        public void bindata( Object item, int position) {
            String name=null,head=null;
            if((type==Type.Recorder)||(type==Type.Author)){
                AuthorSimpleEntity authorSimpleEntity = (AuthorSimpleEntity) item;
                name= authorSimpleEntity.name;
                head= authorSimpleEntity.head;
                // The credit value from the entry's stat is shown as the score; for Recorder both
                // the label and the score are hidden, while for Author they stay visible.
                int rank= authorSimpleEntity.stat.credit;
                if(type==Type.Recorder){
                    view1.setText(getResources().getString(R.string.renqi));
                    view1.setVisibility(GONE);
                    tv_price.setText(""+rank);
                    tv_price.setVisibility(GONE);
                }else{
                    view1.setText(getResources().getString(R.string.renqi));
                    tv_price.setText(""+rank);
                }

                authorId = authorSimpleEntity.id;
            }else if(type==Type.Listening)
            {
                RankListensTo.Person person = (RankListensTo.Person) item;
                name= person.account.nickname;
                head= person.account.head;
                view1.setText(getResources().getString(R.string.listening_time));
                view1.setVisibility(GONE);
                // getTime treats total_listening as seconds; as with the Recorder score, the label
                // and value are set but hidden.
                int numb= person.total_listening;
                tv_price.setText(getTime(numb));
                tv_price.setVisibility(GONE);
            }
            else if(type==Type.Spending)
            {
                // Spending rows show the total next to the 朗币 label in tv_money, and both stay
                // visible.
                RankSpendsTo.Person person = (RankSpendsTo.Person) item;
                name= person.account.nickname;
                head= person.account.head;
                view1.setText(getResources().getString(R.string.pay_time));
                tv_price.setText(""+person.total_spending);
                tv_money.setText("朗币");
            }


            // Rank numbers are 1-based and zero-padded below ten: position 0 shows "01" and
            // position 9 shows "10".
            tv_no.setText((position+1)<10?"0"+(position+1):""+(position+1));
            // The first three rows (positions 0 to 2) use the _fa8100 color and the rest use
            // _898989.
            tv_no.setTextColor(position<3?getResources().getColor(R.color._fa8100):getResources().getColor(R.color._898989));
            // Glide loads the avatar with a loading placeholder, an error image and a
            // CircleTransform crop; the cast needs mContext to be an Activity.
            Glide.with(((Activity)mContext)).load(head).placeholder(R.drawable.ic_bitmap_loading).error(R.drawable.ic_bitmap_load_err).transform(new CircleTransform(mContext)).crossFade().into(img_head);
            tv_name.setText(name);

        }
        /**
         * Splits a count of seconds into parts: iHour holds whole days, iDay the remaining hours,
         * then minutes and seconds. For 90061 each part is 1, giving 1天1时1分1秒. For a non-negative
         * input the hour, minute and second parts are always added, so 59 gives 0时0分59秒, while the
         * day part appears only when it is above zero.
         */
        private String getTime(int time){
            //格式化播放的时间
            String result = ""; //返回的字符串
            int iHour = time / 3600 / 24;
            int iDay = time / 3600;
            iDay = iDay%24;//小时
            int iMinute = time / 60; //转换为分钟
            iMinute = iMinute % 60; //分钟
            int iSecond = time % 60; //剩余秒钟
            if(iSecond >=0)
                result = iSecond + "秒";
            if(iMinute >= 0)
                result = iMinute + "分" + result;

            if(iDay >= 0)
                result = iDay + "时" + result;
            if (iHour>0)
                result = iHour + "天" + result;
            return result;
        }
    }
}
