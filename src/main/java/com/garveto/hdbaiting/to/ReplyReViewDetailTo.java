package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.ReplyCommentEntity;

import java.util.ArrayList;

/**
 * ClassName :  ReplyReViewDetailTo
 * PackageName: com.garveto.hdbaiting.to
 */


   public class ReplyReViewDetailTo extends ArrayList<ReplyCommentEntity>{
}
