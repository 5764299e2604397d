/*
 * Shows VIP subscription books as one pager page per label, with a scrollable tab strip and a
 * picker popup that jumps to a label. In initView a presenter is created and asked for the labels;
 * its success callback fills the title, id and picker lists, reveals the category icon and builds
 * one VipLableBookDetailFragment per label id. The pager adapter holds the same title and fragment
 * lists, so they are filled in place and then the adapter is notified. Tapping the category icon
 * opens the picker, a 4-column grid whose header row spans the width, shown as a full-width
 * dropdown on a phone or as a bubble popup otherwise; a tapped label dismisses the popup and
 * selects the matching page.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garveto.baitingsdk.o.ChoiceItem;
import com.garveto.baitingsdk.to.LablesTo;
import com.garveto.baitingsdk.to.VipSubscriptionBooksTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.fgtest.SlidingMenuLayout;
import com.garveto.hdbaiting.ui.my.contract.VipSubcriptionBenefitsContract;
import com.garveto.hdbaiting.ui.my.presenter.VipSubcriptionBenefitsPresenter;
import com.garveto.hdbaiting.widget.bubble.BubblePopupWindow;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class VipBooksFragment extends BaseFragment<VipSubcriptionBenefitsContract.Presenter> implements VipSubcriptionBenefitsContract.View ,ChooseVipLableListener {

    @BindView(R.id.tab_findFragment_title)
    TabLayout tabFindFragmentTitle;
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    @BindView(R.id.vp_findFragment_pager)
    LazyViewPager vpFindFragmentPager;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Holds the very fragments and list_title instances of this class, so filling them here
     * changes what the adapter shows.
     */
    private VipBooksViewPagerAdapter mChannelViewPagerAdapter;
    private ArrayList<Fragment> fragments;

    /**
     * Titles and category ids are filled together, one per label, so index i of each describes
     * page i.
     */
    List<String> list_title;
    private List<String> list_catagory_id;
    /**
     * Only read by the back button handler in onClick.
     */
    private SlidingMenuLayout.SlidingMenuOnListener mSlidingMenuOnListener;

    public static VipBooksFragment newInstance() {
        return new VipBooksFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_vip_book;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter must exist before getChannels below calls it.
        categotyPresenter = new VipSubcriptionBenefitsPresenter(this);
        createPresenter(categotyPresenter);

        list_catagory_id = new ArrayList<>();
        fragments = new ArrayList<>();
        list_title = new ArrayList<>();
        mDatas = new ArrayList<>();

        // The adapter keeps this list_title instance, so titles added later become page titles
        // without another setter call.
        mChannelViewPagerAdapter = new VipBooksViewPagerAdapter(getChildFragmentManager(), list_title);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        vpFindFragmentPager.setAdapter(mChannelViewPagerAdapter);
        // The fragments list is shared the same way; createFragment clears and refills it, then
        // notifies the adapter.
        mChannelViewPagerAdapter.setFragments(fragments);
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);

        getChannels();
        // Kept invisible until labels arrive, since mDatas is still empty; the success callback
        // makes it visible.
        iconCategory.setVisibility(View.INVISIBLE);

        // On a phone the in-fragment title bar is hidden. Otherwise its back button hides the
        // fragment through mSlidingMenuOnListener, or without one closes the hosting activity.
        if (MyApplication.getIsPhone(mContext)) {
            view.findViewById(R.id.ll_title).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.nav_tv_page_name)).setText(getString(R.string.vip_books));
            TextView nav_tv_back = (TextView) view.findViewById(R.id.nav_tv_back);
            nav_tv_back.setVisibility(View.VISIBLE);
            nav_tv_back.setOnClickListener(this);
        }

    }

    public void setSlidingMenuOnListener(SlidingMenuLayout.SlidingMenuOnListener slidingMenuOnListener) {
        mSlidingMenuOnListener = slidingMenuOnListener;
    }

    private void getChannels() {
        categotyPresenter.getVipSubscriptionLables();
    }

    private void createFragment() {
        // Cleared first so a repeated call does not keep stale pages.
        fragments.clear();
        for (int i = 0; i < list_title.size(); i++) {
            TabLayout.Tab tab = tabFindFragmentTitle.newTab().setText(list_title.get(i));
            tabFindFragmentTitle.addTab(tab);
        }

        // One detail page per category id, in the same order as the titles, so page i matches tab
        // i.
        for (int i = 0; i < list_catagory_id.size(); i++) {
            VipLableBookDetailFragment fragment = VipLableBookDetailFragment.newInstance(list_catagory_id.get(i));
            fragments.add(fragment);
        }

        // The adapter's getItemPosition returns POSITION_NONE, so this notify rebuilds every page.
        mChannelViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        iconCategory.setOnClickListener(this);
        rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_category: {
                goChooseLable();

            }
            break;
            case R.id.nav_tv_back:
                hideOrClose(mSlidingMenuOnListener);
                break;
            default:
                break;
        }
    }

    /**
     * Popup state, built lazily on first open and reused for later opens; window is used only on a
     * phone, bubWindow only otherwise.
     */
    android.widget.PopupWindow window;
    BubblePopupWindow bubWindow;
    ViewGroup contentView;
    android.view.LayoutInflater inflater;
    ViewGroup contentViewGroup;
    FullyGridLayoutManager manager;
    RecyclerView recyclerView;
    ChooseLableAdapter chooseLableAdapter;

    /**
     * A new adapter over mDatas is made on each open, while the layout manager and views are
     * reused.
     */
    private void goChooseLable() {
        initPopView();
        chooseLableAdapter = new ChooseLableAdapter(mDatas, mContext);
        chooseLableAdapter.setChooseChannelListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(chooseLableAdapter);
        // The grid has 4 columns: a header item of type 0 spans all 4 and each label spans 1, so
        // labels fill rows of four, e.g. 9 labels take 3 rows (4, 4, 1) below the header.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //标题项占满一行
                if (chooseLableAdapter.getItemViewType(position) == 0) {
                    return 4;
                }
                return 1;
            }
        });
        showPopwindow();
    }

    private void initPopView() {
        // Each piece is created once; later calls keep the same views, so the popup content is
        // inflated only a single time.
        if (inflater == null)
            inflater = (android.view.LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (contentViewGroup == null)
            contentViewGroup = (ViewGroup) inflater.inflate(R.layout.popwindow_vip_books, null);

        if (contentView == null)
            contentView = (ViewGroup) contentViewGroup.findViewById(R.id.content);

        if (recyclerView == null)
            recyclerView = (RecyclerView) contentViewGroup.findViewById(R.id.recyclerView);

        if (manager == null)
            manager = new FullyGridLayoutManager(getActivity(), 4);
    }

    @Override
    public void OnListener(int postion) {
        // Only one popup kind is created per device type, so dismissing the matching one closes
        // the open picker.
        if (MyApplication.getIsPhone(mContext)) {
            window.dismiss();
        } else {
            bubWindow.dismiss();
        }
        vpFindFragmentPager.setCurrentItem(postion - 1);
    }

    public void showPopwindow() {
        // Each window is built once, and the phone check picks which kind, so a phone never
        // creates bubWindow and other devices never create window.
        if (window == null && MyApplication.getIsPhone(mContext)) {
            window = new android.widget.PopupWindow(mContext);
            // Full width, with the height reported by the grid manager rather than wrapped
            // content.
            window.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, manager.getMheight());
            window.setContentView(contentViewGroup);
            // 设置弹出窗体可获得焦点
            window.setFocusable(true);
            int color = getResources().getColor(R.color.di_s);
            android.graphics.drawable.ColorDrawable dw = new android.graphics.drawable.ColorDrawable(color);
            window.setBackgroundDrawable(dw);
            window.setAnimationStyle(R.style.popwindow_anim_style);
        } else if (bubWindow == null && !MyApplication.getIsPhone(mContext)) {
            bubWindow = new BubblePopupWindow(mContext);
            // Three quarters of the screen width: on a 1080-pixel display, 3 * 1080 / 4 = 810
            // pixels; multiplying before the integer divide keeps the precision.
            bubWindow.setParam(3 * mContext.getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubWindow.setAnimationStyle(R.style.popwindow_anim_style);
            bubWindow.setBubbleView(contentViewGroup);
            bubWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        if (MyApplication.getIsPhone(mContext)) {
            if (window != null) {
                // Shifted up by the icon's height, so the popup's top edge lines up with the
                // icon's top and covers it instead of opening below it.
                window.showAsDropDown(iconCategory, 0, -iconCategory.getHeight());
            }
        } else {
            Log.e("bubWindow", "show" + bubWindow.getMeasuredWidth());
            bubWindow.show(iconCategory, Gravity.BOTTOM, bubWindow.getWidth() - 10);
        }
    }


    /**
     * Picker grid adapter: header rows of type 0 show a title and a close icon, label rows of type
     * 1 show the label name; each row's type comes from its entity's getItemType.
     */
    class ChooseLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<VipChooseViewTypeEntity> mData;
        private LayoutInflater mLayoutInflater;

        private ChooseVipLableListener chooseChannelListener;

        public void setChooseChannelListener(ChooseVipLableListener chooseChannelListener) {
            this.chooseChannelListener = chooseChannelListener;
        }

        public ChooseLableAdapter(List<VipChooseViewTypeEntity> data, Context context) {
            this.mData = data;
            this.mContext = context;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            return mData.get(position).getItemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mDatas, as this fragment fills it, holds only types 0 and 1.
            if (viewType == 0) {
                return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_choose_vip_lable_title, parent, false));
            } else if (viewType == 1) {
                return new MyChannelViewHolder(mLayoutInflater.inflate(R.layout.item_choose_vip_lable, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final VipChooseViewTypeEntity entity = mData.get(position);
            if (holder != null) {
                if (holder instanceof MyViewHolder) {
                    final MyViewHolder mViewHolder = (MyViewHolder) holder;
                    mViewHolder.mtvTitle.setText(entity.Title);

                    // The close icon dismisses whichever popup exists, so it works on both device
                    // types.
                    mViewHolder.iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (window != null) {
                                window.dismiss();
                            }
                            if (bubWindow != null) {
                                bubWindow.dismiss();
                            }
                        }
                    });

                } else if (holder instanceof MyChannelViewHolder) {
                    final MyChannelViewHolder mChannelViewHolder = (MyChannelViewHolder) holder;
                    mChannelViewHolder.tvChannel.setText(entity.Title);
                    mChannelViewHolder.tvChannel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Reports the position captured at bind time; the fragment turns it
                            // into a page index.
                            chooseChannelListener.OnListener(position);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {

            return mData.size() > 0 ? mData.size() : 0;

        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView mtvTitle;
            public ImageView iv_back;

            public MyViewHolder(View itemView) {
                super(itemView);

                mtvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                iv_back = (ImageView) itemView.findViewById(R.id.iv_back);
            }
        }

        class MyChannelViewHolder extends RecyclerView.ViewHolder {

            public TextView tvChannel;

            public MyChannelViewHolder(View itemView) {
                super(itemView);

                tvChannel = (TextView) itemView.findViewById(R.id.tvChannel);
            }
        }

    }

    /**
     * Picker rows: one header first, then one row per label; each ChooseLableAdapter reads this
     * same list.
     */
    List<VipChooseViewTypeEntity> mDatas;

    @Override
    public void hideLoading() {

    }

    @Override
    public void getVipSubscriptionLablesSuccess(LablesTo list) {

        // Posted, so it runs after this method returns and the tabs added by createFragment below
        // are already in the strip.
        tabFindFragmentTitle.post(new Runnable() {
            @Override
            public void run() {
                // Child 0 holds the tabs. Its minimum is reset, it is measured with unspecified
                // size (spec 0), and the minimum is set to that width plus the icon's, e.g. 600 +
                // 48 = 648 pixels.
                ViewGroup currVg = (ViewGroup) tabFindFragmentTitle.getChildAt(0);
                currVg.setMinimumWidth(0);
                currVg.measure(0, 0);
                currVg.setMinimumWidth(currVg.getMeasuredWidth() + iconCategory.getMeasuredWidth());
            }
        });
        ChoiceItem[] items = list.labels;
        // The header goes first, so label k lands at index k+1; OnListener subtracts 1 for this.
        mDatas.add(new VipChooseViewTypeEntity(VipChooseViewTypeEntity.VIP_LABLE_TYPE_TITIL, "-1", "全部栏目"));
        // Titles, ids and picker rows are appended in one loop, keeping them aligned index for
        // index.
        for (ChoiceItem item : items) {
            list_title.add(item.name);
            list_catagory_id.add(item.id);
            mDatas.add(new VipChooseViewTypeEntity(VipChooseViewTypeEntity.VIP_LABLE_NAME, item.id, item.name));
        }
        // mDatas now has rows, so the picker can be opened.
        iconCategory.setVisibility(View.VISIBLE);
        createFragment();
    }

    @Override
    public void getVipSubscriptionBooksSuccess(VipSubscriptionBooksTo to) {

    }

    @Override
    public void getVipSubscriptionNewBooksSuccess(VipSubscriptionBooksTo to) {

    }
    VipSubcriptionBenefitsPresenter categotyPresenter;
}
