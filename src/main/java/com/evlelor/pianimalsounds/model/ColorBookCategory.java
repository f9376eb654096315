package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One colouring category of coloring-book/category-list. slug is its key in
 * ColorBookCategoryList, one of the Utils.COLOR_BOOK_* values.
 */
public class ColorBookCategory {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("image")
    @Expose
    public String image;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage() {
        return image;
    }
}
