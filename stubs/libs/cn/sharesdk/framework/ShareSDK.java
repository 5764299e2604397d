// Stand-in for ShareSDK (cn.sharesdk): looks platforms up by name; their shares and sign-ins never succeed here.
package cn.sharesdk.framework;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** The platform of that name, or null for a name no platform has. */
    public static Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case SinaWeibo.NAME:
                return new SinaWeibo();
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            case WechatFavorite.NAME:
                return new WechatFavorite();
            case ShortMessage.NAME:
                return new ShortMessage();
            case Renren.NAME:
                return new Renren();
            default:
                return null;
        }
    }
}
