/*
 * Keeps a coupon list as one JSON string in shared preferences and answers whether a coupon of a
 * given category is usable now. saveTmallCoupons writes the Gson form under the key
 * "tmall_coupons". Each check method reads it back and parses it, returning true at the first
 * entry whose category matches and whose start and end dates pass TimeHelper.checkRange. goTmall
 * and goBrowser open a URL in whatever app handles it.
 */
package com.garveto.hdbaiting.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.garveto.baitingsdk.to.TmallCoupons;
import com.garveto.baitingsdk.to.TmallCouponsEntity;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.help.TimeHelper;

public class TmallCouponUtil {


    public static void goTmall(Context context, String uri) {
            // Simply forwards to goBrowser, with no handling of its own.
            goBrowser(context, uri);
    }


    public static void saveTmallCoupons(Context context, TmallCoupons tmallCoupons) {
        SPUtils instance = SPUtils.getInstance(context);
        // Gson writes a null argument as the text "null", which the check methods below treat the
        // same as no saved value.
        instance.save("tmall_coupons", new Gson().toJson(tmallCoupons));
    }

    public static String getTmallCoupons(Context context) {

        SPUtils sdkSp = SPUtils.getInstance(context);
        // Returns the literal "null" when nothing has been saved, never a Java null.
        String tmall_coupons = sdkSp.getString("tmall_coupons", "null");

        return tmall_coupons;
    }

    /**
     * 核验注册优惠券是否合格
     */
    public static boolean checkSignUpCouponQualification(Context context) {
        String tmallCoupons = getTmallCoupons(context);
        // Parsing is skipped when nothing is stored; an empty list or a null parse result also
        // ends in false.
        if (!"null".equals(tmallCoupons)) {
            TmallCoupons tc = new Gson().fromJson(tmallCoupons, TmallCoupons.class);
            if (tc != null && tc.getTmall_coupons() != null && tc.getTmall_coupons().size() > 0) {
                for (TmallCouponsEntity tmallCouponsEntity : tc.getTmall_coupons()) {
                    if ("signup".equals(tmallCouponsEntity.getCategory()) && checkTimeRange(tmallCouponsEntity)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 核验签到优惠券是否合格
     */
    public static boolean checkCheckinCouponQualification(Context context, String productId) {
        String tmallCoupons = getTmallCoupons(context);
        if (!"null".equals(tmallCoupons)) {
            TmallCoupons tc = new Gson().fromJson(tmallCoupons, TmallCoupons.class);
            if (tc != null && tc.getTmall_coupons() != null && tc.getTmall_coupons().size() > 0) {
                for (TmallCouponsEntity tmallCouponsEntity : tc.getTmall_coupons()) {
                    // productId is not consulted for this category, so any current "checkin" entry
                    // qualifies.
                    if ("checkin".equals(tmallCouponsEntity.getCategory()) && checkTimeRange(tmallCouponsEntity)) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    /**
     * 核验付费优惠券是否合格
     */
    public static boolean checkPaidCouponQualification(Context context, String productId) {
        String tmallCoupons = getTmallCoupons(context);
        if (!"null".equals(tmallCoupons)) {
            TmallCoupons tc = new Gson().fromJson(tmallCoupons, TmallCoupons.class);
            if (tc != null && tc.getTmall_coupons() != null && tc.getTmall_coupons().size() > 0) {
                for (TmallCouponsEntity tmallCouponsEntity : tc.getTmall_coupons()) {
                    // Besides the category and date, this category needs a sub-category whose
                    // product ID equals productId; for example, an entry for product "A" does not
                    // qualify a check for "B".
                    if ("paid".equals(tmallCouponsEntity.getCategory())
                            && checkTimeRange(tmallCouponsEntity)
                            && tmallCouponsEntity.getSub_category() != null
                            && tmallCouponsEntity.getSub_category().getProduct_id().equals(productId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 核验 direct 类优惠券是否合格
     */
    public static boolean checkDirectCouponQualification(Context context) {
        String tmallCoupons = getTmallCoupons(context);
        if (!"null".equals(tmallCoupons)) {
            TmallCoupons tc = new Gson().fromJson(tmallCoupons, TmallCoupons.class);
            if (tc != null && tc.getTmall_coupons() != null && tc.getTmall_coupons().size() > 0) {
                for (TmallCouponsEntity tmallCouponsEntity : tc.getTmall_coupons()) {
                    if ("direct".equals(tmallCouponsEntity.getCategory()) && checkTimeRange(tmallCouponsEntity)) {
                        return true;
                    }

                }
            }
        }
        return false;
    }


    /**
     * 检查时间有效性
     */
    public static boolean checkTimeRange(TmallCouponsEntity tmallCouponsEntity) {

        // The result is exactly that of TimeHelper.checkRange on the entry's start and end dates.
        if (TimeHelper.checkRange(tmallCouponsEntity.getStart_date(), tmallCouponsEntity.getEnd_date())) {
            return true;
        }
        return false;
    }

    public static void goBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // The new-task flag lets this start an activity from a non-activity context such as
            // the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }


}
