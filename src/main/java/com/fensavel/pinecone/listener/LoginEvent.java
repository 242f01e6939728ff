/*
 * Immutable holder of one boolean, set in the constructor and read through isLogin.
 */
package com.fensavel.pinecone.listener;

public class LoginEvent {
    private final boolean mIsLogin;

    public LoginEvent(boolean isLogin) {
        mIsLogin = isLogin;
    }

    public boolean isLogin() {
        return mIsLogin;
    }
}
