/*
 * Lets the user pick a country or region from a list sorted by pinyin and returns the chosen name
 * to the caller. initView fills the list from the country_code.json asset through
 * generateContacts, which parses it with Gson and tags each entry with an initial letter. It also
 * wires the side letter bar so that touching a letter scrolls the list to that section. Tapping an
 * entry puts the name in the launching intent as the extra "zone", sets result code 2 and
 * finishes.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garveto.hdbaiting.MyApplication;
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
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.http.util.EncodingUtils;

public class ChooseZoneActivity extends BaseActivity implements AdapterView.OnItemClickListener, SideBar.onLetterTouchedChangeListener {
	@Bind(R.id.lv_zone) ListView lv_zone;
	@Bind(R.id.tv_player_top_title) TextView title;
	@Bind(R.id.ll_player_top_back)LinearLayout back;
	
	private TextView textViewDialog = null;
	private SideBar sideBar = null;

	private List<CountryCode> zones;
	private CountryZoneAdapter countryZoneAdapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_choose_zone);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = getIntent();
		// The list position indexes zones directly, since the adapter was built from this same
		// list. A name containing "*" loses its first character, so "*Abc" is returned as "Abc".
		String zone=zones.get(position).getName();
		if(zones.get(position).getName().contains("*"))
			zone = zones.get(position).getName().substring(1);
		intent.putExtra("zone",zone);
		setResult(2,intent);
		finish();
	}

	@Override
	public String setVbText() {
		return null;
	}

	@Override
	public void initView() {
		title.setText(getString(R.string.bt_zone_lable));
		back = (LinearLayout) findViewById(R.id.ll_player_top_back);
		// Outside phone layouts the top-left area is shown as well; the back row is shown in every
		// case.
		if(!MyApplication.getIsPhone(mContext))
		findViewById(R.id.ll_top_left).setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);

		textViewDialog = (TextView) findViewById(R.id.textViewDialog);
		sideBar = (SideBar) findViewById(R.id.siderbar);
		sideBar.setTextViewDialog(textViewDialog);
		sideBar.setOnLetterTouchedChangeListener(this);

		zones =generateContacts();
		countryZoneAdapter = new CountryZoneAdapter(this,zones);
		lv_zone.setAdapter(countryZoneAdapter);
		lv_zone.setOnItemClickListener(this);
	}

	private List<CountryCode> generateContacts() {

		String fromAsset = getFromAsset("country_code.json");
		Type type = new TypeToken<List<CountryCodeEntity>>() {}.getType();
		List<CountryCodeEntity> contactArray	= new Gson().fromJson(fromAsset,type);
		// Each parsed entry becomes a CountryCode whose first letter is the upper-cased first
		// character of the name's pinyin; anything outside A to Z, such as a digit, is filed under
		// "*". An entry whose pinyin conversion throws is logged and left out of the list.
		List<CountryCode> mContactList = new ArrayList<CountryCode>(contactArray.size());
		for(int i =0;i<contactArray.size();i++)
		{
			try {
				CountryCode countryCode = new CountryCode();
				countryCode.setName(contactArray.get(i).getText());
				String firstLetter = PinyinUtils.getPinyinOfHanyu(contactArray.get(i).getText()).substring(0, 1).toUpperCase();
				if (firstLetter.matches("[A-Z]")) {
					countryCode.setFirstLetter(firstLetter);// 设置名称的首字母
				} else {
					countryCode.setFirstLetter("*");// 设置名称的首字母
				}
				mContactList.add(countryCode);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		}
		// Sorting with PinyinComparator after all entries are built gives the order in which the
		// list and its letter sections are shown.
		Collections.sort(mContactList, new PinyinComparator());
		return mContactList;
	}
	@Override
	public void bindEvent() {
		back.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_player_top_back:
			finish();
			break;
		default:
			break;
		}
	}


	public String getFromAsset(String fileName) {// 参数为assets文件夹中的文件名称

		String result = "";
		 final String charsetName = "UTF-8";
		try {
			// The asset is read in a single read call into a buffer sized by available() and
			// decoded as UTF-8. Any exception is printed and the method returns the empty string
			// it started with.
			InputStream in = getResources().getAssets().open(fileName);
			try {
				int length = in.available();// 获取文件的字节数
				byte[] buffer = new byte[length];// 创建byte数组
				in.read(buffer); // 将文件中的内容读取到字节数组中
				// 按照传入的编码方式，解析读取到的字节数组
				result = EncodingUtils.getString(buffer, String.valueOf(Charset.forName(charsetName)));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onTouchedLetterChange(String letterTouched) {
		// Only the first character of the touched letter is used; the adapter returns -1 when no
		// entry falls under it, and the list is then left where it is.
		int position = countryZoneAdapter.getPositionForSection(letterTouched.charAt(0));
		if (position != -1) {
			lv_zone.setSelection(position);
		}
	}
}
