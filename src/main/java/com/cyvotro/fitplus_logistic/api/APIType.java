/*
 * Each value names one kind of request, and handlers switch on it.
 */
package com.cyvotro.fitplus_logistic.api;

/**
 * Tags each API call so that its answer reaches the right LiveData.
 */
public enum APIType {
    LOGIN,
    STATION,
    UPLOAD_PROFILE_IMAGE,
    USER_STATUS,
    ADD_TRIP_FILE
}
