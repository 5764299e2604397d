/*
 * Lists the book-list category groups as choice cards and opens the book list for whichever
 * category the user picks, passing its id and name. initView builds the presenter and requests the
 * categories. The reply binds them into cards in contentView, reusing cards from
 * ChoiceCard_BookBounds by position and creating new ones when the reply has more groups. The top
 * bar either finishes the screen or posts a TopRightClickEvent on the default EventBus.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;
import com.garveto.hdbaiting.to.BookBoundCategotyTo;
import com.garveto.hdbaiting.to.TsgBookBoundTo;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.contract.BookListContract;
import com.garveto.hdbaiting.ui.tsg.presenter.BookListPresenter;
import com.garveto.hdbaiting.widget.ChoiceCard_BookBound;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BooklistCategotyActivity extends BaseActivity<BookListContract.Present> implements BookListContract.View,
        ChoiceCard_BookBound.ChoiceCardBC {
    private LinearLayout back;
    private FrameLayout play;
    private BookListPresenter presenter;
    /**
     * Cards in display order; index i holds the card for the i-th category group of the latest
     * reply.
     */
    private final List<ChoiceCard_BookBound> ChoiceCard_BookBounds = new ArrayList<>();
    private ViewGroup contentView;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklist_categoty);
    }


    @Override
    public String setVbText() {
        // Reads tv_title, which initView assigns, so this works only after initView has run.
        return getString(R.string.vb_current_pager) + tv_title.getText();
    }

    @Override
    public void initView() {

        initApi();
        presenter = new BookListPresenter(this);
        createPresenter(presenter);
        tv_title = (TextView) findViewById(R.id.tv_player_top_title);
        tv_title.setText(R.string.book_list_category);
        back = (LinearLayout) findViewById(R.id.ll_top_back);
        play = (FrameLayout) findViewById(R.id.ff_top_right);
        play.setOnClickListener(this);
        contentView = (ViewGroup) findViewById(R.id.content);
        // Sent without a network check, unlike the fragment's requests.
        presenter.getTsgBookListCategories();
    }

    @NonNull
    private ChoiceCard_BookBound createChoiceCardForNext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ChoiceCard_BookBound cc = new ChoiceCard_BookBound(mContext);
        cc.setChoiceCardBC(this);
        contentView.addView(cc, params);
        return cc;
    }

    @Override
    public void bindEvent() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ff_top_right://播放
                // Posts to the default EventBus with both arguments null; subscribers registered
                // elsewhere decide what follows.
                EventBus.getDefault().post(new TopRightClickEvent(null, null));
                break;
            case R.id.ll_top_back://返回
                finish();
                break;
        }

    }

    @Override
    public void getTsgBookListSuccess(TsgBookBoundTo to) {
    }


    @Override
    public void getTsgBookListCategoriesSuccess(List<BookBoundCategotyTo> to) {
        int i = -1;

        //1 获取集合的总大小  2 没有变化的进行修改数据，多余的进行删除  3 需要新加载的，新加
        int sizeTemp = ChoiceCard_BookBounds.size();
        ChoiceCard_BookBound cc;
        for (BookBoundCategotyTo key : to) {
            i++;
            cc = null;
            if (i < sizeTemp) {
                cc = ChoiceCard_BookBounds.get(i);
            }

            if (cc == null) {
                cc = createChoiceCardForNext();
                ChoiceCard_BookBounds.add(cc);
            }

            // Rebinding a reused card replaces its type and categories, and its tag follows the
            // new type.
            cc.initData(key.type, false).binData(key.categories);
            cc.setTag(key.type);
        }

        for (; i < sizeTemp - 1; i++) {
            ViewHelp.removeParentView(ChoiceCard_BookBounds.remove(i));
        }
    }

    @Override
    public void cancelReflesh() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onChoiceChangeListener(ChoiceCard_BookBound cc, ChoiceItem item, int index) {
        // A pick opens the book list screen for that category instead of filtering on this screen.
        ActivityRequest.goBooklistActivity(mContext, item.id, item.name);
    }
}
