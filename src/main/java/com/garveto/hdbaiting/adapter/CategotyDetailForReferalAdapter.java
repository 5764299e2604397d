/*
 * Fills the rows of a category book list through CommonAdapter, supporting two item shapes:
 * CategotyDetailAllTo and CategotyDetailTo.Product. For each shape, convert shows the cover, the
 * title and an author/recorder summary, then stores the item as the tag of the row's rl_search
 * view. The shared onClick reads that tag back and opens either a list or a single-book detail
 * screen, always passing "categary" as the source. Login state and user data are read once, in the
 * constructor.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.to.CategotyDetailAllTo;
import com.garveto.baitingsdk.to.CategotyDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.List;

public class CategotyDetailForReferalAdapter extends CommonAdapter implements View.OnClickListener {

    public static final Integer ITEM_BOOK_COLLECT = 1;
    public static final Integer ITEM_BOOK_COLLECT_CANCEL = 2;
    /**
     * None of these three constants is referenced in this class.
     */
    public static final Integer SHAER = 3;
    private boolean isLogin;
    private LoginTo userinfo;
    private ColorStateList text_color_like,
            text_color_like_p;
    IActivityOnclickListener listener;
    /**
     * Returns true only when a user is logged in and their account type is "organizational", and
     * in that case a tip is shown as well. It returns false when nobody is logged in.
     */
    public boolean isOrganizational(){
        if (userinfo != null && userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(mContext,mContext.getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }
    public void setListener(IActivityOnclickListener listener) {
        this.listener = listener;
    }
    /**
     * userinfo is loaded only when checkLogin reports a logged-in user; otherwise it stays null.
     */
    public CategotyDetailForReferalAdapter(Context context, int mLayoutId, List data) {
        super(context, mLayoutId, data);
        isLogin = MyApplication.getInstance().checkLogin(context);
        if(isLogin){
            userinfo = UserInfoDao.getUserData(context);
        }
        // The two color lists are loaded here, though this class never reads them.
        text_color_like = mContext.getResources().getColorStateList(R.color.sl_textcolor_898989_fa8100);
        text_color_like_p = mContext.getResources().getColorStateList(R.color.sl_textcolor_fa8100_898989);

    }


    @Override
    protected void convert(ViewHolder holder, Object to, int position) {
        // The two instanceof checks are independent, so an item that matches neither leaves the
        // row's views as they were when last bound.
        if (to instanceof CategotyDetailAllTo) {
            CategotyDetailAllTo item = (CategotyDetailAllTo) to;
            ImageLoaderUtils.display3(mContext, (ImageView) holder.getView(R.id.iv_search_book_img), item.book.cover);
            holder.setText(R.id.tv_search_book_name, item.book.title );


            // The default name is used when a list is empty. Each list's first entry supplies its
            // label, and the names are joined with a full-width comma.
            String author = "佚名";
            String author_title= mContext.getString(R.string.author);
            String recorders_title = mContext.getString(R.string.recorder);
            String recorders = "佚名";

            if (item.book.authors.size()>0){
                author = item.book.authors.get(0).name;
                author_title = item.book.authors.get(0).title;
                for (int i = 1 ;i<item.book.authors.size();i++){
                    author =author+"，"+item.book.authors.get(i).name;
                }
            }
            if (item.book.recorders.size()>0){
                recorders = item.book.recorders.get(0).name;
                recorders_title = item.book.recorders.get(0).title;
                for (int i = 1 ;i<item.book.recorders.size();i++){
                    recorders =recorders+"，"+item.book.recorders.get(i).name;
                }
            }



            // An ASCII colon separates each label from its names.
            holder.setText(R.id.tv_search_book_author,  author_title+ ":" + author + "\n" +
                    recorders_title+ ":"+ recorders);

            // onClick reads this tag back to decide which screen to open.
            holder.setTag(R.id.rl_search, item);
            holder.getView(R.id.rl_search).setOnClickListener(this);

        }
        if (to instanceof CategotyDetailTo.Product) {
            CategotyDetailTo.Product item = (CategotyDetailTo.Product) to;
            // With no book, the cover and title are left as they were, while the author line falls
            // back to the default name and labels.
            if (item.book !=null){
                ImageLoaderUtils.display3(mContext, (ImageView) holder.getView(R.id.iv_search_book_img), item.book.cover);
                holder.setText(R.id.tv_search_book_name, item.book.title );
            }

            String author = "佚名";
            String author_title= mContext.getString(R.string.author);
            String recorders_title = mContext.getString(R.string.recorder);
            String recorders = "佚名";
            if (item.book != null && item.book.authors.size()>0){
                author = item.book.authors.get(0).name;
                author_title = item.book.authors.get(0).title;
                for (int i = 1 ;i<item.book.authors.size();i++){
                    author =author+"，"+item.book.authors.get(i).name;
                }
            }
            if (item.book != null && item.book.recorders.size()>0){
                recorders = item.book.recorders.get(0).name;
                recorders_title = item.book.recorders.get(0).title;
                for (int i = 1 ;i<item.book.recorders.size();i++){
                    recorders =recorders+"，"+item.book.recorders.get(i).name;
                }
            }

            holder.setText(R.id.tv_search_book_author,  author_title+ ":" + author + "\n" +
                    recorders_title+ ":"+ recorders);
            holder.setTag(R.id.rl_search, item);
            holder.getView(R.id.rl_search).setOnClickListener(this);

        }

    }

    /**
     * rl_search_book shares this branch, even though convert attaches the listener only to
     * rl_search.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_book:
            case R.id.rl_search:
                Object data = view.getTag();
                if (data instanceof CategotyDetailAllTo){
                    CategotyDetailAllTo to = (CategotyDetailAllTo)data;
                    if (to.book.is_bundle){
                        ActivityRequest.goEditorPicksListDetailActivity(mContext, to.book.id, to.book.title,"categary");

                    }else{
                        ActivityRequest.goBookDetailActivity(mContext, to.book.is_bundle, to.book.id,"categary");
                    }
                }else{
                    // Any tag that is not a CategotyDetailAllTo is treated as a Product.
                    CategotyDetailTo.Product product = (CategotyDetailTo.Product)data;
                    // Bundles open the list detail screen with their title, and other books open
                    // the single-book detail screen.
                    if (product.book.is_bundle){
                        ActivityRequest.goEditorPicksListDetailActivity(mContext, product.book.id, product.book.title,"categary");

                    }else{
                        ActivityRequest.goBookDetailActivity(mContext, product.book.is_bundle, product.book.id,"categary");
                    }
                }

                break;
            default:
                break;
        }
    }


    public interface IActivityOnclickListener {
        void onClick(int type, long book_id);
    }
}
