package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.RemoteCommandsEntity;

import java.util.ArrayList;

/**远程命令列表
 */
public class RemoteCommandsTo extends ArrayList<RemoteCommandsEntity>{}
