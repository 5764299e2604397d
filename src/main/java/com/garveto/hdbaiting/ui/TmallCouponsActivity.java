/*
 * Shows one coupon from the locally stored coupon JSON that matches the type and num extras, and
 * opens its URL on request. getData parses the JSON with Gson and keeps the first coupon whose
 * dates are in range and whose category equals type. It then shows that coupon's title and detail.
 * The back button or an item click closes the screen.
 */
package com.garveto.hdbaiting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garveto.baitingsdk.to.TmallCoupons;
import com.garveto.baitingsdk.to.TmallCouponsEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.help.TimeHelper;
import com.garveto.hdbaiting.listener.OnXrecylerViewItemClickListener;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 阿里优惠券
 */
public class TmallCouponsActivity extends BaseActivity implements OnXrecylerViewItemClickListener {
  @BindView(R.id.nav_tv_page_name)
  TextView pagename;
  @BindView(R.id.nav_tv_back)
  TextView nav_tv_back;
  @BindView(R.id.ll_title)
  LinearLayout llTitle;
  @BindView(R.id.tv_description)
  TextView tvDescription;
  @BindView(R.id.tv_go_tmall)
  TextView tvGoTmall;
  @BindView(R.id.tv_go_detail)
  TextView tv_go_detail;
  /**
   * The coupon on show. It stays null when nothing matches, and then the go-to-store tap does
   * nothing.
   */
  TmallCouponsEntity tmallCouponsEntity;
  List<TmallCouponsEntity> resourcelist;
  /**
   * Category to match, such as "direct", "signup", "checkin" or "paid". num is the product id that
   * a "paid" coupon must carry.
   */
  String type;
  String num;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tmall_coupons);
    overridePendingTransition(R.anim.tmall_activity_anim_in, 0);
  }

  @Override
  public void initView() {
    type = getIntent().getStringExtra("type");
    num = getIntent().getStringExtra("num");
    resourcelist = new ArrayList<>();
    getData();
  }

  private void getData() {
    String tmallCoupons = TmallCouponUtil.getTmallCoupons(mContext);
    resourcelist.clear();
    // The stored text "null" means there are no coupons, so parsing is skipped.
    if (!"null".equals(tmallCoupons)) {
      Gson gson = new Gson();
      TmallCoupons coupons = gson.fromJson(tmallCoupons, TmallCoupons.class);
      if (null != coupons && null != coupons.getTmall_coupons() && coupons.getTmall_coupons().size() > 0) {
        for (TmallCouponsEntity s : coupons.getTmall_coupons()) {
          boolean checkRange = TimeHelper.checkRange(s.getStart_date(), s.getEnd_date());
          if (checkRange) {
            String category = s.getCategory();
            if (category.equals(type)) {
              // Only the first match is kept; later coupons are still walked but not added.
              if (resourcelist.size() < 1) {
                switch (type) {
                  case "direct"://通用
                  case "signup"://注册
                    resourcelist.add(s);
                    break;
                  case "checkin"://签到
                    resourcelist.add(s);
                    break;
                  // Example: with type "paid" and num "7", a coupon whose sub category product id
                  // is "7" is kept. One with "8" is skipped, and the search goes on. Any type
                  // outside these four cases adds nothing.
                  case "paid"://付费
                    if (null != s.getSub_category() && s.getSub_category().getProduct_id().equals(num)) {
                      resourcelist.add(s);
                    }
                    break;
                }
              }
            }
          }
        }
      }
    }
    // With no match, the title and description keep whatever the layout shows.
    if(resourcelist.size()>0) {
      tmallCouponsEntity = resourcelist.get(0);
      pagename.setText(tmallCouponsEntity.getTitle());
      tvDescription.setText(tmallCouponsEntity.getDetail());
    }

  }

  @Override
  public void bindEvent() {
    nav_tv_back.setOnClickListener(this);
    tv_go_detail.setOnClickListener(this);
    tvGoTmall.setOnClickListener(this);
  }

  /**
   * Item-click callback; any position closes the activity.
   */
  @Override
  public void OnClick(int position) {
    finish();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.nav_tv_back:
        finish();
        break;
      case R.id.tv_go_tmall:  //跳转天猫
        if (null != tmallCouponsEntity)
          TmallCouponUtil.goTmall(mContext, tmallCouponsEntity.getUrl());
        break;
    }
  }

  @Override
  public String setVbText() {
    return null;
  }
}
