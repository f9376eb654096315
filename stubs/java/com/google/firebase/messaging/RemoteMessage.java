// Stand-in for the Firebase Messaging class of the same name: not the real library; only the members this app calls.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String TITLE_KEY = "gcm.notification.title";
    private static final String BODY_KEY = "gcm.notification.body";

    private final Map<String, String> data;
    private final Notification notification;

    @SuppressWarnings("deprecation")
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        String title = null;
        String body = null;
        boolean hasNotification = false;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (TITLE_KEY.equals(key)) {
                    hasNotification = true;
                    title = value == null ? null : String.valueOf(value);
                } else if (BODY_KEY.equals(key)) {
                    hasNotification = true;
                    body = value == null ? null : String.valueOf(value);
                } else if (!key.startsWith("gcm.") && !key.startsWith("google.") && value instanceof String) {
                    map.put(key, (String) value);
                }
            }
        }
        data = Collections.unmodifiableMap(map);
        // The notification exists only if the title or body key is present, and it holds just
        // those two values. The SDK's Notification carries many more fields.
        notification = hasNotification ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
