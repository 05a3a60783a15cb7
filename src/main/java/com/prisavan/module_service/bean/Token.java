/*
 * Pairs a user ID with an access token string. Equality and hashing use both fields, so two tokens
 * match only when the ID and the token text both agree.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class Token implements Serializable {
    //用户ID
    public long userId;
    //token
    public String accessToken;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Token token = (Token) o;
        // userId is a primitive long compared with ==, while accessToken goes through
        // Objects.equals, so two null tokens count as equal.
        return userId == token.userId && Objects.equals(accessToken, token.accessToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, accessToken);
    }

    @Override
    public String toString() {
        return "Token{" +
                "userId=" + userId +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
