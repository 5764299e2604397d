package com.garveto.hdbaiting.eventBus;

/**
 * 描述: 问题反馈，刷新回复
 */
public class RefleshFeedBackRepliseEvent {
}
