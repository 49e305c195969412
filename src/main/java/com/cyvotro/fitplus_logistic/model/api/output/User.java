/*
 * Data holder for a user profile: identity and phone fields, device details and platform code,
 * verification and range flags, and geoLocation with its update time.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

public class User {
    public String _id;
    public String name;
    public String countryCode;
    public String phoneNumber;
    public String fullPhoneNumber;
    public String deviceToken;
    public String deviceID;
    public int platform;
    public String created;
    public boolean isVerfied;
    public boolean isOutOfRange;
    public String[] geoLocation;
    public String locationUpdateTime;
    public int __v;
}
