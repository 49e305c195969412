/*
 * Holds a single flag, isCheckUser, from a status result.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

public class UserStatus {
    public boolean isCheckUser;
}
