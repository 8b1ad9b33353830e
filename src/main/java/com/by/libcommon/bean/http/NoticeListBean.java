package com.by.libcommon.bean.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 消息列表条目 */
public class NoticeListBean implements Serializable {
    public int id;
    public Message message;
    public String createdAt;
    public String serial_number;//订单流水号（消费消息）

    public static class Message implements Serializable {
        public String title;
        public String avatar;//类型图标
        public List<String> content_list = new ArrayList<>();
    }
}
