package com.by.libcommon.bean.http;

import java.io.Serializable;

/** 角色预设的快捷问题 */
public class DefQuestions implements Serializable {
    public String content;
}
