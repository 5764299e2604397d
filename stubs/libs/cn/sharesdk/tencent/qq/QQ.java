// Stand-in for ShareSDK (cn.sharesdk.tencent.qq): the QQ platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
