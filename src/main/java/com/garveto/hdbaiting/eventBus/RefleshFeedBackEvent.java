package com.garveto.hdbaiting.eventBus;

/**
 * 描述: 问题反馈，刷新
 */
public class RefleshFeedBackEvent {
}
