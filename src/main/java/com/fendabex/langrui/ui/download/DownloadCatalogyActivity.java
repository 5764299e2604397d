/*
 * Shows the downloaded books and radios in two lists read fresh through DownloadBiz, and opens the
 * detail screen for a tapped entry. initView does all the work and runs from both onCreate and
 * onResume. Returning from a detail screen where items were deleted therefore rebuilds both lists
 * from the database. A tap passes the entry's id, its cover and a "books" or "radios" type string
 * to ActivityRequest.goDownloadDetail.
 */
package com.fendabex.langrui.ui.download;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendabex.langrui.R;
import com.fendabex.langrui.adapter.DownLoadBooksAdapter;
import com.fendabex.langrui.adapter.DownLoadRadiosAdapter;
import com.fendabex.langrui.ui.ActivityRequest;

import java.util.ArrayList;
import java.util.List;

public class DownloadCatalogyActivity extends Activity implements View.OnClickListener {
    private ListView lv_books;
    private List<BookTabEntity> listBooks;
    private List<RadioTabEntity> listRadios;
    private ListView lv_radios;
    private DownLoadBooksAdapter mBooksAdapter;
    private DownLoadRadiosAdapter mRadiosAdapter;
    private TextView tv_no_books;
    private TextView tv_no_radios;
    private TextView tv_books;
    private TextView tv_radios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_catalogy_layout);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up rows removed on the detail screen. On first start, initView
        // therefore runs twice: once from onCreate and again here.
        initView();
    }

    private void initView() {
        listBooks = new ArrayList<BookTabEntity>();
        listRadios = new ArrayList<RadioTabEntity>();
        // These results replace the empty lists made just above. They are null when the query
        // failed, which the checks below handle.
        listBooks = DownloadBiz.getBookAll(this);
        listRadios = DownloadBiz.getRadioAll(this);
        tv_no_books = (TextView) findViewById(R.id.tv_no_books);
        tv_no_radios = (TextView) findViewById(R.id.tv_no_radios);
        lv_books = (ListView) findViewById(R.id.lv_download_books_list);
        lv_radios = (ListView) findViewById(R.id.lv_download_radios_list);
        tv_books = (TextView) findViewById(R.id.tv_books);
        tv_radios = (TextView) findViewById(R.id.tv_radios);
        mBooksAdapter = new DownLoadBooksAdapter(DownloadCatalogyActivity.this, listBooks);
        mRadiosAdapter = new DownLoadRadiosAdapter(DownloadCatalogyActivity.this, listRadios);
        //检查书是否有数据
        if (listBooks == null || listBooks.size() == 0) {
            lv_books.setVisibility(View.GONE);
            tv_books.setVisibility(View.GONE);
        } else {
            lv_books.setVisibility(View.VISIBLE);
            tv_no_books.setVisibility(View.GONE);
            lv_books.setAdapter(mBooksAdapter);
        }
        //检查电台是否有数据
        if (listRadios == null || listRadios.size() == 0) {
            lv_radios.setVisibility(View.GONE);
            tv_radios.setVisibility(View.GONE);

        } else {
            lv_radios.setVisibility(View.VISIBLE);
            tv_no_radios.setVisibility(View.GONE);
            lv_radios.setAdapter(mRadiosAdapter);
        }
        //监听点击事件
        lv_books.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listBooks, the same list given to mBooksAdapter, so rows
                // and entities line up. A row can only be tapped while the list is visible, which
                // happens only when listBooks is non-empty.
                goBooksDownload(listBooks.get(position).getBookID(), listBooks.get(position).getCover());
            }
        });
        lv_radios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goRadiosDownload(listRadios.get(position).getRadioID(), listRadios.get(position).getCover());

            }
        });
        findViewById(R.id.ll_top_back).setOnClickListener(this);
    }

    //跳转到音频下载界面
    private void goRadiosDownload(int radioId, String cover) {
        // The "radios" and "books" strings are the values DownloadMangerActivity compares its type
        // extra against to choose which list to load.
        ActivityRequest.goDownloadDetail(this, radioId, "radios", cover);
    }

    //跳转到书籍下载界面
    private void goBooksDownload(int bookId, String cover) {
        ActivityRequest.goDownloadDetail(this, bookId, "books", cover);
    }

    public void clearData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back control is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;

            default:
                break;
        }

    }

}
