/*
 * Checks that a token saved through UserInfoDao after BaiTingSDK.init is seen by a newly built
 * UserInfoCache. isAuthorization returns true although the token was never handed to that cache
 * instance.
 */
package com.garveto.baitingsdk.cache;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garveto.baitingsdk.BaiTingSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoCacheTest {

    @Test
    public void aStoredTokenStillAuthorizesAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        BaiTingSDK.init(app, "zhs");
        UserInfoDao.saveAuthorization(app, "token-1");
        // a cache made afresh, as when the app starts again
        assertTrue(new UserInfoCache().isAuthorization());
    }
}
