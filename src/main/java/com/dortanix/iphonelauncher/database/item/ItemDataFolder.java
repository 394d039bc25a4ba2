/*
 * Gson-mapped saved folder: a label plus app entries under key arrApp, which stays null when that
 * key is absent.
 */
package com.dortanix.iphonelauncher.database.item;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ItemDataFolder {
    @SerializedName("label")
    public String label;

    @SerializedName("arrApp")
    public ArrayList<ItemDataApp> arrApp;
}
