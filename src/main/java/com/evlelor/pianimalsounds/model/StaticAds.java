/*
 * Holds the static-banner configuration: Gson builds banners from the "banners" array, one
 * BannerStaticAd per element, and imageBase from the "imageBase" string. Banners is null, not
 * empty, when its key is missing.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaticAds {

    @SerializedName("banners")
    @Expose
    public List<BannerStaticAd> banners = null;
    @SerializedName("imageBase")
    @Expose
    public String imageBase;

    public List<BannerStaticAd> getBanners() {
        return banners;
    }

    public String getImageBase() {
        return imageBase;
    }

    public void setBanners(List<BannerStaticAd> banners) {
        this.banners = banners;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

}
