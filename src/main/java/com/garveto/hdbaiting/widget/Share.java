/*
 * Static helpers that configure and open the ShareSDK one-key share panel for five kinds of
 * content: books, book lists, user recordings, radio items and events. Each call builds a fresh
 * OnekeyShare, fills in title, text, image, link and callback, and finishes with show(context), so
 * nothing is kept between calls. Only the book, book list and recording paths hide platforms based
 * on the build flavor reported by FlavorUtil. The caller's PlatformActionListener receives the
 * share outcome.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.utils.FlavorUtil;

public class Share {

    /**
     * Shares a single book whose link is Api.SHARE_URL + "book/" + id; for example id 42 gives
     * SHARE_URL + "book/42", used as title URL, URL and site URL alike.
     */
    public static void showShareBook(Context context, String title, String shareTitle, String shareDescription, String shareImageUrl, long id, PlatformActionListener onekeyShareCallback){

        // A null or empty description or title is replaced by fixed text built around title; title
        // is used nowhere else, and a null title would appear as "null" through string
        // concatenation.
        if (shareDescription == null||"".equals(shareDescription)){
            shareDescription = "我在百听，我在听《"+title+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。";
        }
        if (shareTitle == null||"".equals(shareTitle)){
            shareTitle = "我在百听，我在听《"+title+"》";
        }

        OnekeyShare oks = new OnekeyShare();
        // The two flavor checks are independent ifs, not else-if, so their hidden lists add up;
        // the overseas case hides six platforms, the other only QQ and QZone.
        if (FlavorUtil.isOverSeasHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(Wechat.NAME);
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(QZone.NAME);
            oks.addHiddenPlatform(WechatFavorite.NAME);
            oks.addHiddenPlatform(WechatMoments.NAME);
        }
        if (FlavorUtil.isHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(QZone.NAME);
        }
        // Setters run before show() because the panel reads its configuration when it opens.
        oks.setTitle(shareTitle);
        oks.setTitleUrl(Api.SHARE_URL+"book/"+id);
        oks.setText(shareDescription);
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(Api.SHARE_URL+"book/"+id);
        // The link is appended straight after the description with no separator.
        oks.setComment(shareDescription+Api.SHARE_URL+"book/"+id);
        oks.setSite("百听听书");
        oks.setSiteUrl(Api.SHARE_URL+"book/"+id);
        oks.setCallback(onekeyShareCallback);
        oks.show(context);
    }

    /**
     * Same flow as showShareBook, but the path segment is "booklist/" and the site text is the
     * description plus link rather than a fixed site name.
     */
    public static void showShareBookList(Context context, String title, String shareTitle, String shareDescription, String shareImageUrl, long id, PlatformActionListener onekeyShareCallback){

        if (shareDescription == null||"".equals(shareDescription)){
            shareDescription = "我在百听，我在听《"+title+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。";
        }
        if (shareTitle == null||"".equals(shareTitle)){
            shareTitle = "我在百听，我在听《"+title+"》";
        }

        OnekeyShare oks = new OnekeyShare();
        if (FlavorUtil.isOverSeasHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(Wechat.NAME);
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(QZone.NAME);
            oks.addHiddenPlatform(WechatFavorite.NAME);
            oks.addHiddenPlatform(WechatMoments.NAME);
        }
        if (FlavorUtil.isHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(QZone.NAME);
        }
        oks.setTitle(shareTitle);
        oks.setTitleUrl(Api.SHARE_URL+"booklist/"+id);
        oks.setText(shareDescription);
        oks.setUrl(Api.SHARE_URL+"booklist/"+id);
        oks.setComment(shareDescription+Api.SHARE_URL+"booklist/"+id);
        oks.setSite(shareDescription+Api.SHARE_URL+"booklist/"+id);
        oks.setSiteUrl(Api.SHARE_URL+"booklist/"+id);
        oks.setImageUrl(shareImageUrl);
        oks.setCallback(onekeyShareCallback);
        oks.show(context);
    }

    /**
     * Unlike the book helpers, the caller supplies the complete share url, used verbatim, and
     * there is no defaulting step; title only fills the fixed title template.
     */
    public static void showShareRecord(Context context, String title, String shareImageUrl,String url, PlatformActionListener onekeyShareCallback){
        OnekeyShare oks = new OnekeyShare();
        if (FlavorUtil.isOverSeasHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(Wechat.NAME);
            oks.addHiddenPlatform(SinaWeibo.NAME);
            oks.addHiddenPlatform(QZone.NAME);
            oks.addHiddenPlatform(WechatFavorite.NAME);
            oks.addHiddenPlatform(WechatMoments.NAME);
        }
        if (FlavorUtil.isHuaWei()){
            oks.addHiddenPlatform(QQ.NAME);
            oks.addHiddenPlatform(QZone.NAME);
        }
        oks.setTitle("来听我录制的《"+title+"》吧！");
        oks.setTitleUrl(url);
        oks.setText("朗朗书声，“语”众不同，百听邀你一起当演播 ");
        oks.setUrl(url);
        oks.setComment("朗朗书声，“语”众不同，百听邀你一起当演播 。");
        oks.setSite("朗朗书声，“语”众不同，百听邀你一起当演播 ");
        oks.setSiteUrl(url);
        oks.setImageUrl(shareImageUrl);
        oks.setCallback(onekeyShareCallback);
        oks.show(context);
    }

    /**
     * No flavor check here, so no platform is hidden whatever the build. The link uses
     * Api.BASE_URL + "share/" + shareType + "/" + radioId, so type "radio" with id 7 gives
     * BASE_URL + "share/radio/7".
     */
    public static void showShareRadio(Context context, String shareType, String shareTitle, long radioId, String shareImageUrl, PlatformActionListener onekeyShareCallback){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("我在百听，我在听《"+shareTitle+"》");
        oks.setTitleUrl(Api.BASE_URL+"share/"+shareType+"/"+radioId);
        // Text, comment and site all repeat the same template with the link appended at the end.
        oks.setText("我在百听，我在听《"+shareTitle+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.BASE_URL+"share/"+shareType+"/"+radioId);
        oks.setUrl(Api.BASE_URL+"share/"+shareType+"/"+radioId);
        oks.setComment("我在百听，我在听《"+shareTitle+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.BASE_URL+"share/"+shareType+"/"+radioId);
        oks.setSite("我在百听，我在听《"+shareTitle+"》,用声音为你打开新世界的大门，光怪陆离，无奇不有！不信，你也来听听。"+Api.BASE_URL+"share/"+shareType+"/"+radioId);
        oks.setSiteUrl(Api.BASE_URL+"share/"+shareType+"/"+radioId);
        oks.setImageUrl(shareImageUrl);
        oks.setCallback(onekeyShareCallback);
        oks.show(context);
    }

    /**
     * Event shares take shareDescription as given, with no fallback for null or empty, and
     * eventType becomes the first path segment after Api.SHARE_URL; no platforms are hidden.
     */
    public static void showShareEvent(Context context, String eventType, String shareTitle,String shareDescription, long id,String shareImageUrl, PlatformActionListener onekeyShareCallback){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(Api.SHARE_URL+eventType+"/"+id);
        oks.setText(shareDescription);
        oks.setUrl(Api.SHARE_URL+eventType+"/"+id);
        oks.setComment(shareDescription);
        oks.setSite(shareDescription);
        oks.setSiteUrl(Api.SHARE_URL+eventType+"/"+id);
        oks.setImageUrl(shareImageUrl);
        oks.setCallback(onekeyShareCallback);
        oks.show(context);
    }
}
