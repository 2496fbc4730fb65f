package com.bralerix.model.app;

/**
 * The server's answer envelope: an error code (0 for success), a message and the data.
 */
public class ResultData<T> {
    /**
     * An unset field stays 0, which reads as success.
     */
    public int errorCode;
    public String errorMsg;
    public T data;
}
