/*
 * Gson fills the three public fields from the response body; isSuccess compares code with 0.
 */
package com.sk.http;

/**
 * The envelope of every backend answer: {"code":0,"message":"ok","data":...}. Code 0 is success;
 * any other code is a failure whose message is shown to the user.
 */
public class BaseHttpResult<T> {

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
