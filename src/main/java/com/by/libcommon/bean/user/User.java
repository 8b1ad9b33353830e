package com.by.libcommon.bean.user;

import com.by.libcommon.bean.Member;

import java.io.Serializable;

public class User implements Serializable {
    public String name;
    public String avatar;
    public Integer sex;
    public String birthday;
    public String mobilePhone;
    public String createdAt;
    public Member member;
    public int points_count;
    public int coupons_count;
    public int user_messages_count;
}
