package com.garveto.hdbaiting.eventBus;

/**
 * Asks the play screens to delete the downloaded section with this id.
 */
public class DeleteSectionEvent {
    String sectionId;

    public DeleteSectionEvent(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionId() {
        return sectionId;
    }
}
