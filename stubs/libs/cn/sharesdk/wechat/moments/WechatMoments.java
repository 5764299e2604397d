// Stand-in for ShareSDK (cn.sharesdk.wechat.moments): the WeChat Moments platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
