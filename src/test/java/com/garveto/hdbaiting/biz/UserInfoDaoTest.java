/*
 * Saves a user through UserInfoDao and checks that getUser returns the name while the password
 * text appears nowhere in the "UserInfo" preferences.
 */
package com.garveto.hdbaiting.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoDaoTest {

    @Test
    public void aSavedUserKeepsNoPasswordInItsPreferences() {
        Context c = RuntimeEnvironment.getApplication();
        UserInfoDao.saveUser(c, "reader@example.org", "secret12");
        assertEquals("reader@example.org", UserInfoDao.getUser(c)[0]);
        // getAll().toString() puts every key and value of the file into one string, so the check
        // covers the password under any key.
        assertFalse(c.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getAll().toString().contains("secret12"));
    }
}
