// Stand-in for MobSDK (com.mob): the Mob services behind ShareSDK are not rebuilt; set-up and the privacy answer are taken and nothing is recorded or sent.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
