/*
 * Has the same envelope shape as Response, but its data field is a StaticAds, so Gson maps the
 * "data" object to the static-banner list while message carries the reply's "message" string.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticResponse {

    @SerializedName("data")
    @Expose
    public StaticAds data;
    @SerializedName("message")
    @Expose
    public String message;

    public StaticAds getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(StaticAds data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
