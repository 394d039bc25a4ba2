package com.dortanix.iphonelauncher.database.item;

import java.util.ArrayList;

import l2.b_2;

/**
 * A folder's label plus its apps, each stored as ItemDataApp.
 */
public class ItemDataFolder {
    @b_2("label")
    public String label;

    @b_2("arrApp")
    public ArrayList<ItemDataApp> arrApp;
}
