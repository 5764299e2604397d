// Stand-in for SMSSDK (cn.smssdk): the text-message verification service is not rebuilt; no code is ever sent, so none is ever verified.
package cn.smssdk;

import android.content.Context;

public final class SMSSDK {

    private SMSSDK() {
    }

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    /** Sends nothing. */
    public static void getVerificationCode(String country, String phone, OnSendMessageHandler handler) {
    }
}
