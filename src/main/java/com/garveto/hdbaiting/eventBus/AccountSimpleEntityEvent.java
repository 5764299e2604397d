/*
 * Event object carrying one AccountSimpleEntity; the constructor sets it and the getter and setter
 * read or replace the same public field.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.entity.AccountSimpleEntity;

public class AccountSimpleEntityEvent {
    /**
     * Public, so it can also be read directly.
     */
    public AccountSimpleEntity mAccountSimpleEntity;

    public AccountSimpleEntity getAccountSimpleEntity() {
        return mAccountSimpleEntity;
    }

    public void setAccountSimpleEntity(AccountSimpleEntity mAccountSimpleEntity) {
        this.mAccountSimpleEntity = mAccountSimpleEntity;
    }

    public AccountSimpleEntityEvent(AccountSimpleEntity mAccountSimpleEntity) {
        this.mAccountSimpleEntity = mAccountSimpleEntity;
    }

}
