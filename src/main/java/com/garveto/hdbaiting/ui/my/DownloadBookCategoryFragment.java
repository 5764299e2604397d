/*
 * Lists the downloaded audiobooks held by BookTabEntityDao in an XRecyclerView, with a keyword
 * filter and a choice of ordering by time or by title. On tablets it also hosts a
 * BookSEctionFragment in rl_content that shows the selected book. Pull-to-refresh, onResume and
 * becoming visible each call getData, which reloads resourcelist and reapplies the checked order.
 * The order methods rewrite resourcelist in place and then call refreshHdSectionDetail, which
 * keeps isChecked and the detail pane in step with the list. The adapter reads the same
 * resourcelist and isChecked, so each change to them is followed by notifyDataSetChanged.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.baitingsdk.download.DownloadManager;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.db.dao.BookTabEntityDao;
import com.garveto.baitingsdk.download.db.entity.BookTabEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;
import com.garveto.hdbaiting.base.BaseFragment;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.book.BookSEctionFragment;
import com.garveto.hdbaiting.widget.EditViewClearable;

import java.sql.Date;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 功 能:下载有声书分类界面
 */
public class DownloadBookCategoryFragment extends BaseFragment {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerview;
    @BindView(R.id.et_search_key)
    EditViewClearable et;
    @BindView(R.id.rg_time_title)
    RadioGroup rg_time_title;
    @BindView(R.id.rb_title)
    RadioButton radioButton_title;
    @BindView(R.id.rb_time)
    RadioButton radioButton_time;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    //Fragment 管理
    FragmentManager childFragmentManager;
    /**
     * Only created when isphone is false, so on phones it stays null and refreshHdSectionDetail
     * must not touch it; the isphone checks there guarantee this.
     */
    FragmentTransaction transaction;

    /**
     * Created in initView with resourcelist as its data; every method that rewrites resourcelist
     * calls notifyDataSetChanged on it afterwards.
     */
    MyAdapter adapter;
    /**
     * Rebuilt on each match call and holds the books whose title contains the keyword.
     */
    List<BookTabEntity> search_result;
    /**
     * Tablet detail pane, created on the first non-empty list and then reused; switching books
     * only calls setBookId on it.
     */
    BookSEctionFragment fragment;

    /**
     * Looked up only on tablets, where the tablet layout provides rl_content as the container for
     * the detail fragment.
     */
    RelativeLayout rl_content;

    /**
     * Stays null if DownloadService.getDownloadManager throws in initView; the long-press delete
     * calls it.
     */
    private DownloadManager downloadManager;

    /*存储被点击过的书本ID*/
    List<String> isChecked=new ArrayList<>();
    /*所有下载有声书的集合*/
    private List<BookTabEntity> resourcelist;


    /**
     * Set once in initView; when false, the tablet pane logic in refreshHdSectionDetail and the
     * adapter's selection highlight apply.
     */
    boolean isphone=false;

