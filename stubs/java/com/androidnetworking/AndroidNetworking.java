// Stand-in for the Fast Android Networking class of the same name: not the real library; a small working replacement with only the members this app calls.
package com.androidnetworking;

import android.content.Context;
import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {}

    public static void initialize(Context context) {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
