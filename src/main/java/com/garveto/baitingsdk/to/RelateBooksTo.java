package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.RelateBooksEntity;

import java.util.ArrayList;

/**推荐的相关节目信息
 */
public class RelateBooksTo extends ArrayList<RelateBooksEntity> {

}
