/*
 * Holds system messages as an ArrayList of SysMsgEntity, with extra code and msg fields. Its
 * serialVersionUID fixes the version for Java serialization.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.SysMsgEntity;

import java.util.ArrayList;

/**
 * ClassName :  SysMsgTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class SysMsgTo extends ArrayList<SysMsgEntity> {
    private static final long serialVersionUID = 1L;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
