package com.bralerix.plugin.request.model;

import androidx.annotation.Keep;

/**
 * The theme service's reply envelope: a code (0 = ok), a message and the data.
 */
@Keep
public class ResultData<T> {
    /**
     * Gson fills these fields by name, so the names must match the reply's keys.
     */
    public int errorCode;
    public String errorMsg;
    public T data;

    public T getData() {
        return data;
    }
}
