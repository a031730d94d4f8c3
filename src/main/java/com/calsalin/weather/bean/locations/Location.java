package com.calsalin.weather.bean.locations;

import com.google.gson.annotations.SerializedName;

/**
 * A city found for a position: its location key and names.
 */
public class Location {
    @SerializedName("Key")
    private String key;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }
}
