package com.garveto.hdbaiting;

/**
 * Marks the sign-in screens that offer the channel's social sign-in (QQ, Weibo, WeChat, Huawei);
 * it declares nothing.
 */
public interface ChannelTagInterface {
}
