// Stand-in for ShareSDK (cn.sharesdk.renren): the Renren platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.renren;

import cn.sharesdk.framework.Platform;

public class Renren extends Platform {
    public static final String NAME = "Renren";

    public Renren() {
        super(NAME);
    }
}
