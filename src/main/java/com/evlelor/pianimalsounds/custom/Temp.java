package com.evlelor.pianimalsounds.custom;

import android.graphics.Bitmap;

import com.evlelor.pianimalsounds.model.BannerStaticAd;
import com.evlelor.pianimalsounds.model.CategoriesInfo;
import com.evlelor.pianimalsounds.model.ColorBookCategory;

import java.util.ArrayList;

/**
 * Data shared between the screens for the life of the process. The lists start empty, never null.
 */
public class Temp {

    public static ArrayList<CategoriesInfo> categoriesList = new ArrayList<>();
    public static ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public static int size = 0;

    public static ArrayList<ColorBookCategory> colorBookCategory = new ArrayList<>();
    public static int color_book_size = 0;
    public static ArrayList<String> colorBookABCDList = new ArrayList<>();
    public static ArrayList<String> colorBookAnimalsList = new ArrayList<>();
    public static ArrayList<String> colorBookBirdsList = new ArrayList<>();
    public static ArrayList<String> colorBookCartoonsList = new ArrayList<>();
    public static ArrayList<String> colorBookFlowersList = new ArrayList<>();
    public static ArrayList<String> colorBookFruitsList = new ArrayList<>();
    public static ArrayList<String> colorVegetablesList = new ArrayList<>();

    /**
     * The picture being coloured, as last drawn; the save button writes it.
     */
    public static Bitmap coloringBitmap;
}
