package com.by.libcommon.bean.http;

import java.io.Serializable;

/** 新手模式的一条快捷问题，带它要用的 AI 角色 */
public class NewHandBean2 implements Serializable {
    /** 快捷消息 id，发消息时作 ai_fast_message_id */
    public int id;
    public String title;
    public String desc;
    public HomeDataBean aiPromptTemplate;
}
