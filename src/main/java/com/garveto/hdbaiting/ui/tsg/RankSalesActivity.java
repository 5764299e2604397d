/*
 * Shows a book ranking in a pull-to-refresh list, taking its Type from the "typeId" extra and its
 * title from the "title" extra. For Sales, initView asks mSdkPresenter for the ranking, and the
 * callback replaces resoulist and refreshes MAdapter. MAdapter reuses HoldView rows, binds each to
 * one RankSalesTo.Product, and sets a tap action that opens a list detail for bundles and a book
 * detail otherwise. HoldView also wires the try-listen frame and routes its more button to the
 * activity's click handler.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.RankSalesTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.to.RankNewNrrivalsTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RankSalesActivity extends LeftDialogActivity
{
    @BindView(R.id.nav_tv_page_name)
    TextView tvTopTitle;
    @BindView(R.id.nav_tv_back)
    TextView nav_tv_back;
    @BindView(R.id.list)
    PullToRefreshListView listveiw;


    MAdapter mAdapter;
    private int typeId;
    /**
     * Final, so the callback and the adapter always see the same list object; its contents are
     * replaced, never the list itself.
     */
    private final List<Object> resoulist=new ArrayList<Object>();
    private Type type;
    private boolean isLogin;
    /***
     *
     * 分类
     */
    public enum Type {
        NewNrrivals("new_arrivals",R.string.tips_rank_title_new_arrivals),Sales("sales",R.string.tips_rank_title_sales);

        public String typeStr;
        public String title;
        public int titleId;
        private Type(String typeStr,int titleId)
        {
            this.typeStr=typeStr;
            this.titleId=titleId;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = MyApplication.getInstance().checkLogin(mContext);// 获取app的登录状态
    }



    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager)+tvTopTitle.getText();
    }

    private String title;
    @Override
    public void initView() {
        nav_tv_back.setVisibility(View.VISIBLE);
        // The default here is 0, so a missing extra selects NewNrrivals.
        typeId = getIntent().getIntExtra("typeId", 0);
        title = getIntent().getStringExtra("title");
        // The title comes straight from the caller, not from Type.titleId.
        tvTopTitle.setText(title);
        type=Type.values()[typeId];

        mAdapter=new MAdapter();
        this.listveiw.setAdapter(mAdapter);
        // Only Sales starts a request here; for NewNrrivals the list stays empty.
        if(typeId==Type.Sales.ordinal()){  // 畅销
            mSdkPresenter.getRankSales(new DataCallback<RankSalesTo>() {
                @Override
                public void onNext(RankSalesTo rankSalesTo) {
                    resoulist.clear();
                    resoulist.addAll(rankSalesTo.books);
                    mAdapter.notifyDataSetChanged();
                }
            });
            LogUtil.e("------","-------");
        }else if(typeId==Type.NewNrrivals.ordinal()){

        }
    }



    @Override
    public void bindEvent() {
        nav_tv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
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
            HoldView holdView=(HoldView)convertView;
            if(holdView==null)
                holdView=new HoldView(mContext);
            final HoldView finalHoldView = holdView;
            finalHoldView.bindata(resoulist.get(position), position);
            // The id and bundle flag are copied after bindata, so the click listener keeps this
            // row's values when the view is later rebound.
            final String bookId = holdView.id;
            final boolean isBundle = holdView.is_Bounds;
            String name="";
            // The book title is read again from the list entry to pass to the bundle screen; the
            // cast must match type, as in bindata.
            if(type==Type.Sales){
                name = ((RankSalesTo.Product)resoulist.get(position)).book.title;
            }else if(type==Type.NewNrrivals){
                name = ((RankNewNrrivalsTo.Product)resoulist.get(position)).book.title;
            }
            final String finalName = name;
            holdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bundles open the list detail with their title; other books open the book
                    // detail, which here always receives false for isBundle.
                    if (isBundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(mContext,bookId, finalName,null);
                    }else{
                        ActivityRequest.goBookDetailActivity(mContext,isBundle,bookId,null);
                    }

                }
            });

            return holdView;
        }


    }

    /**
     * A ranked book row inflated from item_rank_sales; bindata writes id, is_Bounds, title and
     * cover, and the click handlers read them later, so they reflect the most recent bind.
     */
    private  class HoldView extends LinearLayout{

        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_no;
        private TextView view1;
        private ImageView img_head;
        public String id;
        public boolean is_Bounds;
        private TextView tv_author;
        private TextView tv_recorder;
        private View moreView;
        private View btn_more;
        private FrameLayout tv_try_listen;    //试听按钮
        private FrameLayout tv_go_collect;    //收藏按钮
        private FrameLayout tv_go_share;    //分享按钮
        private TextView tv_item_sales_collect;
        private boolean isCollect;
        public String cover = null;
        public String title = null;

        public HoldView(Context context) {
            super(context);

            this.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.item_rank_sales, this);
            tv_try_listen=(FrameLayout)findViewById(R.id.ff_item_sales_try_listen);
            tv_go_collect=(FrameLayout)findViewById(R.id.ff_item_sales_go_collect);
            tv_go_share=(FrameLayout)findViewById(R.id.ff_item_sales_go_share);
            tv_item_sales_collect=(TextView)findViewById(R.id.tv_item_sales_collect);
            tv_name=(TextView)this.findViewById(R.id.tv_name);
            tv_price=(TextView)this.findViewById(R.id.tv_price);
            tv_no=(TextView)this.findViewById(R.id.tv_no);
            tv_author=(TextView)this.findViewById(R.id.tv_author);
            tv_recorder=(TextView)this.findViewById(R.id.tv_recorder);
            view1=(TextView)this.findViewById(R.id.view1);
            img_head=(ImageView)this.findViewById(R.id.img_head);
            btn_more=this.findViewById(R.id.btn_more);
            // The more button reports to the activity's onClick, which only acts on the back
            // view's id.
            btn_more.setOnClickListener(RankSalesActivity.this);
            moreView=(View)this.findViewById(R.id.view2);
        }


       public  void bindata(Object item, int position) {
            // The tag lets a shared click handler find the row whose more button was pressed.
            btn_more.setTag(this);
            String name=null,head=null;
            if(type==Type.Sales)
            {
                RankSalesTo.Product product = (RankSalesTo.Product) item;
                this.id = product.book.id;
                this.is_Bounds = product.book.is_bundle;
                name = product.book.title;
                head = product.book.cover;
                this.title = product.book.title;
                this.cover = product.book.cover;
                if(product.book!=null){
                    // Author and recorder are set only when author and recorder and both their
                    // names are present; otherwise they are cleared.
                    ImageLoaderUtils.display(mContext, img_head, product.book.cover);
                    view1.setText(getResources().getString(R.string.sale_number));
                    view1.setVisibility(View.GONE);
                    // The sales count and its label are set but hidden.
                    tv_price.setText(""+product.stat.sales);
                    tv_price.setVisibility(View.GONE);
                    isCollect = product.account.is_favorite();
                    if (product.book.recorder != null && product.book.author != null && product.book.author.name != null && product.book.recorder.name != null) {
                        tv_author.setText("作者：" + product.book.author.name);
                        tv_recorder.setText("播音：" + product.book.recorder.name);
                    } else {
                        tv_author.setText("");
                        tv_recorder.setText("");
                    }
                }
                // The collect icon follows the account's favorite flag for this book and is drawn
                // at the start of tv_item_sales_collect.
                Drawable img_collect = getResources().getDrawable(product.account.is_favorite()?R.drawable.a_icon01_collect_click:R.drawable.a_icon01_collect);
                tv_item_sales_collect.setCompoundDrawablesWithIntrinsicBounds(img_collect,null, null, null);

            }
            // Reads id and title from the row's fields at click time; for books that are not
            // bundles a tap does nothing.
            tv_try_listen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(is_Bounds){
                        ActivityRequest.goEditorPicksListDetailActivity(mContext,id, title,null);
                    }
                }
            });


            // Uses the same 1-based, zero-padded number and top-three coloring as the authors
            // ranking: position 2 shows "03" highlighted and position 3 shows "04" in the plain
            // color.
            tv_no.setText((position+1)<10?"0"+(position+1):""+(position+1));
            tv_no.setTextColor(position<3?getResources().getColor(R.color._fa8100):getResources().getColor(R.color._898989));
            tv_name.setText(name);
            switchMore();


        }

        public  void switchMore() {
        }


    }

    private HoldView showMoreHoldView;
    private long showMoreID=-1;

}
