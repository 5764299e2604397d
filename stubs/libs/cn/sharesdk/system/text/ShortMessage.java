// Stand-in for ShareSDK (cn.sharesdk.system.text): the text message platform; sharing to it or signing in with it is not available here.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public ShortMessage() {
        super(NAME);
    }
}
