/*
 * Carries a shared item, named by type and id as text, and the platform it went to.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * The item (type and id) was shared to this platform.
 */
public class ShareEvent {
    String type;
    String id;
    String platform;

    public ShareEvent(String type, String id, String platform) {
        this.type = type;
        this.id = id;
        this.platform = platform;
    }

    /**
     * A numeric id is stored as its decimal text, so id 42 gives "42" from getId.
     */
    public ShareEvent(String type, long id, String platform) {
        this(type, String.valueOf(id), platform);
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }
}
