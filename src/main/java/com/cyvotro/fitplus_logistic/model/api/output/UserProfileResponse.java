/*
 * Carries an access token and message alongside the returned User profile.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

import java.io.Serializable;

public class UserProfileResponse implements Serializable {

    public String accessToken;
    public String message;
    public User userProfile;
}
