/*
 * Groups colouring-book items by category as seven string lists, each filled by Gson from the JSON
 * array under the matching key, such as "birds" or "abcd". The getters and setters hand out and
 * store the same list objects as the public fields, so changing a returned list changes this
 * object's state.
 */
package com.evlelor.pianimalsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColorBookCategoryList {

    /**
     * With a null initialiser, a missing key leaves the list null rather than empty, so callers
     * must check for null before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("birds")
    @Expose
    public ArrayList<String> birds = null;
    @SerializedName("animals")
    @Expose
    public ArrayList<String> animals = null;
    @SerializedName("flowers")
    @Expose
    public ArrayList<String> flowers = null;
    @SerializedName("cartoons")
    @Expose
    public ArrayList<String> cartoons = null;
    @SerializedName("fruits")
    @Expose
    public ArrayList<String> fruits = null;
    @SerializedName("abcd")
    @Expose
    public ArrayList<String> abcd = null;
    @SerializedName("vegetables")
    @Expose
    public ArrayList<String> vegetables = null;

    public ArrayList<String> getAbcd() {
        return abcd;
    }

    public ArrayList<String> getAnimals() {
        return animals;
    }

    public ArrayList<String> getBirds() {
        return birds;
    }

    public ArrayList<String> getCartoons() {
        return cartoons;
    }

    public ArrayList<String> getFlowers() {
        return flowers;
    }

    public ArrayList<String> getFruits() {
        return fruits;
    }

    public ArrayList<String> getVegetables() {
        return vegetables;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setAbcd(ArrayList<String> abcd) {
        this.abcd = abcd;
    }

    public void setAnimals(ArrayList<String> animals) {
        this.animals = animals;
    }

    public void setBirds(ArrayList<String> birds) {
        this.birds = birds;
    }

    public void setCartoons(ArrayList<String> cartoons) {
        this.cartoons = cartoons;
    }

    public void setFlowers(ArrayList<String> flowers) {
        this.flowers = flowers;
    }

    public void setFruits(ArrayList<String> fruits) {
        this.fruits = fruits;
    }

    public void setVegetables(ArrayList<String> vegetables) {
        this.vegetables = vegetables;
    }
}
