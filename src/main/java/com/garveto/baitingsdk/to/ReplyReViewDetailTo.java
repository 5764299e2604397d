package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.ReplyCommentEntity;

import java.util.ArrayList;

/**回复评论信息
 */
public class ReplyReViewDetailTo extends ArrayList<ReplyCommentEntity> {

}
