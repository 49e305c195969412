/*
 * Holds a time zone's abbreviation, identifier and offset, all as strings.
 */
package com.cyvotro.fitplus_logistic.model;

public class HeaderTimeZone {
    public String abbreviation;
    public String identifier;
    public String offset;

}
