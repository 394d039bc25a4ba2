/*
 * Gson-mapped save record for one item placed on a launcher page. It holds a float position plus
 * reference slots for a folder, an app and each of eleven widget types, all keyed by their
 * SerializedName. Gson fills only the slots whose keys appear in the JSON, so the other slots stay
 * null. Which slot is non-null shows what the record holds.
 */
package com.dortanix.iphonelauncher.database.item;

import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.ConversationItem;
import app.theme.DefaultItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.AppShortcutItem;
import app.theme.TimeTheme;
import app.theme.WorldClockItem;

import com.google.gson.annotations.SerializedName;

public class ItemDataSave {
    /**
     * Stored under the short keys x and y, so saved JSON must use those keys and not positionX or
     * positionY.
     */
    @SerializedName("x")
    public float positionX;

    @SerializedName("y")
    public float positionY;

    /**
     * These two keys are the class names ItemDataFolder and ItemDataApp, not the field names.
     */
    @SerializedName("ItemDataFolder")
    public ItemDataFolder itemDataFolder;

    @SerializedName("ItemDataApp")
    public ItemDataApp itemDataApp;

    //widget
    @SerializedName("itemWidgetClock")
    public WorldClockItem itemWidgetClock;

    @SerializedName("itemWidgetSystem")
    public AppShortcutItem itemWidgetSystem;

    @SerializedName("itemWidgetBattery")
    public ChatTheme itemWidgetBattery;

    @SerializedName("itemWidgetDayCounter")
    public ConversationItem itemWidgetDayCounter;

    @SerializedName("itemWidgetPhoto")
    public PhotoSlideshow itemWidgetPhoto;

    @SerializedName("itemWidgetAnalog")
    public ClockTheme itemWidgetAnalog;

    @SerializedName("itemWidgetColorClock")
    public TimeTheme itemWidgetColorClock;

    @SerializedName("itemWidgetContact")
    public ContactList itemWidgetContact;

    @SerializedName("itemWidgetWeather")
    public DefaultItem itemWidgetWeather;

    @SerializedName("itemWidgetCountdown")
    public MessageItem itemWidgetCountdown;

    @SerializedName("itemWidgetCalendar")
    public CalendarTheme itemWidgetCalendar;
}
