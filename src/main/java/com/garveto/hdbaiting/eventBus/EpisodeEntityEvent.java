/*
 * Event object carrying one EpisodeEntity; the constructor stores it and the accessors read or
 * replace that public field.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.entity.EpisodeEntity;

public class EpisodeEntityEvent {
    public EpisodeEntity mEpisodeEntity;

    public EpisodeEntity getEpisodeEntity() {
        return mEpisodeEntity;
    }

    public void setEpisodeEntity(EpisodeEntity mEpisodeEntity) {
        this.mEpisodeEntity = mEpisodeEntity;
    }

    /**
     * Null is stored as given.
     */
    public EpisodeEntityEvent(EpisodeEntity mEpisodeEntity) {
        this.mEpisodeEntity = mEpisodeEntity;
    }
}
