/*
 * Screen that shows a titled list of books for one category. It reads the category id and name
 * from its launching intent, shows the name in the top bar and hosts a BookListFragment for that
 * id in its content area. The back control closes the screen. The top-right control posts a
 * TopRightClickEvent on the default EventBus for its subscribers to handle.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.eventBus.TopRightClickEvent;

import de.greenrobot.event.EventBus;

public class BookListActivity extends BaseActivity {


    @BindView(R.id.tv_player_top_title)
    TextView tvTitle;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.ff_top_right)
    FrameLayout ffTopRight;
    String typeName;
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklist);
        // initView, bindEvent and setVbText read the bound fields, so they depend on this bind
        // having run.
        ButterKnife.bind(this);

    }

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + tvTitle.getText();
    }

    @Override
    public void initView() {
        // A missing id extra yields -1, which is passed to the fragment unchanged.
        id = getIntent().getLongExtra("id",-1);
        typeName = getIntent().getStringExtra("typeName");
        tvTitle.setText(typeName);
        // Added without a back stack entry, so the back key does not pop the fragment separately
        // from the activity.
        addFragmentToActivityNOStack(BookListFragment.newInstance(false, id),R.id.content);
    }

    @Override
    public void bindEvent() {
        llTopBack.setOnClickListener(this);
        ffTopRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.ff_top_right:
                EventBus.getDefault().post(new TopRightClickEvent(null,null));
                break;


        }


    }
}
