/*
 * Concrete list type that Gson can fill from a JSON array of reply comments.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.ReplyCommentEntity;

import java.util.ArrayList;

public class ReplyReViewDetailTo extends ArrayList<ReplyCommentEntity> {
}
