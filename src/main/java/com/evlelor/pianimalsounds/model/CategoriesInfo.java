package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One animal category of category-list; image is a path under Utils.IMAGE_BASE_URL.
 */
public class CategoriesInfo {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("image")
    @Expose
    public String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
