/*
 * Pairs a message with the UserStatus object held in result.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

public class UserStatusResponse {
    public String message;
    public UserStatus result;
}
