// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): lets the app adjust what is shared once a platform is chosen.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
