/*
 * Event object carrying one public String id, set by the constructor.
 */
package com.garveto.hdbaiting.eventBus;

public class GoTopicDetailFragmentHDEvent {
    public String id;

    public GoTopicDetailFragmentHDEvent(String id) {
        this.id = id;
    }
}
