/*
 * Holds ad configuration that Gson deserializes from the "data" object of a Response. Each field
 * is bound to its JSON key through SerializedName and marked with Expose, so it survives a Gson
 * instance that excludes fields without that annotation. Every field is public and also reachable
 * through a getter and setter, so both paths read and write the same value.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdMobAds {

    @SerializedName("appId")
    @Expose
    public String appId;
    @SerializedName("appOpenId")
    @Expose
    public String appOpenId;
    @SerializedName("appPackageName")
    @Expose
    public String appPackageName;
    @SerializedName("bannerId")
    @Expose
    public String bannerId;
    /**
     * Boxed Integer and Boolean fields stay null when the JSON omits the key, so callers must
     * null-check before unboxing, for example before using interstitialCount in arithmetic or
     * isActive in an if.
     */
    @SerializedName("interstitialCount")
    @Expose
    public Integer interstitialCount;
    @SerializedName("interstitialId")
    @Expose
    public String interstitialId;
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;
    /**
     * This flag is independent of isActive: each is read from its own key, and neither setter
     * changes the other.
     */
    @SerializedName("isActiveStaticBanners")
    @Expose
    public Boolean isActiveStaticBanners;
    @SerializedName("nativeId")
    @Expose
    public String nativeId;

    public String getAppId() {
        return appId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getBannerId() {
        return bannerId;
    }

    public Integer getInterstitialCount() {
        return interstitialCount;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsActiveStaticBanners() {
        return isActiveStaticBanners;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setInterstitialCount(Integer interstitialCount) {
        this.interstitialCount = interstitialCount;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsActiveStaticBanners(Boolean isActiveStaticBanners) {
        this.isActiveStaticBanners = isActiveStaticBanners;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }
}