    /**
     * Takes no arguments because all displayed data comes from the DAO in getData.
     */
    public static DownloadBookCategoryFragment newInstance(){
        DownloadBookCategoryFragment fragment =new DownloadBookCategoryFragment();

        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads when the fragment becomes visible; the catch keeps a failure here, such as views
        // not yet bound, from crashing the host.
        if (getUserVisibleHint()) {
            try {
                getData();
            }catch (RuntimeException e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Wires the listeners, builds the adapter over resourcelist and ends with refresh, which calls
     * onRefresh and so runs the first getData.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        try{
            // On failure only the stack trace is printed and downloadManager keeps its null value.
            downloadManager=DownloadService.getDownloadManager();
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        isphone=MyApplication.getIsPhone(mContext);
        // The detail pane state is prepared only for the tablet layout.
        if(!isphone) {
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
            childFragmentManager = getChildFragmentManager();
            // This transaction is used for the first add of the detail fragment in
            // refreshHdSectionDetail. A transaction can be committed only once, so removing the
            // fragment begins a new one, and then another for the next add.
            transaction = childFragmentManager.beginTransaction();
        }
        //实现edittext的监听
        et.setOnKeyListener(getOnkeyListener());
        //实现监听
        rg_time_title.setOnCheckedChangeListener(getOnCheckChangeListner());
        // Must exist before the adapter is built, since the adapter is given this list.
        resourcelist = new ArrayList<BookTabEntity>();

        //设置RexyclerView显示方式
        xRecyclerview.setEmptyView(tvEmpty);
        adapter = new MyAdapter(mContext, R.layout.item_my_book, resourcelist);
        xRecyclerview.setAdapter(adapter);
        xRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        xRecyclerview.setRefreshProgressStyle(18);
        xRecyclerview.setLoadingMoreProgressStyle(18);
        //设置为false可以禁用滑动到最后一项所触发的onLoadMore
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                try {
                    /*更新已下载书籍列表*/
                    getData();
                }catch(RuntimeException e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts the first load through onRefresh and shows the refresh indicator until getData
        // calls refreshComplete.
        xRecyclerview.refresh();
    }

    private View.OnKeyListener getOnkeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter sends a key-down and a key-up; only the key-down runs match, so an empty
                // keyword reloads the list once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    // The keyboard is hidden before filtering so the results are not covered.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean active = inputMethodManager.isActive();
                    if (active) {
                        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    match();
                    return true;
                }
                // Other keys return false so normal typing still reaches the edit field.
                return false;
            }
        };
    }
    //模糊查询+字母排序
    private void match(){
        // Filters resourcelist itself by a literal substring of the title, so a second search only
        // looks inside the previous results until an empty keyword reloads everything through
        // refresh. When nothing matches, the list is left unchanged.
        search_result = new ArrayList<BookTabEntity>();
        String keyword = et.getText().toString().trim();
        if(keyword.equals("")){
            xRecyclerview.refresh();
        }else{
            search_result.clear();
            for (BookTabEntity bookTabEntity : resourcelist) {
                // Pattern.quote makes characters such as '.' or '(' match literally; keyword "a.b"
                // matches only titles containing "a.b", not "axb".
                Pattern p = Pattern.compile(Pattern.quote(keyword));
                Matcher m = p.matcher(bookTabEntity.getTitle());
                if (m.find()) {
                    search_result.add(bookTabEntity);
                }
            }
            //键入值不为空且查到结果
            if (search_result.size() > 0) {

                //先清空后插入后排序
                resourcelist.clear();
                // The list now holds only the matches; the order methods below refresh the detail
                // pane and notify the adapter.
                resourcelist.addAll(search_result);
                //排序
                if (radioButton_time.isChecked()) {
                    timeOrder(resourcelist);
                } else if (radioButton_title.isChecked()) {
                    titleOrder(resourcelist);
                }
            }
        }

    }

    private RadioGroup.OnCheckedChangeListener getOnCheckChangeListner() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; each case resorts resourcelist in
                // place.
                switch (i) {
                    case R.id.rb_title:
                        titleOrder(resourcelist);
                        break;
                    case R.id.rb_time:
                        timeOrder(resourcelist);
                        break;
                }
            }
        };
    }

    //按时间排序
    private void timeOrder(List<BookTabEntity> resourcelist) {
        // Sorts by getTime parsed as a long, ascending. Equal times return 0, and a null time
        // sorts before any other time. On an empty list nothing is done, not even
        // refreshHdSectionDetail.
        List<BookTabEntity> booksInfo = new ArrayList<BookTabEntity>();
        
        if (resourcelist.size() > 0) {
            // Sorts a copy and writes it back, so resourcelist stays the same object the adapter
            // was given.
            booksInfo.addAll(resourcelist);
            Collections.sort(booksInfo, new Comparator<BookTabEntity>() {
                @Override
                public int compare(BookTabEntity s1, BookTabEntity s2) {
                    if (s1.getTime() == null || s2.getTime() == null) {
                        return s1.getTime() == null ? (s2.getTime() == null ? 0 : -1) : 1;
                    }
                    // Times are compared as numbers, not text: "200" against "150" returns a
                    // positive value, so "150" comes first, while text order would put "150" first
                    // only by chance. A "-1" time sorts before any positive time, and a
                    // non-numeric time throws NumberFormatException.
                    return Long.compare(Long.parseLong(s1.getTime()), Long.parseLong(s2.getTime()));
                }
            });

            resourcelist.clear();
            resourcelist.addAll(booksInfo);
            refreshHdSectionDetail();
            adapter.notifyDataSetChanged();
        }
    }

    //按字母排序
    private void titleOrder(List<BookTabEntity> resourcelist) {
        // Builds a sort key for each title, prefixes it with "&", sorts with MyComparator and
        // strips the prefix again. A title "Abc" becomes "A&Abc"; a title starting with 书 becomes
        // "s&" plus the title, since its pinyin is shu.
        List<BookTabEntity> bookTabEntities = new ArrayList<>();
        List<BookTabEntity> book = new ArrayList<>();
        for (BookTabEntity bookTabEntity : resourcelist) {
            // Each title must have at least one character, because substring(0, 1) throws on an
            // empty string.
            String myStrFist = bookTabEntity.getTitle().substring(0, 1);
            String myStrAll = bookTabEntity.getTitle();
            // Titles starting with an ideograph in U+4E00 to U+9FA5 are keyed by the first pinyin
            // letter, so they fall among Latin titles by letter instead of after them.
            if (myStrFist.matches("[\\u4e00-\\u9fa5]+")) {
                // The entity's own title is changed here; the second loop below puts the original
                // title back.
                bookTabEntity.setTitle(getAlphabet(myStrAll) + "&" + myStrAll);
                bookTabEntities.add(bookTabEntity);
            } else {
                bookTabEntity.setTitle(myStrFist + "&" + myStrAll);
                bookTabEntities.add(bookTabEntity);
            }
        }


        // The key letter decides first and the original title after the "&" breaks ties.
        Collections.sort(bookTabEntities, new MyComparator());

        for (BookTabEntity bookTabEntity : bookTabEntities) {
            String title = bookTabEntity.getTitle();
            if (title.contains("&")) {
                // Every key is one character, so "&" is at index 1 and substring(2) returns the
                // original title.
                if (title.charAt(1) == '&') {
                    bookTabEntity.setTitle(title.substring(2));
                    book.add(bookTabEntity);
                }
            }

        }

        // Unlike timeOrder, this also runs on an empty list, so refreshHdSectionDetail can remove
        // the detail pane.
        resourcelist.clear();
        resourcelist.addAll(book);
        refreshHdSectionDetail();
        adapter.notifyDataSetChanged();


    }

    /**
     * On a non-empty list, the first call selects the first book and adds the detail fragment;
     * later calls keep the selection if that book is still listed, else switch to the first book.
     * On an empty list the fragment is removed and the selection cleared.
     */
    private void refreshHdSectionDetail() {
        if(!isphone && resourcelist.size()>0) {
            //没有被点击过时
            if (isChecked.size() == 0) {
                isChecked.add(resourcelist.get(0).getBookID());
                //第一次点击时软件进行 详情加载
                if (fragment == null) {
                    //加载第一次初始化碎片
                    fragment = BookSEctionFragment.newInstance(resourcelist.get(0).getBookID(), true);

                }
                fragment.setBookId(resourcelist.get(0).getBookID());
                // Reached only while isChecked is empty, which is the starting state or the state
                // after the empty-list branch removed the fragment.
                transaction.add(R.id.rl_content, fragment);
                transaction.commit();


            } else {
                //被点击过指定书本
                boolean isCopy = false;
                // With selection "B", list [A, B] keeps B; list [A, C] leaves isCopy false and
                // switches the pane to A.
                for (BookTabEntity book : resourcelist) {
                    if (isChecked.get(0).equals(book.getBookID())) {
                        isCopy = true;
                    }
                }
                //被点击的不在之前的list当中
                if (!isCopy) {
                    isChecked.clear();
                    isChecked.add(resourcelist.get(0).getBookID());
                    fragment.setBookId(resourcelist.get(0).getBookID());
                }
            }
        }

        // Clearing isChecked here makes the next non-empty list take the add branch again.
        if(!isphone&&resourcelist.size()==0){
            if (fragment != null) {
                transaction = childFragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                transaction = childFragmentManager.beginTransaction();
                isChecked.clear();
            }

        }
    }

    //获取字母
    public static String getAlphabet(String str) {
        // Returns the first letter of the lowercase, toneless pinyin of the first character: 书
        // gives "shu", then "s". For a character with several readings, only the first entry of
        // the returned array is used. str must be non-empty.
        String pinYinStr = null;
        char[] newChar = str.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        try {
            pinYinStr = PinyinHelper.toHanyuPinyinStringArray(newChar[0], defaultFormat)[0];
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }

        return pinYinStr.substring(0, 1);
    }

    /**
     * 功能:排序规则
     */
    class MyComparator implements Comparator<BookTabEntity>{
        /**
         * Compares collation keys built with Chinese locale rules rather than raw char values.
         */
        Collator cmp = Collator.getInstance(Locale.CHINA);
        @Override
        public int compare(BookTabEntity o1, BookTabEntity o2) {
            return cmp.getCollationKey(o1.getTitle()).compareTo(cmp.getCollationKey(o2.getTitle()));
        }

        @Override
        public boolean equals(Object obj) {
            return false;
        }
    }

    /**
     * 功能:获取已下载的书籍
     */
    private void getData() {
        // A null result from the DAO is handled as no data: the search bar is hidden and the list
        // emptied.
        List<BookTabEntity> allBook = new BookTabEntityDao().getAll();
        //有数据返回
        if (allBook != null) {
            resourcelist.clear();
            resourcelist.addAll(allBook);
            // Ends the refresh indicator started by refresh() or by a pull.
            xRecyclerview.refreshComplete();
            //排序
            if (radioButton_title.isChecked()){
                titleOrder(resourcelist);
            }else if (radioButton_time.isChecked()){
                timeOrder(resourcelist);
            }
            // The search bar is shown only when there are books to search.
            if (resourcelist.size() > 0) {
                ll_search.setVisibility(View.VISIBLE);
            } else {
                ll_search.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            //无数据返回
            ll_search.setVisibility(View.GONE);
            resourcelist.clear();
            xRecyclerview.refreshComplete();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The tablet layout must also contain rl_content, which initView looks up only when not a
     * phone.
     */
    @Override
    public int onSetLayoutId() {
        //判断手机还是平板,加载不同的布局
        return MyApplication.getIsPhone(mContext)?R.layout.fragment_download_book_category:R.layout.fragment_download_book_category_hd;
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reloads on each resume so downloads added or removed elsewhere appear in the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Log.e("onResume","getData");
            getData();
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    /**
     * 功能: 下载书籍列表适配器
     */
    class MyAdapter extends CommonAdapter<BookTabEntity>{

        public MyAdapter(Context context, int layoutId, List<BookTabEntity> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Binds one book row: date, title, author, recorder and cover, the selection highlight on
         * tablets, and the tap and long-press handlers.
         */
        @Override
        protected void convert(final ViewHolder holder, final BookTabEntity bookTabEntity, int position) {
            // Only a time of exactly "-1" hides the date label; any other value, null included,
            // shows it.
            if (!"-1".equals(bookTabEntity.getTime())){
                holder.setVisible(R.id.tv_time,true);
            }else {
                holder.setVisible(R.id.tv_time,false);
            }
            if (bookTabEntity.getTime() != null){
                // The time text is read as milliseconds since the epoch and shown as
                // year/month/day in the device time zone; a null time leaves the label text unset.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                long timeLong = Long.parseLong(bookTabEntity.getTime());
                Date date = new Date(timeLong);
                String out = sdf.format(date);
                holder.setText(R.id.tv_time, out);
            }
            TextView view = holder.getView(R.id.tv_title);
            // Caps the title width at about seven ems.
            view.setMaxEms(7);

            holder.setText(R.id.tv_title, bookTabEntity.getTitle());
            holder.setText(R.id.tv_content1, getResources().getString(R.string.author) + ": "
                    + bookTabEntity.getAuthor());
            holder.setText(R.id.tv_content2, getResources().getString(R.string.recorder)+": "+bookTabEntity.getRecorder());
            // On tablets the row whose id is in isChecked is drawn selected, and all others
            // unselected.
            if (!MyApplication.getIsPhone(mContext)){
                if (isChecked.contains(bookTabEntity.getBookID())){
                    holder.getView(R.id.ll_my_book).setSelected(true);
                }else {
                    holder.getView(R.id.ll_my_book).setSelected(false);
                }
            }
            holder.setImageUrl(R.id.iv_book_cover,bookTabEntity.getCover());

            holder.setOnClickListener(R.id.ll_my_book, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //平板
                    if(!MyApplication.getIsPhone(mContext)){
                        //点击过的书本
                        if (isChecked.contains(bookTabEntity.getBookID())){
                            // A tap on the row already selected makes it unclickable; a tap on
                            // another row makes it the only entry in isChecked.
                            holder.getView(R.id.ll_my_book).setClickable(false);
                        }else {
                            //首次点击书本
                            isChecked.clear();
                            isChecked.add(bookTabEntity.getBookID());
                            holder.getView(R.id.ll_my_book).setSelected(true);
                        }
                        // Either way the detail pane is pointed at this book, and
                        // notifyDataSetChanged redraws every row so the old highlight clears.
                        fragment.setBookId(bookTabEntity.getBookID());
                        notifyDataSetChanged();
                    }else {
                        //手机
                        ActivityRequest.goDownloadBookSectionDetail(mContext, bookTabEntity.getBookID(), "books", bookTabEntity.getCover());
                    }

                }
            });

            //长按删除已下载的书籍
            holder.setOnLongClickListener(R.id.ll_my_book, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ViewHelp.showAlertDialog(mContext,getResources().getString(R.string.tips_confim_del)+"?",getResources().getString(R.string.confirm),getResources().getString(R.string.cancel), new Runnable() {
                        @Override
                        public void run() {
                            // On confirm, removes the book's download tasks through
                            // downloadManager, then refresh reloads the list from the DAO through
                            // onRefresh.
                            downloadManager.removeAbookTaskByBookId(bookTabEntity.getBookID());
                            xRecyclerview.refresh();
                        }
                    }, null);
                    return true;
                }
            });



        }
    }
}
