// Stand-in for ShareSDK (cn.sharesdk.wechat.favorite): the WeChat favourites platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
