/*
 * Error details made of a numeric code and a message; the activities in this document show
 * responseMessage as a toast.
 */
package com.cyvotro.fitplus_logistic.model.base;

public class Errors {

    public int errorCode;
    public String responseMessage;
}
