// Stand-in for ShareSDK (cn.sharesdk): how a platform reports the end of a share or sign-in; here it always ends in onError or onCancel.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
