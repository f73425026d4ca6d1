/*
 * Serializable holder for an authentication token and its expiry value, filled through the public
 * fields or the paired getters and setters; toString prints both values.
 */
package com.pelmevex.app20757.entity;

import java.io.Serializable;

/**
 * 上传到云储存的token
 * */
public class AccessTokenEntity implements Serializable {
    /**
     * token : 身份认证token
     * expire : token过期时间
     */

    public String token;
    /**
     * Holds 0 when it is never set.
     */
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
