/*
 * Lets the user pick a country or region and hands the chosen name back to the caller. initView
 * loads the list from the country_code.json asset, tags each entry with the upper-case first
 * letter of its pinyin, sorts it with PinyinComparator and shows it through CountryZoneAdapter.
 * Touching a letter on the SideBar scrolls the list to that letter's first entry, and tapping a
 * row returns its name in the extra "zone" with result code 2.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.CountryZoneAdapter;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.entity.CountryCode;
import com.garveto.hdbaiting.entity.CountryCodeEntity;
import com.garveto.hdbaiting.utils.PinyinComparator;
import com.garveto.hdbaiting.utils.PinyinUtils;
import com.garveto.hdbaiting.widget.indexbar.SideBar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.http.util.EncodingUtils;

/**
 * 选择国家地区
 */

public class ChooseZoneActivity extends BaseActivity implements
        android.widget.AdapterView.OnItemClickListener,SideBar.onLetterTouchedChangeListener {

    @BindView(R.id.lv_zone)
    ListView lv_zone;
    @BindView(R.id.nav_tv_page_name)
    TextView nav_tv_page_name;
    @BindView(R.id.nav_tv_back)
    TextView tv_back;
    private TextView textViewDialog = null;
    private SideBar sideBar = null;
    /**
     * Sorted entries; onItemClick indexes into this list by row position, so it must stay in the
     * order given to the adapter.
     */
    private List<CountryCode> zones;
    private CountryZoneAdapter countryZoneAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_zone);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = getIntent();
        // A name containing * loses its first character, for example "*ABC" becomes "ABC"; the
        // check looks for * anywhere, but only the first character is dropped.
        String zone = this.zones.get(position).getName();
        //名称中含有*时去掉首字符
        zone = zone.contains("*") ?  zones.get(position).getName().substring(1):zone;

        intent.putExtra("zone", zone);

        // The caller has to check for result code 2, not RESULT_OK, before reading the extra.
        setResult(2, intent);
        finish();

    }

    @Override
    public void initView() {
        tv_back.setVisibility(View.VISIBLE);
        // The side bar shows the touched letter in textViewDialog and reports it to
        // onTouchedLetterChange.
        textViewDialog = (TextView) findViewById(R.id.textViewDialog);
        sideBar = (SideBar) findViewById(R.id.siderbar);
        sideBar.setTextViewDialog(textViewDialog);
        sideBar.setOnLetterTouchedChangeListener(this);

        zones = generateContacts();
        countryZoneAdapter = new CountryZoneAdapter(this, this.zones);
        lv_zone.setAdapter(countryZoneAdapter);
        lv_zone.setOnItemClickListener(this);
        nav_tv_page_name.setText(R.string.choose_zone);
    }

    /**
     * 读取国家地区列表并按首字母排序
     *
     * @return
     */
    private List<CountryCode> generateContacts() {

        String text = getFromAsset("country_code.json");

        Gson gson = new Gson();
        List<CountryCodeEntity> contacts = gson.fromJson(text, new TypeToken<List<CountryCodeEntity>>() {
        }.getType());

        List<CountryCode> zones = new ArrayList<CountryCode>(contacts.size());

        for (int i = 0; i < contacts.size(); i++) {
            try {
                // 获取汉字首字母 转为大写
                CountryCode zone = new CountryCode();
                zone.setName(contacts.get(i).getText());
                // Only the first pinyin character is kept, upper-cased; anything that is not A–Z
                // after that files the entry under "*".
                String firstLetter = PinyinUtils.getPinyinOfHanyu(contacts.get(i).getText()).substring(0, 1).toUpperCase();

                String reg = "[A-Z]";
                if (firstLetter.matches(reg)) {
                    zone.setFirstLetter(firstLetter);
                } else {
                    zone.setFirstLetter("*");
                }

                zones.add(zone);
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                // An entry whose pinyin conversion fails is left out of the list rather than added
                // without a letter.
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
        }

        // The list is sorted once here, before the adapter receives it, so the row positions seen
        // by onItemClick refer to the sorted order.
        Collections.sort(zones, new PinyinComparator());

        return zones;
    }

    @Override
    public String setVbText() {
        return null;
    }

    @Override
    public void bindEvent() {
        tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_player_top_back:
                finish();
                break;
            case R.id.nav_tv_back:
                finish();
                break;
            default:
                break;
        }

    }

    public String getFromAsset(String fileName) {

        // Stays an empty string if the asset cannot be opened or read, since every exception below
        // is caught and only logged.
        String result = "";
        InputStream in = null;
        try {
            in = getResources().getAssets().open(fileName);
            // 获取文件的字节数
            int lenght = in.available();
            // 创建byte数组
            byte[] buffer = new byte[lenght];
            // 将文件中的数据读到byte数组中
            in.read(buffer);
            result = EncodingUtils.getString(buffer,
                    Charset.forName("UTF-8").toString());

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, whether or not the read succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;

    }

    @Override
    public void onTouchedLetterChange(String s) {
        // Only the first character of the touched label is used; the adapter returns -1 when no
        // entry has that section, and the list then stays where it is.
        int position = countryZoneAdapter.getPositionForSection(s.charAt(0));
        if(position != -1){
            lv_zone.setSelection(position);
        }
    }
}
