/*
 * Describes one entry of the banners array in StaticAds, which Gson maps field by field from the
 * matching JSON keys.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerStaticAd {

    @SerializedName("adsType")
    @Expose
    public String adsType;
    @SerializedName("appStoreURL")
    @Expose
    public String appStoreURL;
    /**
     * Stored exactly as received; StaticAds carries a separate imageBase string, and nothing here
     * joins the two.
     */
    @SerializedName("bannerURL")
    @Expose
    public String bannerURL;
    /**
     * Null when the key is missing from the JSON, so check before unboxing.
     */
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;

    public String getAdsType() {
        return adsType;
    }

    public String getAppStoreURL() {
        return appStoreURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setAppStoreURL(String appStoreURL) {
        this.appStoreURL = appStoreURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }
}
