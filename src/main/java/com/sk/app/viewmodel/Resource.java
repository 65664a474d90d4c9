/*
 * Wraps a request outcome as a state code, optional data and optional error. The ViewModels fill
 * their LiveData with it. The static factories pick the state. fromThrowable also reports the
 * throwable to the crash reporter and turns it into an error carrying the stack trace.
 */
package com.sk.app.viewmodel;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public class Resource<T> {
    public T data;
    /**
     * 0 is loading, 1 is success and 2 is error, as read by isLoading, isSuccess and isError.
     */
    public int state;
    public Error error;

    private Resource(int state, T data, Error error) {
        this.state = state;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T d) {
        return new Resource<>(1, d, null);
    }

    public static <T> Resource<T> loading(T d) {
        return new Resource<>(0, null, null);
    }

    public static <T> Resource<T> failure(T d, int errorCode, String errorMessage) {
        return new Resource<>(2, d, new Error(errorCode, errorMessage));
    }

    /**
     * Every throwable goes to the crash reporter first. An OnErrorNotImplementedException that has a cause is replaced by that
     * cause, so the message shows the inner error.
     */
    public static <T> Resource<T> fromThrowable(T d, Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Example: an OnErrorNotImplementedException wrapping an IOException gives a message built
        // from the IOException's stack trace.
        if (throwable != null && throwable instanceof OnErrorNotImplementedException && throwable.getCause() != null) {

            throwable = throwable.getCause();
        }
        // Code -1 marks errors built from a throwable, as opposed to the codes passed to failure.
        // The message is "error " followed by the full stack trace.
        return new Resource<>(2, d, new Error(-1, "error " + Log.getStackTraceString(throwable)));
    }

    public boolean isLoading() {
        return state == 0;
    }

    public boolean isError() {
        return state == 2;
    }

    public boolean isSuccess() {
        return state == 1;
    }


    @Override
    public String toString() {
        return "Resource{" +
                "state=" + state +
                ", data=" + data +
                ", error=" + error +
                '}';
    }

    /**
     * Code and message pair carried by failed Resources.
     */
    public static class Error {
        public Error(int errorCode, String errorMessage) {
            this.code = errorCode;
            this.message = errorMessage;
        }

        public int code;
        public String message;

        @Override
        public String toString() {
            return "Error{" +
                    "errorCode=" + code +
                    ", errorMessage='" + message + '\'' +
                    '}';
        }
    }
}
