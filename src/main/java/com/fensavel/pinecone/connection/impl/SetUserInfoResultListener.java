/*
 * Single-method callback that receives an int type, a message string and a JSONObject result.
 */
package com.fensavel.pinecone.connection.impl;

import org.json.JSONObject;

public interface SetUserInfoResultListener {
    public abstract void result(int type, String msg, JSONObject jsonObject);
}
