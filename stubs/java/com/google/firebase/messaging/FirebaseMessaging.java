// Stand-in for the Firebase Messaging class of the same name: not the real library; only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseMessaging {
    /** Topics subscribed so far (test hook of the stand-in). */
    public static final List<String> topics = new ArrayList<>();

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task<>(true);
    }
}
