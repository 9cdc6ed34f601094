/*
 * Gson fills the fields by their serialized names. A key missing from the JSON leaves success
 * false and message or data null, so callers check before use.
 */
package com.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every answer of the two REST services: whether the call succeeded, the
 * server's message and the payload. Java, so callers may read it as isSuccess or isSuccess().
 */
public class Response<T> {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
