/*
 * Stand-in for Firebase Instance ID (a Google service that can't be had here): only the members
 * this app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
