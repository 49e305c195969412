/*
 * Serializable record of one location sample with check-in and check-out flags; coordinates, time
 * and range status are strings.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfflineLocation implements Serializable {

    public boolean isCheckIn;
    public boolean isCheckOut;
    /**
     * Maps the JSON key "long", which is a Java keyword and cannot be a field name.
     */
    @SerializedName("long")
    public String lng;
    public String lat;
    public String locationTime;
    public String isOutOfRange;

}
