/*
 * Holds login data as mutable public fields with matching getters and setters: a login time
 * string, an access token string and an integer expires value. Every accessor reads or writes its
 * field directly, with no checks.
 */
package com.welravel.netutil.module;

public class LoginBean {
    /**
     * 登陆时间
     */
    public String loginTime;
    /**
     * 访问令牌
     */
    public String accessToken;
    /**
     * 过期时间
     */
    public int expires;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpires() {
        return expires;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
