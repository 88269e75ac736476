/*
 * The signed-in user, shared by the wrapper: the channel's token, the HJ server's userId, the
 * channel and the appId. Valid once both userId and token are set.
 */
package com.soltaza.wrapper.bean;

public class HJUserInfo {

    private static final HJUserInfo instance = new HJUserInfo();

    private String userId;
    private String token;
    private String channel;
    private String appId;

    public static HJUserInfo getInstance() {
        return instance;
    }

    public boolean isValid() {
        return userId != null && token != null;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "HJUserInfo{userId=" + userId + ", token=" + token + ", channel=" + channel + ", appId=" + appId + "}";
    }
}
