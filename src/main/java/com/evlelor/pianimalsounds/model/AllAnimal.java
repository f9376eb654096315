package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One animal of animal-list; image and sound are paths under Utils.IMAGE_BASE_URL, and sound is
 * empty for an animal without one.
 */
public class AllAnimal {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("sound")
    @Expose
    public String sound;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }
}
