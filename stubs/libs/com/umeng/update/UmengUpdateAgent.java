// Stand-in for umeng's update agent (com.umeng.update): the update service is not rebuilt; a check finds no update and shows nothing.
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    private UmengUpdateAgent() {
    }

    public static void update(Context context) {
    }
}
