/*
 * setUp stores two coupons through TmallCouponUtil before each test, and the test asks
 * ActivityRequest to open the coupon page for a kind and a product id. Whether a page opens is
 * read from the started activity, so the refused case needs a host that has started nothing yet.
 */
package com.garveto.hdbaiting.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garveto.baitingsdk.to.TmallCoupons;
import com.garveto.hdbaiting.ui.my.Account;
import com.garveto.hdbaiting.ui.my.TmallCouponUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A coupon page opens only for a kept coupon of the asked kind that is in its dates; a paid
 * coupon only for its own product.
 */
@RunWith(RobolectricTestRunner.class)
public class TmallCouponsActivityTest {
    @Rule
    public final Account a = new Account("reader");

    @Before
    public void setUp() {
        // Both coupons run from 2000-01-01 to 2099-12-31, so either is in its dates on any run;
        // only the paid one names a product, vip_year.
        TmallCouponUtil.saveTmallCoupons(org.robolectric.RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"tmall_coupons\":[{\"title\":\"Welcome gift\",\"detail\":\"5 off\",\"category\":\"signup\",\"start_date\":\"2000-01-01\",\"end_date\":\"2099-12-31\"},"
                        + "{\"title\":\"Paid gift\",\"category\":\"paid\",\"sub_category\":{\"product_id\":\"vip_year\"},\"start_date\":\"2000-01-01\",\"end_date\":\"2099-12-31\"}]}",
                TmallCoupons.class));
    }

    @Test
    public void theSignUpCouponShowsAndAPaidOneOnlyForItsProduct() {
        TmallCouponsActivity s = Account.open(c -> ActivityRequest.goTmallCouponsActivity(c, "signup", "-1"));
        assertTrue(Account.shown(s).contains("Welcome gift"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // vip_month differs from the kept coupon's vip_year, so no page is started.
        ActivityRequest.goTmallCouponsActivity(from, "paid", "vip_month");
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
