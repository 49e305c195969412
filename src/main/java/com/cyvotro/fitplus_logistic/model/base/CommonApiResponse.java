/*
 * Response body that carries a single message string.
 */
package com.cyvotro.fitplus_logistic.model.base;

public class CommonApiResponse {

    public String message;
}
