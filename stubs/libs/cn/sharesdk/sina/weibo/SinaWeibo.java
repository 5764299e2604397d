// Stand-in for ShareSDK (cn.sharesdk.sina.weibo): the Sina Weibo platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
