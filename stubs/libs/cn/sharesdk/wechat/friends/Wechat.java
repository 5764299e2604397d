// Stand-in for ShareSDK (cn.sharesdk.wechat.friends): the WeChat friends platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
