/*
 * Carries one ReplyCommentEntity from the baitingsdk package, set by the constructor and read or
 * replaced through its getter and setter. The package-private field is also reachable from this
 * package.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.baitingsdk.entity.ReplyCommentEntity;

public class ReplayReviewEvent {
    ReplyCommentEntity replyCommentEntity;



    public ReplayReviewEvent(ReplyCommentEntity replyCommentEntity) {
        this.replyCommentEntity = replyCommentEntity;
    }
    public ReplyCommentEntity getReplyCommentEntity() {
        return replyCommentEntity;
    }

    public void setReplyCommentEntity(ReplyCommentEntity replyCommentEntity) {
        this.replyCommentEntity = replyCommentEntity;
    }
}
