package com.dortanix.iphonelauncher.database.item;

import l2.b_2;

/**
 * Per-app overrides. appIconChange uses AppItem's codes: 1 live clock, 2 live calendar.
 */
public class ItemDataApp {
    @b_2("pkg")
    public String pkg;

    @b_2("appIconChange")
    public int appIconChange;

    @b_2("label")
    public String label;

    @b_2("pathIcon")
    public String pathIcon;

    @b_2("className")
    public String className;
}
