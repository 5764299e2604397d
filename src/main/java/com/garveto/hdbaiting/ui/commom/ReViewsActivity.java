/*
 * Shows the reviews for the item named by the intent's "id" and "type" extras, in a
 * pull-to-refresh list fed by ReViewsAdapter from reViewList. Tapping a row whose tag is a
 * BookCommentEntity opens the reply detail screen for that comment, using the same type. The
 * adapter is destroyed before the activity itself.
 */
package com.garveto.hdbaiting.ui.commom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.ReViewsAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.BookCommentEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReViewsActivity extends BaseActivity{

    @BindView(android.R.id.list)
    PullToRefreshListView mList;
    private EditText tv_content;

    private ReViewsAdapter mAdapter;
    private String tag = ReViewsActivity.class.getSimpleName();
    /**
     * Handed to ReViewsAdapter once in initView; final keeps the adapter and this field pointing
     * at the same list.
     */
    private final List<Object> reViewList = new ArrayList<>();
    private Type type;
    private long id;

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_reviews);
    }

    @Override
    public void bindEvent() {


    }

    @Override
    public void initView() {
        // A missing "id" extra leaves id at -1.
        id = getIntent().getLongExtra("id", -1);
        // A missing "type" extra falls back to Type.book. The stored int is used as an index into
        // Type.values(), so it must be a valid ordinal.
        type = Type.values()[getIntent().getIntExtra("type", Type.book.ordinal())];
        mList.setAdapter(mAdapter = new ReViewsAdapter(mContext, reViewList));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag, not its position, picks the entity, and rows with any other tag
                // do nothing. The comment id is passed on as a string.
                Object entity = view.getTag();
                if (entity instanceof BookCommentEntity) {
                    ActivityRequest.goReViewReplyDetailActivity(mContext, type, String.valueOf(((BookCommentEntity) entity).comment.id));
                }
            }
        });
        // Passing this works because the activity overrides onClick below.
        findViewById(R.id.tv_ok).setOnClickListener(this);
        tv_content = (EditText) findViewById(R.id.tv_content);


    }

    @Override
    public void onDestroy() {
        mAdapter.destroy();
        super.onDestroy();
    }



    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_ok:
                LogUtil.e(tag,"发送评论");
               //TODO  发送评论

                break;
        }
    }

}
