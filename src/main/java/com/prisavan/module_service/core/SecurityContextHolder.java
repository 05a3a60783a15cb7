/*
 * Keeps the current session's token and user in static fields shared across the process. Every
 * user change is also pushed into a LiveData for observers. authenticated needs both values
 * non-null. login sets the token and then the user. logout clears both the same way, so observers
 * receive a null user.
 */
package com.prisavan.module_service.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;

import java.util.concurrent.atomic.AtomicBoolean;

public class SecurityContextHolder {
    private static Token token;
    private static User user;
    private static final MutableLiveData<User> userMutableLiveData = new MutableLiveData<>();

    public final static AtomicBoolean HIDE_RE_LOGIN_HINT = new AtomicBoolean(false);

    public static Token getToken() {
        return token;
    }

    public static void setToken(Token token) {
        SecurityContextHolder.token = token;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        SecurityContextHolder.user = user;
        // postValue hands the value to the main thread asynchronously. Observers may therefore see
        // it after getUser already returns it. Several quick posts can collapse into the last
        // value.
        userMutableLiveData.postValue(user);
    }

    public static LiveData<User> getUserLiveData() {
        return userMutableLiveData;
    }

    public static boolean authenticated() {
        return token != null && user != null;
    }

    public static void login(Token token, User user) {
        setToken(token);
        setUser(user);
    }

    public static void logout() {
        setToken(null);
        setUser(null);
    }
}
