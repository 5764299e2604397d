/*
 * Carries one SectionEntity in the public field mSectionEntity, which the constructor sets and the
 * getter and setter read and replace.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.entity.SectionEntity;

public class SectionEntityEvent {
    public SectionEntity getSectionEntity() {
        return mSectionEntity;
    }

    public void setSectionEntity(SectionEntity sectionEntity) {
        this.mSectionEntity = sectionEntity;
    }

    public SectionEntityEvent(SectionEntity sectionEntity) {
        this.mSectionEntity = sectionEntity;
    }

    public SectionEntity mSectionEntity;
}
