/*
 * Opens a category or label detail page: it reads the sort, label, type and category extras from
 * the intent, picks the page title, and places a CategotyDetailFragment built from those values
 * into R.id.content without a back stack entry.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.utils.LogUtil;

public class CategotyDetailActivity extends BaseActivity {

    @BindView(R.id.nav_tv_back)
    TextView navTvBack;
    @BindView(R.id.nav_tv_page_name)
    TextView navTvPageName;
    /**
     * The "-1" defaults are overwritten by getStringExtra in initView and become null when an
     * extra is absent.
     */
    private String lableId = "-1";
    private String lable_name;
    String standard_types_name;
    String type;
    private String categotyId = "-1";

    @Override
    public String setVbText() {
        // Reads the title text at call time, so it reflects whatever initView set.
        return getString(R.string.vb_current_pager)+navTvPageName.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Sort defaults to 0 when the extra is missing.
        int sort = intent.getIntExtra("sort", 0);
        lableId = intent.getStringExtra("lableId");
        lable_name = intent.getStringExtra("lable_name");
        standard_types_name = intent.getStringExtra("standard_types_name");
        type = intent.getStringExtra("type");
        categotyId = intent.getStringExtra("categotyId");
        LogUtil.e("tag", "lableId == " + lableId);
        LogUtil.e("tag", "lable_name == " + lable_name);
        LogUtil.e("tag", "standard_types_name == " + standard_types_name);
        LogUtil.e("tag", "type == " + type);
        LogUtil.e("tag", "categotyId == " + categotyId);
        navTvBack.setVisibility(View.VISIBLE);

        // Any categotyId other than "-1", including null, gets the same fixed literal title
        // whether or not type is null; only "-1" shows the label name, so a label page opened with
        // categotyId "-1" is titled by lable_name.
        if (!"-1".equals(categotyId)) {
            if (type == null) {
                navTvPageName.setText("分类");
            } else {
                navTvPageName.setText("分类");
            }
        } else {
            navTvPageName.setText(lable_name);
        }
        // Passes every intent value through, so the fragment receives what the caller sent,
        // including nulls.
        addFragmentToActivityNOStack(CategotyDetailFragment.newInstance(sort,lableId,lable_name,
                standard_types_name,type,categotyId), R.id.content);
    }

    @Override
    public void bindEvent() {
        navTvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_tv_back) {
            finish();
        }
    }
}
