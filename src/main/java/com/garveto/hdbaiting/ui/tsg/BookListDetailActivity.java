/*
 * Shows the detail of one book bundle: a header with cover, title, description, pricing and
 * favourite, comment and share counts, followed by a pull-to-refresh list of the bundle's
 * products. initView creates the presenter and requests the detail for the intent's id. The
 * presenter answers through the contract callbacks, and getBookDetailSuccess fills the shared
 * product list and the header. Favouriting, unfavouriting, buying and sharing go through the same
 * presenter, and after a favourite change the whole detail is fetched again so the header shows
 * the server's state. Each of these actions first needs a logged-in account that is not
 * organizational.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.BookListDetailAdapter;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.entity.PayNowEntity;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.BookBoundDetailTo;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.commom.ReViewsActivity;
import com.garveto.hdbaiting.ui.tsg.contract.BookListDetailContract;
import com.garveto.hdbaiting.ui.tsg.presenter.BookListDetailPresenter;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookListDetailActivity extends LeftDialogActivity implements BookListDetailAdapter.IActivityListener, BookListDetailContract.View {

    /**
     * The adapter is constructed with this same instance, so the list is only cleared and
     * refilled, never replaced, and the adapter is then told to redraw.
     */
    private final List<BookBoundDetailTo.Product> resoulist = new ArrayList<BookBoundDetailTo.Product>();
    HeadView headView;
    /**
     * Last detail received from the presenter. It stays null until the first getBookDetailSuccess
     * and is read by the header's click handlers and by the share-count callback.
     */
    private BookBoundDetailTo mBookBoundDetailTo;
    private BookListDetailAdapter adapter;
    private long bookBoundId;
    private BookListDetailContract.Presenter presenter;
    /**
     * Login state is read once in onCreate and is not refreshed while the activity lives.
     */
    private boolean isLogin;
    @BindView(R.id.list)
    PullToRefreshListView listView;
    TextView tvTopTitle;
    private LinearLayout ll_back;
    /**
     * Loaded only when logged in, so it stays null for guests; isOrganizational dereferences it.
     */
    private LoginTo userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        if (isLogin) {
            userinfo = UserInfoDao.getUserData(mContext);
        }
    }

    @Override
    public String setVbText() {
        // Reads tvTopTitle, which initView assigns, so this text is available only after initView
        // has run; a fixed detail-page suffix is appended.
        return getString(R.string.vb_current_pager) + tvTopTitle.getText() + "详情页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }

    @Override
    public void initView() {
        initApi();
        // Phones get a working back control and a clickable top bar. On other devices only the
        // title view is looked up, and no click listener is attached here.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ll_back.setOnClickListener(this);
            findViewById(R.id.ll_fm_albums_top_bar).setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
        }
        // The presenter must exist before getBookDetail is called below; it is also registered
        // through createPresenter.
        presenter = new BookListDetailPresenter(this);
        createPresenter(presenter);
        tvTopTitle.setText(getString(R.string.tsg_fragment_bookbounds));
        // A missing id extra gives -1, which is still sent to the presenter.
        bookBoundId=getIntent().getLongExtra("id", -1);
        presenter.getBookDetail(bookBoundId);
        headView = new HeadView(mContext);
        // The header stays hidden until getBookDetailSuccess has data for it, so none of its click
        // handlers can run while mBookBoundDetailTo is null.
        headView.getView().setVisibility(View.GONE);
        // The header is added before setAdapter, which older ListView versions require. Passing
        // false makes the header row not selectable.
        listView.getRefreshableView().addHeaderView(headView.getView(), null, false);
        // The adapter gets this activity as its IActivityListener, which is how item quick-bar
        // taps reach onQucikBarClick.
        adapter = new BookListDetailAdapter(resoulist, mContext, BookListDetailActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position - 2 skips the rows in front of the first product, headView among them;
                // for example, position 2 maps to resoulist index 0. Bundles open the editor-picks
                // list screen, and other items open the book detail screen.
                if (resoulist.get(position - 2).book.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, resoulist.get(position - 2).book.id, resoulist.get(position - 2).book.title);
                } else {
                    ActivityRequest.goBookDetailActivity(mContext, resoulist.get(position - 2).book.is_bundle, resoulist.get(position - 2).book.id);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled here; other clicks routed to this method, such as the
        // phone top bar, have no effect.
        switch (v.getId()) {
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    /**
     * Quick-bar callback from the adapter for a single item. Guests are ignored silently, and
     * isOrganizational shows its own tip before returning true. type then selects favouriting,
     * unfavouriting or share-count reporting for the item id.
     */
    @Override
    public void onQucikBarClick(Integer type, Integer pos, long id,String share_type) {
        if (!isLogin || isOrganizational())
            return;
        if (type == BookListDetailAdapter.ITEM_BOOKLIST_BOOK_COLLECT) {
            presenter.addcollectBooklist("book", id);
        } else if (type == BookListDetailAdapter.ITEM_BOOKLIST_BOOK_COLLECT_CANCEL) {
            presenter.uncollectBooklist(id);
        }else if (type==BookListDetailAdapter.SHAER){
            presenter.addShareCountBook("book",id,share_type);
        }

    }

    @Override
    public void getBookDetailSuccess(BookBoundDetailTo bookBoundDetailTo) {
        // Kept so that the header click handlers and onAddShareCountBookListSuccess can read and
        // update it later.
        mBookBoundDetailTo = bookBoundDetailTo;
        // Clearing before adding makes repeated loads, such as the reload after a favourite
        // change, replace the products instead of appending to them.
        resoulist.clear();
        resoulist.addAll(bookBoundDetailTo.products);
        // Revealing the header here is what first makes its buttons clickable.
        headView.getView().setVisibility(View.VISIBLE);
        headView.binData(bookBoundDetailTo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addcollectSuccess(AccountSimpleEntity o, int position) {

    }

    @Override
    public void uncollectSuccess(int position) {

    }

    @Override
    public void buyBookListSuccess(PayNowEntity payNowEntity) {
        ViewHelp.showTips(mContext, getResources().getString(R.string.success_to_buy));
    }

    @Override
    public void addcollectBooklistSuccess(BookBoundFavoriteTo to) {
        ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collect_success));
        // Reloads the whole detail so that the favourite icon, its colour and the count come from
        // the server instead of being patched locally.
        presenter.getBookDetail(bookBoundId);
    }

    @Override
    public void uncollectBooklistSuccess() {
        ViewHelp.showTipsLong(mContext, getResources().getString(R.string.tips_collectCance_success));
        // Uses the same full reload as after favouriting, so the header drops the favourite state.
        presenter.getBookDetail(bookBoundId);
    }

    @Override
    public void onAddShareCountBookListSuccess(AddShareCountEntity entity) {
        // Unlike a favourite change, a share only patches the cached share count and rebinds the
        // header, without a new request.
        mBookBoundDetailTo.stat.count_of_share = entity.count_of_share;
        headView.binData(mBookBoundDetailTo);
    }

    @Override
    public void onAddShareCountBookSuccess(AddShareCountEntity entity) {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Holder for the list header. It inflates booklist_detail_headview into view, and that view is
     * what gets added to the list. The HeadView object itself is not put into any layout here; it
     * keeps the child views and acts as their click listener.
     */
    public class HeadView extends View implements View.OnClickListener {
        View view;
        /**
         * 书单封面
         */
        private ImageView img_head;
        /**
         * 书单收藏状态
         */
        private ImageView img_like_book;
        /**
         * 标题
         */
        private TextView tv_title;
        /**
         * 描述
         */
        private TextView tv_content;
        /**
         * 原价
         */
        private TextView tv_content1;
        /**
         * 价格
         */
        private TextView tv_price;
        /**
         * 收藏数
         */
        private TextView tv_like;
        /**
         * 分享数
         */
        private TextView tv_share;
        /**
         * 评论数
         */
        private TextView tv_review;
        /**
         * 点击收藏区域
         */
        private LinearLayout ll_booklist_collect;
        /**
         * 点击分享区域
         */
        private LinearLayout ll_booklist_share;
        /**
         * 点击评论区域
         */
        private LinearLayout ll_booklist_comment;
        /**
         * Shown only while the bundle is not purchased, as binData decides; clicking it opens the
         * purchase dialog.
         */
        private TextView tv_try_listen;

        public View getView() {
            return view;
        }

        public HeadView(Context context) {
            super(context);
            // Inflated without a parent, so the list supplies the layout params when the header is
            // added.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.booklist_detail_headview, null);
            img_head = (ImageView) view.findViewById(R.id.img_head);
            img_like_book = (ImageView) view.findViewById(R.id.img_like_book);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_share = (TextView) view.findViewById(R.id.tv_share);
            tv_review = (TextView) view.findViewById(R.id.tv_review);
            ll_booklist_collect = (LinearLayout) view.findViewById(R.id.ll_booklist_collect);
            ll_booklist_share = (LinearLayout) view.findViewById(R.id.ll_booklist_share);
            ll_booklist_comment = (LinearLayout) view.findViewById(R.id.ll_booklist_comment);
            ll_booklist_collect.setOnClickListener(this);
            ll_booklist_comment.setOnClickListener(this);
            ll_booklist_share.setOnClickListener(this);

            tv_like.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_review.setOnClickListener(this);
            tv_try_listen = (TextView) view.findViewById(R.id.tv_try_listen);
            tv_try_listen.setOnClickListener(this);

        }

        /**
         * Fills every header field from one detail object, reading its booklist, pricing, account
         * and stat parts. It runs on each detail load and again after a share count change.
         */
        public void binData(BookBoundDetailTo mBookBoundDetailTo) {
            ImageLoaderUtils.display(mContext, img_head, mBookBoundDetailTo.booklist.cover);
            tv_title.setText(mBookBoundDetailTo.booklist.title);
            tv_content.setText(mBookBoundDetailTo.booklist.description);
            // Prices are truncated to whole units by the int cast; for example, a raw_price of
            // 29.9 shows as 29 followed by the currency label.
            tv_content1.setText(((int) mBookBoundDetailTo.pricing.raw_price) + getString(R.string.lang_bi));
            // Strike-through is OR'd into the paint flags only when the price is discounted. With
            // raw_price 30 and price 20, the 30 is crossed out and the price line shows 20.
            if (mBookBoundDetailTo.pricing.price < mBookBoundDetailTo.pricing.raw_price) {
                tv_content1.getPaint().setFlags(tv_content1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Builds an HTML string from the localized prefix, then the whole-unit price in larger
            // orange text, then the currency label in orange.
            tv_price.setText(Html.fromHtml(getString(R.string.tips_book_bound_detail_1)
                    + " <font color='#fa8100' ><big>" + ((int) mBookBoundDetailTo.pricing.price) + "</big></font>" + "<font color='#fa8100' >" + getString(R.string.lang_bi) + "</big></font>"));

            tv_try_listen.setVisibility(mBookBoundDetailTo.account.has_purchased ? View.GONE : View.VISIBLE);
            // Favourite state drives both the icon and the count colour: orange when favourited,
            // grey otherwise.
            img_like_book.setImageResource(mBookBoundDetailTo.account.is_favorite() ? R.drawable.ic_like_book_p : R.drawable.ic_like_book);
            tv_like.setText("" + mBookBoundDetailTo.stat.count_of_favorite);
            tv_like.setTextColor(mBookBoundDetailTo.account.is_favorite() ? getResources().getColor(R.color._fa8100) : getResources().getColor(R.color._969696));
            tv_review.setText("" + mBookBoundDetailTo.stat.count_of_comment);
            tv_share.setText("" + mBookBoundDetailTo.stat.count_of_share);
        }

        /**
         * Actions that change account data check login first and then isOrganizational, which
         * shows its own tip when it blocks. A guest gets the log-in tip instead.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_try_listen:
                    if (isLogin) {
                        if (!isOrganizational()) {
                            // Confirmation dialog that names the bundle. Only the positive button
                            // calls buyBookList, and success is reported through
                            // buyBookListSuccess.
                            new AlertDialog.Builder(mContext).setTitle(getResources().getString(R.string.buy)).setMessage(String.format(mContext.getString(R.string.you_will_buy), mBookBoundDetailTo.booklist.title)).setPositiveButton(getResources().getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        // Captured as text when the dialog is built, from the
                                        // bundle id this screen was opened with.
                                        String id = String.valueOf(bookBoundId);

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            presenter.buyBookList("booklist", id);
                                        }
                                    }).setNegativeButton(getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    } else {
                        ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                    break;
                case R.id.ll_booklist_collect:
                    if (isLogin) {
                        if (!isOrganizational()) {
                            // An existing favourite is removed by its favourite record id, while a
                            // new one is created from the bundle id.
                            if (mBookBoundDetailTo.account.is_favorite()) {
                                presenter.uncollectBooklist(mBookBoundDetailTo.account.favorite.id);
                            } else {
                                presenter.addcollectBooklist("booklist", bookBoundId);
                            }
                        }
                    } else {
                        ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                    break;
                case R.id.ll_booklist_share:
                    if (isLogin) {
                        if (!isOrganizational())
                            onekeyshare();
                    } else {
                        ViewHelp.showTips(mContext, getResources().getString(R.string.tsg_please_registor_or_login));
                    }
                    break;
                case R.id.ll_booklist_comment:
                    // Guests open the comments directly, because the short-circuit skips
                    // isOrganizational. A logged-in organizational account is stopped with that
                    // method's tip, and any other account goes through.
                    if (!isLogin||!isOrganizational())
                    ActivityRequest.goReViewCommentsActivity(mContext, ReViewsActivity.Type.booklist, mBookBoundDetailTo.booklist.id);
                    break;
            }
        }

        /**
         * Builds a share sheet for the bundle: the title, text, comment and site all name the
         * bundle, and the links point to its share/booklist path. Only a completed share is
         * counted; errors and cancels are only logged.
         */
        private void onekeyshare() {

            OnekeyShare oks = new OnekeyShare();

            oks.setTitle("我在百听，我在听《" + mBookBoundDetailTo.booklist.title + "》");

            // The title link is built on Api.getDeviceMobel(), while the other links use
            // Api.BASE_URL.
            oks.setTitleUrl(Api.getDeviceMobel() + "share/booklist/" + mBookBoundDetailTo.booklist.id);

            oks.setText("我在百听，我在听《" + mBookBoundDetailTo.booklist.title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
                    + Api.BASE_URL + "share/booklist/" + mBookBoundDetailTo.booklist.id);

            oks.setUrl(Api.BASE_URL + "share/booklist/" + mBookBoundDetailTo.booklist.id);

            oks.setComment("我在百听，我在听《" + mBookBoundDetailTo.booklist.title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
                    + Api.BASE_URL + "share/booklist/" + mBookBoundDetailTo.booklist.id);

            oks.setSite("我在百听，我在听《" + mBookBoundDetailTo.booklist.title + "》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"
                    + Api.BASE_URL + "share/booklist/" + mBookBoundDetailTo.booklist.id);

            oks.setSiteUrl(Api.BASE_URL + "share/booklist/" + mBookBoundDetailTo.booklist.id);
            oks.setImageUrl(mBookBoundDetailTo.booklist.cover);

            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Log.e("BOO", "回调失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // On completion the application's bridge is told of the share, and then the
                    // presenter reports it with the platform's name. Its success callback updates
                    // the header's share count.
                    MyApplication.getInstance().getRZBridge().goShare(mContext,null);
                    presenter.addShareCountBookList("booklist",mBookBoundDetailTo.booklist.id,platform.getName());
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Log.e("BOO", "分享取消");
                }

            });
            // 启动分享GUI
            oks.show(mContext);


        }


    }

    /**
     * Guard used before account-changing actions: it shows a tip and returns true for
     * organizational accounts. It dereferences userinfo, so callers test isLogin first and skip it
     * for guests.
     */
    public boolean isOrganizational() {
        if (userinfo.account.account_type.equals("organizational")) {
            ViewHelp.showTips(mContext, getString(R.string.toast_organizational));
            return true;
        }
        return false;
    }
}
