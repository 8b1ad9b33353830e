/*
 * Serializable holder for an open id, a token, a redirect URL, a lifetime number and a nested
 * User. It is filled through the setters or by Gson, which matches JSON keys to field names except
 * where SerializedName gives another key.
 */
package com.by.libcommon.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String open_id;

    private String token;
    /**
     * Gson reads the JSON key redirect_url into this camel-case field.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    private int lifetime;

    private User user;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    public int getLifetime() {
        return this.lifetime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return this.user;
    }
}
