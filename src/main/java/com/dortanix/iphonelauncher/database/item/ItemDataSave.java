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

import l2.b_2;

/**
 * One saved home-screen entry at position x, y. Nothing here enforces that only one of the folder,
 * app or widget fields is set, so readers check each for null.
 */
public class ItemDataSave {
    @b_2("x")
    public float positionX;

    @b_2("y")
    public float positionY;

    @b_2("ItemDataFolder")
    public ItemDataFolder itemDataFolder;

    @b_2("ItemDataApp")
    public ItemDataApp itemDataApp;

    //widget
    @b_2("itemWidgetClock")
    public WorldClockItem itemWidgetClock;

    @b_2("itemWidgetSystem")
    public AppShortcutItem itemWidgetSystem;

    @b_2("itemWidgetBattery")
    public ChatTheme itemWidgetBattery;

    @b_2("itemWidgetDayCounter")
    public ConversationItem itemWidgetDayCounter;

    @b_2("itemWidgetPhoto")
    public PhotoSlideshow itemWidgetPhoto;

    @b_2("itemWidgetAnalog")
    public ClockTheme itemWidgetAnalog;

    @b_2("itemWidgetColorClock")
    public TimeTheme itemWidgetColorClock;

    @b_2("itemWidgetContact")
    public ContactList itemWidgetContact;

    @b_2("itemWidgetWeather")
    public DefaultItem itemWidgetWeather;

    @b_2("itemWidgetCountdown")
    public MessageItem itemWidgetCountdown;

    @b_2("itemWidgetCalendar")
    public CalendarTheme itemWidgetCalendar;
}
