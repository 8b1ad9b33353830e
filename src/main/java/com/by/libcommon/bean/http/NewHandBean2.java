package com.by.libcommon.bean.http;

import java.io.Serializable;

/** 新手模式的一条快捷问题，带它要用的 AI 角色 */
public class NewHandBean2 implements Serializable {
    public String title;
    public String desc;
    public HomeDataBean aiPromptTemplate;
}
