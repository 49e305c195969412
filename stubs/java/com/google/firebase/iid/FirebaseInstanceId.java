/*
 * Stand-in for Firebase Instance ID (a Google service that can't be had here): it makes the
 * device's push token itself, once, and answers through a real Task.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // Already complete with a locally made token; Firebase's task waits on the network.
        return Tasks.forResult(() -> token);
    }
}
