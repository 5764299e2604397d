/*
 * Shows one booklist as a pull-to-refresh list and handles the like, comment, share and buy
 * actions for it. initView reads the fragment arguments, builds the adapter over two parallel
 * lists (viewTypes and resoulist) and calls getData. getData either reads a JSON file from a zip
 * archive in the offline flavor or asks the SDK presenter over the network. Both paths end in
 * setBooklistData, which rebuilds the two lists in place and stores the result in
 * mBookBoundDetailTo. The action methods read that stored result, so they depend on a load having
 * finished first, and a successful like, unlike or purchase leads to the data being loaded again.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.entity.BookPurchaseEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BooklistDetailVAdapter;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.utils.FlavorUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;
import com.garveto.hdbaiting.utils.zip.ZipUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class BooklistDetailInfoFragment extends BaseFragment implements BooklistDetailVAdapter.HeaderOnClickListener {
    @BindView(R.id.book_detail_xrecycler)
    XRecyclerView listView;

    /**
     * Defaults to "-1" and is replaced from the arguments; it forms part of the offline file name
     * and is the id passed to the buy and add-favorite calls.
     */
    private String bookListID="-1";
    BooklistDetailVAdapter adapter;
    /**
     * When true no header row is added, so the list holds only product rows.
     */
    boolean isCatagory=false;
    /**
     * Row data, index-aligned with viewTypes: the whole BookBoundDetailTo for the header row (when
     * shown), then one entry per product.
     */
    private List<Object> resoulist;

    /**
     * Stays null until the first load succeeds, yet buy, goShare, golike and goComment dereference
     * it.
     */
    private BookBoundDetailTo mBookBoundDetailTo;
    /**
     * Captured once in initView and not updated anywhere in this class.
     */
    private boolean isLogin;
    String type;
    private List<ViewType> viewTypes;


    /**
     * The four header callbacks forward to the private action methods, so adapter header clicks
     * and HeadView clicks share one code path.
     */
    @Override
    public void golike(View view) {
        golike();
    }

    @Override
    public void goComment(View view) {
        goComment();
    }

    @Override
    public void goShare(View view) {
        goShare();
    }

    @Override
    public void buy(View view) {
        buy();
    }

    /**
     * Row kinds for the adapter, carrying the int view types 0 for the header and 1 for a product.
     */
    public enum ViewType {
        HEADERVIEE(0),
        ITEM(1);

        public int viewType;

        ViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    /**
     * Packs the values under the keys "id", "isCatagory" and "type", which initView reads back
     * from getArguments().
     */
    public static BooklistDetailInfoFragment newInstance(String id,boolean isCatagory,String type) {
        BooklistDetailInfoFragment fragment = new BooklistDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isCatagory",isCatagory);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.book_detail_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The assignment inside the condition records the login state; userinfo is loaded only
        // when logged in and stays null otherwise, which isOrganizational treats as not
        // organizational.
        if((isLogin = MyApplication.getInstance().checkLogin(getActivity()))){
            userinfo=UserInfoDao.getUserData(mContext);
        }
        // The adapter is given these same list instances, so setBooklistData must mutate them
        // rather than replace them.
        resoulist = new ArrayList<>();
        viewTypes = new ArrayList<>();
        adapter = new BooklistDetailVAdapter(mContext, viewTypes, resoulist);
        adapter.setListener(this);
        Bundle arguments = getArguments();
        // A missing id falls back to "-1".
        bookListID =  arguments.getString("id", "-1");
        isCatagory= arguments.getBoolean("isCatagory");
        type=arguments.getString("type");
        adapter.setType(type);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setRefreshProgressStyle(18);
        // Loading more is off and onLoadMore is empty because one response carries every product.
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole detail through getData.
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        getData();
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void onClick(View v) {

    }
    private LoginTo userinfo;
    /**
     * Returns true and shows a toast only when the logged-in account_type equals "organizational";
     * every action method returns early on true.
     */
    public boolean isOrganizational() {
        if (userinfo!=null&&userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }
    private void getData() {
        // Offline branch: the detail comes from a bundled zip entry instead of the network.
        if (FlavorUtil.isNoNetPadSP(mContext)) {
            try {
                // The entry name is ZIP_BOOKLIST + id + ".json", so id "42" reads ZIP_BOOKLIST +
                // "42.json".
                String jsonTOStr = ZipUtil.readZipFile(Constant.ZIP_BOOKLIST + bookListID + ".json");
                // Empty content leaves the list unchanged and pull-to-refresh still enabled.
                if (!StringUtils.isEmpty(jsonTOStr)) {
                    setBooklistData(new Gson().fromJson(jsonTOStr, BookBoundDetailTo.class));
                    listView.setPullRefreshEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A missing file gets a long "resource not found" toast; any other exception gets
                // a short generic failure toast.
                if (e instanceof FileNotFoundException) {
                    ViewHelp.showTipsLong(mContext, getString(R.string.res_not_found));
                } else {
                    ViewHelp.showTips(mContext,getString(R.string.res_fail));
                }
            }
            // Runs after every offline outcome so the refresh indicator stops even when loading
            // failed.
            listView.refreshComplete();
        } else {
            // Only success is handled here: the loading dialog is hidden, then the data is
            // applied.
            mSdkPresenter.getBookListDetail(bookListID, new DataCallback<BookBoundDetailTo>() {
                @Override
                public void onNext(BookBoundDetailTo data) {
                    hideLoadingDialog();
                    setBooklistData(data);
                }
            });
        }

    }
    /**
     * Clearing both lists first keeps refreshes from duplicating rows. With 3 products and
     * isCatagory false, viewTypes becomes [HEADERVIEE, ITEM, ITEM, ITEM] and resoulist becomes
     * [data, p1, p2, p3]; with isCatagory true both lists hold 3 entries.
     */
    private void setBooklistData(BookBoundDetailTo data){
        mBookBoundDetailTo = data;
        resoulist.clear();
        viewTypes.clear();
        if (!isCatagory) {
            viewTypes.add(ViewType.HEADERVIEE);
            resoulist.add(data);
        }
        for (int x = 0; x < data.products.size(); x++) {
            viewTypes.add(ViewType.ITEM);
        }
        resoulist.addAll(data.products);
        adapter.notifyDataSetChanged();
        listView.refreshComplete();
    }
    /**
     * Logged-in, non-organizational users get a confirm dialog naming the booklist title; on
     * confirm the purchase is sent with kind "booklist", the list id and an empty third argument.
     */
    private void buy() {
        if (isLogin) {
            if (isOrganizational()) {
                return;
            }
            ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.you_will_buy) + mBookBoundDetailTo.booklist.title
                            + mContext.getResources().getString(R.string.are_you_sure), getString(R.string.confirm),
                    getString(R.string.cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            String s = String.valueOf(bookListID);
                            mSdkPresenter.buy("booklist", s, "", new DataCallback<BookPurchaseEntity>() {
                                @Override
                                public void onNext(BookPurchaseEntity data) {
                                    ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
                                    // Restarts the list's refresh cycle, whose listener reloads
                                    // the booklist through getData.
                                    listView.refresh();
                                }
                            });
                        }
                    }, null);
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * Opens the share screen with the booklist's title, share title, share description, cover, the
     * kind "booklist" and its id.
     */
    private void goShare() {
        if (isLogin) {
            if (isOrganizational()) {
                return;
            }
            String share_description = mBookBoundDetailTo.booklist.share_description;
            ActivityRequest.goShareActivity(mContext, mBookBoundDetailTo.booklist.title,
                    mBookBoundDetailTo.booklist.share_title,
                    share_description, mBookBoundDetailTo.booklist.cover, "booklist",
                    mBookBoundDetailTo.booklist.id);
        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * Toggles the favorite: an existing favorite is removed by its favorite record id, otherwise
     * one is added for bookListID; either success shows a toast and reloads so the like state
     * updates.
     */
    private void golike() {
        if (isLogin) {
            if (isOrganizational()) {
                return;
            }
            if (mBookBoundDetailTo.account.is_favorite()) {
                mSdkPresenter.cancleCollect(mBookBoundDetailTo.account.favorite.id, new DataCallback<FavoriteTo>() {
                    @Override
                    public void onNext(FavoriteTo data) {
                        ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collectCance_success));
                        getData();
                    }
                });

            } else {
                mSdkPresenter.addCollect("booklist", bookListID, new DataCallback<FavoriteTo>() {
                    @Override
                    public void onNext(FavoriteTo data) {
                        ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_success));
                        getData();
                    }
                });
            }

        } else {
            ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
        }
    }

    /**
     * Only logged-in organizational users are stopped; users who are not logged in still reach the
     * comments screen.
     */
    private void goComment() {
        if (isLogin) {
            if (isOrganizational()) {
                return;
            }
        }
		// Uses the id from the loaded data rather than bookListID.
		ActivityRequest.goReViewCommentsActivity(mContext, Type.booklist, mBookBoundDetailTo.booklist.id);
    }




  /**
   * Wraps an inflated header layout held in mView and returned by getView; its like, comment,
   * share and buy views route clicks to the fragment's action methods.
   */
  class HeadView extends View implements View.OnClickListener{
        private ImageView iv_head;
        private TextView tv_title;
        private TextView tv_book_size;
        private LinearLayout book_list_like;
        private LinearLayout book_list_comment;
        private LinearLayout book_list_share;
        private TextView book_list_buy;
        private ImageView book_list_iv_like;
        private TextView tv_old_price;
        private View mView;

      public View getView() {
          return mView;
      }

      public HeadView(Context context,View view) {
            super(context);
          mView = view;
          iv_head = (ImageView) view.findViewById(R.id.iv_head);
          book_list_iv_like = (ImageView) view.findViewById(R.id.book_list_iv_like);
          tv_title = (TextView) view.findViewById(R.id.tv_title);
          tv_book_size = (TextView) view.findViewById(R.id.tv_book_size);
          book_list_buy = (TextView) view.findViewById(R.id.book_list_buy);
          tv_old_price = (TextView) view.findViewById(R.id.tv_old_price);
          book_list_like = (LinearLayout) view.findViewById(R.id.book_list_like);
          book_list_comment = (LinearLayout) view.findViewById(R.id.book_list_comment);
          book_list_share = (LinearLayout) view.findViewById(R.id.book_list_share);
          book_list_like.setOnClickListener(HeadView.this);
          book_list_comment.setOnClickListener(HeadView.this);
          book_list_share.setOnClickListener(HeadView.this);
          book_list_buy.setOnClickListener(HeadView.this);

        }
        /**
         * The like icon's selected state is set only when account is present, and the buy text
         * shows the current price.
         */
        public void binData(BookBoundDetailTo data){
            if (data.account!=null){
                book_list_iv_like.setSelected(data.account.is_favorite());
            }
            LogUtil.e("==binData====",""+data.pricing.price);
            ImageLoaderUtils.display(mContext,iv_head,data.booklist.cover);
            tv_title.setText(data.booklist.title);
            // Fills the total-books format string with the product count.
            tv_book_size.setText(String.format(mContext.getString(R.string.total_n_book),data.products.size()));
            tv_old_price.setText(String.format(mContext.getString(R.string.old_price),data.pricing.raw_price));
            book_list_buy.setText(String.format(mContext.getString(R.string.book_list_buy),data.pricing.price));
            // On phones the buy button is hidden once the booklist is purchased or free.
            if (MyApplication.getIsPhone(mContext)){
                book_list_buy.setVisibility(data.account.has_purchased||data.pricing.is_free?View.GONE:View.VISIBLE);
            }
        }
      @Override
      public void onClick(View v) {
          // Dispatches on the clicked view id.
          switch (v.getId()) {
              case R.id.book_list_like:
                  golike();
                  break;
              case R.id.book_list_share:
                  goShare();
                  break;
              case R.id.book_list_comment:
                  goComment();
                  break;
              case R.id.book_list_buy:
                  buy();
                  break;
          }
      }
  }
}
