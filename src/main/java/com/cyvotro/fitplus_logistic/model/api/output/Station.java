/*
 * Pairs a station's _id with its stationName, both as strings.
 */
package com.cyvotro.fitplus_logistic.model.api.output;

public class Station {

    public String _id;
    public String stationName;
}
