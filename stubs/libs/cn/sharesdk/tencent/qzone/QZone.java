// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone): the QQ Zone platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
