/*
 * Shows a pull-to-refresh list of editor-picked books, loaded a page at a time through a
 * presenter. initView sets up the title and list, then asks the presenter for the first page with
 * last at -1. The presenter's callbacks EditorsPicksLisSuccess and cancelReflesh append rows and
 * end the refresh indicator. Pulling down resets the cursor and clears the rows, while pulling up
 * uses the id of the last loaded book as the cursor for the next page. Each row is a HoldView that
 * shows one entry and, when tapped, opens either a pick-list detail or a book detail.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.EditorsPicksentity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.contract.EditorsPicksListContract;
import com.garveto.hdbaiting.ui.tsg.presenter.EditorsPicksListPresenter;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorsPicksListActivity extends LeftDialogActivity<EditorsPicksListContract.Presenter>
        implements EditorsPicksListContract.View {

    @BindView(R.id.list)
    PullToRefreshListView listView;
    /**
     * Title view, found in initView on both phone and tablet layouts and read by setVbText, so
     * setVbText relies on initView having run.
     */
    TextView tvTopTitle;
    EditorsPicksListContract.Presenter presenter;
    private LinearLayout ll_back;
    /**
     * All loaded entries in display order; the adapter reads this list directly, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<EditorsPicksentity> resoulist = new ArrayList<>();
    private MAdapter adapter;
    /**
     * Paging cursor passed to the presenter: -1 asks for the first page, otherwise it holds the
     * book id of the last loaded entry.
     */
    long last = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.right_listview;
    }

    @Override
    public String setVbText() {
        // Joins the current-page label with the title currently shown, i.e. the text set from
        // tips_tsg_title1 in initView.
        return getString(R.string.vb_current_pager) + tvTopTitle.getText();
    }

    @Override
    public void initView() {
        // initApi runs before the presenter below is created.
        initApi();
        // Only the phone layout wires the back button and top bar to onClick; the tablet branch
        // only finds the title.
        if (MyApplication.getIsPhone(mContext)) {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
            ll_back = (LinearLayout) findViewById(R.id.ll_top_back);
            ll_back.setOnClickListener(this);
            findViewById(R.id.ll_fm_albums_top_bar).setOnClickListener(this);
        } else {
            tvTopTitle = (TextView) findViewById(R.id.tv_player_top_title);
        }

        tvTopTitle.setText(R.string.tips_tsg_title1);

        // The presenter is registered with the base class and the first page is requested before
        // the divider and refresh listener are set up.
        presenter = new EditorsPicksListPresenter(this);
        createPresenter(presenter);
        presenter.getEditorsPicksList(last);

        listView.getRefreshableView().setDivider(new ColorDrawable(Color.rgb(247, 247, 247)));
        listView.getRefreshableView()
                .setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp2px));
        // BOTH enables pulling down (reload from the start) and pulling up (load the next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(getOnRefreshListener2());
    }

    public PullToRefreshBase.OnRefreshListener2 getOnRefreshListener2() {
        return new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The cursor is reset and the rows emptied first, so the reply is appended to an
                // empty list rather than after stale entries; notifying at once keeps the adapter
                // from reading the old size.
                last = -1;
                resoulist.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.getEditorsPicksList(last);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After a one-second delay the cursor moves to the last loaded book before the
                // request; if nothing is loaded, last keeps its value, which is -1 after a reset.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gettimestamp();
                        presenter.getEditorsPicksList(last);
                    }
                }, 1000);
            }
        };
    }

    //获取最后一条的书籍id
    private void gettimestamp() {
        // Leaves last unchanged on an empty list. Example: with rows for books 12, 7 and 3, last
        // becomes 3.
        if (resoulist != null && resoulist.size() != 0) {
            last = resoulist.get(resoulist.size() - 1).book.id;
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks, including the top bar, do nothing here.
        switch (v.getId()) {
            case R.id.ll_top_back:
                exit();
                break;
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void EditorsPicksLisSuccess(List<EditorsPicksentity> to) {
        // Replies are appended, and the adapter is notified so the list is redrawn from the
        // whole resoulist.
        resoulist.addAll(to);
        // The adapter is created on the first reply and attached to the list; later replies only
        // notify it.
        if (adapter == null) {
            adapter = new MAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelReflesh() {
        // Called by the presenter to stop the pull-to-refresh indicator after a load.
        listView.onRefreshComplete();
    }

    /**
     * Adapter over resoulist; getItem and getItemId carry no data, and rows are built only in
     * getView.
     */
    private class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // CollectionHelp.getSize gives the row count for resoulist.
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
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Recycled rows come from this adapter, which returns only HoldViews, so the cast
            // holds; a new row is built only when there is nothing to reuse.
            HoldView h = (HoldView) convertView;
            if (h == null)
                h = new HoldView(mContext);

            // Rebinding overwrites the texts and the image, so a reused row shows the new entry.
            h.bindata(resoulist.get(pos));
            return h;
        }
    }

    /**
     * Row view that inflates its own layout and handles its own clicks, both on the whole row and
     * on the free-listen button.
     */
    private class HoldView extends LinearLayout implements View.OnClickListener {

        private View divider;
        private TextView tv_name, tv_content, tv_author, tv_recorder;
        private ImageView img;
        private TextView tv_free;
        /**
         * The entry currently bound; onClick reads it to decide where to navigate.
         */
        public EditorsPicksentity editorsPicksentity;

        public HoldView(Context context) {
            super(context);

            LayoutInflater.from(context).inflate(R.layout.item_tsg_referrals_redactor, this);
            setOrientation(LinearLayout.VERTICAL);
            // The row itself takes clicks and shows the selector background as feedback.
            setClickable(true);
            setOnClickListener(this);
            setBackgroundResource(R.drawable.sl_common_selector);

            divider = findViewById(R.id.divider);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_author = (TextView) findViewById(R.id.tv_author);
            tv_recorder = (TextView) findViewById(R.id.tv_recorder);
            img = (ImageView) findViewById(R.id.img);
            tv_free = (TextView) findViewById(R.id.tv_free_listen);
            // The button shares this row's onClick, which tells the two targets apart by id.
            tv_free.setOnClickListener(this);
        }

        public void bindata(EditorsPicksentity entity) {
            editorsPicksentity = entity;
            divider.setVisibility(View.VISIBLE);

            // Empty defaults keep the texts blank when the entry has no book.
            String name = "";
            String author = "";
            String recorder = "";
            String content = "";
            String image = "";
            if (editorsPicksentity.book != null) {
                name = editorsPicksentity.book.title;
                author = editorsPicksentity.book.author.name;
                recorder = editorsPicksentity.book.recorder.name;
                content = editorsPicksentity.book.description;
                image = editorsPicksentity.book.cover;
            }
            tv_name.setText(name);
            // Label, full-width colon and name; with no book this shows the author label and colon
            // followed by nothing.
            tv_author.setText(getContext().getString(R.string.author) + "：" + author);
            tv_recorder.setText(getContext().getString(R.string.recorder) + "：" + recorder);
            tv_content.setText(content);
            if (editorsPicksentity.book != null) {
                // The tag holds the book id as a Long and is only set when a book is present;
                // otherwise it is left as it was.
                tv_free.setTag(Long.valueOf(editorsPicksentity.book.id));
            }

            // The margins (30 px left, 20 px right) and the image are only applied when a cover is
            // present. Otherwise the image is cleared, so a reused row drops its previous one.
            if (!StringUtils.isEmpty(image)) {
                LayoutParams layoutParams = (LayoutParams) img.getLayoutParams();
                layoutParams.setMargins(30, 0, 20, 0);
                img.setLayoutParams(layoutParams);
                ImageLoaderUtils.display(EditorsPicksListActivity.this.mContext, img, image);
            } else {
                Glide.clear(img);
                img.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Both targets behave the same: bundles open the pick-list detail with id and title,
            // and other books open the book detail. An entry without a book opens nothing.
            if (editorsPicksentity.book == null) {
                return;
            }
            if (v.getId() == R.id.tv_free_listen) {
                if (editorsPicksentity.book.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(getContext(), editorsPicksentity.book.id, editorsPicksentity.book.title);
                } else
                    ActivityRequest.goBookDetailActivity(EditorsPicksListActivity.this.mContext, editorsPicksentity.book.is_bundle, editorsPicksentity.book.id);
            } else {
                if (editorsPicksentity.book.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(getContext(), editorsPicksentity.book.id, editorsPicksentity.book.title);
                } else
                    ActivityRequest.goBookDetailActivity(EditorsPicksListActivity.this.mContext, editorsPicksentity.book.is_bundle, editorsPicksentity.book.id);
            }
        }
    }
}
