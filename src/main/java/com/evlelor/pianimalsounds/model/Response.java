/*
 * Wraps the ad-configuration reply: Gson fills data from the "data" object as an AdMobAds and
 * message from the "message" string, and data stays null when its key is absent.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("data")
    @Expose
    public AdMobAds data;
    @SerializedName("message")
    @Expose
    public String message;

    public AdMobAds getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(AdMobAds data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
