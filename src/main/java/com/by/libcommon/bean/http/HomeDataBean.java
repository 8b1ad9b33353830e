package com.by.libcommon.bean.http;

import java.io.Serializable;

/** AI 角色（提示词模板） */
public class HomeDataBean implements Serializable {
    public int id;
    public String name;
    public String desc;
    public String remark;
    public String used;
    public int daily_active;
    public String satisfaction;
    public int skill;
    public int aiPeopleId;
    public String h5_url;
    public RightsInterest rights_interest;
    public AiPeople aiPeople;
    /** 角色预设的快捷问题（聊天开场白下的问题） */
    public java.util.List<DefQuestions> def_questions;

    public static class AiPeople implements Serializable {
        public String name;
        public String avatarHalf;
        public String avatarAll;
        public String professionRate;
        public String creativityRate;
        public String voice;
    }
}
