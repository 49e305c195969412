/*
 * Response wrapper holding an integer status code, a payload of type T, and an Errors value.
 */
package com.cyvotro.fitplus_logistic.model.base;

public class BaseResponse<T> {

    public int statusCode;
    public T responseData;
    public Errors error;
}
