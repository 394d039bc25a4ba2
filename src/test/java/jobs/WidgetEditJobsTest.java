/*
 * Opens each widget's editor in edit mode and checks what editing changes. tapWidget opens the
 * editor of the widget at an index on a page built by widgetPage; edits go through the editor's
 * views and its dialogs, and results are read from the widget's model, its view, and the JSON kept
 * under "page_widget" (or "page_0" for the app grid), decoded with Gson into ItemDataSave records.
 * BasePage editors are dismissed with close() or applied with a headerView click, while card
 * editors close through a click on layout.folderEditOverlay. Photos come from pickAndCrop and taps
 * from press, both of WidgetPageHelper, and cities from the local pickCity; most steps need
 * PhoneHost.settle before their effects can be asserted.
 */
package jobs;

import static host.PhoneHost.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.cards.AppShortcutCard;
import app.cards.CityGridCard;
import app.cards.FourCitiesCard;
import app.cards.ItemListCard;
import app.cards.LocationCard;
import app.cards.WeatherCard;
import app.contacts.ContactItem;
import app.dialog.InputDialog;
import app.grid.AppGridLayout;
import app.home.ui.AlternatePage;
import app.home.ui.AppPage;
import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;
import app.itemview.CardItemView;
import app.itemview.ContactItemView;
import app.launcher.ui.ColorAdapter;
import app.theme.AppShortcutItem;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.ConversationItem;
import app.theme.DefaultItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.TimeTheme;
import app.theme.WorldClockItem;
import app.widget.render.WidgetRenderUtils;
import background.ItemInfo;
import com.dortanix.iphonelauncher.database.item.ItemDataSave;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.PathIconData;
import com.flask.colorpicker.ColorPickerView;
import com.google.gson.Gson;
import host.PhoneHost;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In edit mode a tap flips a widget to its editor; Save applies, saves and redraws. */
@RunWith(RobolectricTestRunner.class)
public class WidgetEditJobsTest extends WidgetPageHelper {
    @Test
    public void eachWidgetInEditModeFlipsToItsOwnEditor() throws Exception {
        // Style 1 makes this world clock item open a LocationCard, where the plain one opens a
        // FourCitiesCard.
        WorldClockItem oneCity = new WorldClockItem("City");
        oneCity.setStyle(1);
        widgetPage(new CalendarTheme(2, 2, "Calendar", 1), new ChatTheme(2, 2, "Battery", 2), new TimeTheme("Time"),
                new ClockTheme("Clock"), new MessageItem("Countdown"), new ConversationItem("Since"), new PhotoSlideshow("Photos"),
                new ContactList("Contacts"), new WorldClockItem("Cities"), oneCity, new DefaultItem(2, 2, "Weather", 3));
        // One row per widget, in page order: the editor class, then, for BasePage editors only,
        // the string id of its title.
        Object[][] editors = {{AppPage.class, 2131886140}, {AlternatePage.class, 2131886136}, {AppPage.class, 2131886158},
            {SwitchablePage.class, 2131886122}, {SwitchablePage.class, 2131886204}, {ReminderView.class, 2131886208},
            {CityGridCard.class}, {ItemListCard.class}, {FourCitiesCard.class}, {LocationCard.class}, {WeatherCard.class}};
        for (int n = 0; n < editors.length; n++) {
            View editor = tapWidget(n);
            assertNotNull("widget " + n, editor);
            assertEquals(editors[n][0], editor.getClass());
            // BasePage editors have a title and close() themselves; the card editors are closed by
            // tapping the overlay.
            if (editor instanceof BasePage) {
                assertEquals(app.getString((Integer) editors[n][1]), ((BasePage) editor).titleView.getText().toString());
                ((BasePage) editor).close();
            } else {
                layout.folderEditOverlay.performClick();
            }
            PhoneHost.settle();
            // A closed editor must be gone from the root layout and have no parent left.
            assertTrue(layout.getRlAll().indexOfChild(editor) == -1 && editor.getParent() == null);
        }
    }

    @Test
    public void countdownEditorTakesItsTextDateTimeAndIcon() throws Exception {
        widgetPage(new MessageItem("Countdown"));
        SwitchablePage page = (SwitchablePage) tapWidget(0);
        // The view with id 5444 opens an InputDialog for the text.
        page.findViewById(5444).performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputField.setText("A trip to the mountains of Nepal");
        // The button with id 123 confirms the input.
        input.findViewById(123).performClick();
        PhoneHost.settle();
        page.findViewById(5445).performClick();
        Calendar day = Calendar.getInstance();
        // The target is 40 days from now at the current time of day, changed to 14:30 once the
        // time picker is confirmed.
        day.add(Calendar.DAY_OF_YEAR, 40);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens a TimePickerDialog, read as the latest dialog after settle.
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        PhoneHost.settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // This tab fills the recycler with icons; the third entry's icon is picked.
        page.tabs.findViewById(2131886317).performClick();
        PhoneHost.settle();
        page.recyclerView.getChildAt(2).findViewById(com.dortanix.iphonelauncher.R.id.icon).performClick();
        // The header click saves the edit.
        page.headerView.performClick();
        PhoneHost.settle();

        // The stored value is a JSON array of ItemDataSave; entry 0 is this page's only widget.
        MessageItem saved = new Gson().fromJson(AppUtils.getPreferences(app).getString("page_widget", ""), ItemDataSave[].class)[0].itemWidgetCountdown;
        // The typed text is stored shortened, ending at "mountains".
        assertEquals("A trip to the mountains", saved.getContent());
        day.set(Calendar.HOUR_OF_DAY, 14);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        // The seconds are set to 0 but the milliseconds of day stay, so a tolerance of 1000 ms is
        // allowed.
        assertEquals(day.getTimeInMillis(), saved.getTime(), 1000);
        assertEquals(1, saved.getIcons().size());
        // A picked icon is stored as a PathIconData.
        assertTrue(saved.getIcons().get(0) instanceof PathIconData);
        assertNotNull(WidgetRenderUtils.renderWidgetBitmap(app, saved.getArea(), saved.getStyle(), saved));
    }

    @Test
    public void daysSinceTakesItsPhotoFromTheGalleryThroughUCrop() throws Exception {
        // Storage permission lets the gallery pick go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        widgetPage(new ConversationItem("Since"));
        ReminderView page = (ReminderView) tapWidget(0);
        // The left button starts the photo pick; pickAndCrop returns the path of the cropped
        // result.
        page.leftButton.performClick();
        String photo = pickAndCrop(300, 299);
        page.headerView.performClick();
        PhoneHost.settle();
        ConversationItem saved = new Gson().fromJson(AppUtils.getPreferences(app).getString("page_widget", ""), ItemDataSave[].class)[0].itemWidgetDayCounter;
        assertEquals(photo, saved.getAvatar1());
        // The widget on the page holds the same path, so Save also updates its live model.
        assertEquals(photo, ((ConversationItem) ((CardItemView) layout.widgetPage.widgets.get(0)).getApps()).getAvatar1());
    }

    @Test
    public void batteryAvatarTabTakesThePhonePictureOrAPickedPhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        widgetPage(new ChatTheme(2, 2, "Battery", 2));
        AlternatePage page = (AlternatePage) tapWidget(0);
        // This tab lists avatar choices; the first row's control starts a gallery pick.
        page.tabs.findViewById(2131886135).performClick();
        PhoneHost.settle();
        page.recyclerView.getChildAt(0).findViewById(2131362146).performClick();
        String photo = pickAndCrop(302, 69);
        assertEquals(photo, page.model.getAvatar());
        // Three rows once a photo is set.
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        page.recyclerView.getChildAt(1).findViewById(2131362146).performClick();
        PhoneHost.settle();
        // The second row clears the avatar to "" without starting any activity, which the null
        // next activity confirms.
        assertEquals("", page.model.getAvatar());
        assertEquals(null, shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void photoSlideshowAddsCroppedPhotosRemovesOneAndDeletesThemWithTheWidget() throws Exception {
        widgetPage(new PhotoSlideshow("Photos"));
        CityGridCard card = (CityGridCard) tapWidget(0);
        // The add control is the last child of the row.
        View add = card.row.getChildAt(card.row.getChildCount() - 1);
        add.performClick();
        String first = pickAndCrop(3, 69);
        add.performClick();
        String second = pickAndCrop(3, 69);
        // The files are created at the returned paths so their deletion can be observed; true
        // means neither existed before.
        assertTrue(new File(first).createNewFile() && new File(second).createNewFile());
        assertEquals(2, card.cityList.getChildCount());
        ((ViewGroup) card.cityList.getChildAt(0)).getChildAt(1).performClick();
        PhoneHost.settle();
        assertFalse(new File(first).exists());
        assertTrue(new File(second).exists());
        // Closing the card applies the list, which now holds only the second photo.
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        PhotoSlideshow widget = (PhotoSlideshow) ((CardItemView) layout.widgetPage.widgets.get(0)).getApps();
        assertEquals(Arrays.asList(second), widget.getPhotos());
        assertTrue(AppUtils.getPreferences(app).getString("page_widget", "").contains(second));
        // Removing the widget deletes its photos.
        ((CardItemView) layout.widgetPage.widgets.get(0)).badge.performClick();
        PhoneHost.settle();
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        PhoneHost.settle();
        assertFalse(new File(second).exists());
    }

    @Test
    public void contactsCardFillsItsSlotFromThePhoneBook() throws Exception {
        // A contacts provider fixture from LibrarySearchJobsTest stands behind ContactsContract's
        // authority.
        Robolectric.setupContentProvider(LibrarySearchJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        widgetPage(new ContactList("Contacts"));
        ItemListCard card = (ItemListCard) tapWidget(0);
        // The card starts with a single empty slot.
        assertEquals(1, card.recyclerView.getAdapter().getItemCount());
        // This control opens the phone book list in editWidgetBottom; picking the first contact
        // closes that sheet.
        card.recyclerView.getChildAt(0).findViewById(2131362523).performClick();
        PhoneHost.settle();
        RecyclerView phoneBook = first(layout.editWidgetBottom, RecyclerView.class);
        phoneBook.getChildAt(0).performClick();
        PhoneHost.settle();
        assertEquals(-1, layout.getRlAll().indexOfChild(layout.editWidgetBottom));
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        ContactItemView widget = (ContactItemView) layout.widgetPage.widgets.get(0);
        // The first fixture contact fills the slot, is drawn on the widget and its number reaches
        // the stored JSON.
        assertEquals("Bob Stone", ((ContactItem) ((ContactList) widget.getApps()).getContacts().get(0)).getName());
        assertNotNull(PhoneHost.find(widget, "Bob Stone"));
        assertTrue(AppUtils.getPreferences(app).getString("page_widget", "").contains("555 0202"));
    }

    /** Picks a city in the country sheet that a city card opened, by searching for it. */
    void pickCity(String search) throws Exception {
        // Settle first so the country sheet opened by the previous click is in place.
        PhoneHost.settle();
        layout.editWidgetTop.searchField.setText(search);
        PhoneHost.settle();
        // The first search result is picked, which must close the sheet.
        first(layout.editWidgetTop, RecyclerView.class).getChildAt(0).performClick();
        PhoneHost.settle();
        assertEquals(-1, layout.getRlAll().indexOfChild(layout.editWidgetTop));
    }

    @Test
    public void worldClockCardsChangeTheirCities() throws Exception {
        WorldClockItem oneCity = new WorldClockItem("City");
        oneCity.setStyle(1);
        widgetPage(new WorldClockItem("Cities"), oneCity);
        FourCitiesCard four = (FourCitiesCard) tapWidget(0);
        ((ViewGroup) four.cityList.listView.get(1)).getChildAt(0).performClick();
        pickCity("Kathmandu");
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        LocationCard one = (LocationCard) tapWidget(1);
        one.actionButton.performClick();
        pickCity("Adelaide");
        // The button shows the picked city as "City, Country".
        assertEquals("Adelaide, Australia", one.actionButton.getText().toString());
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        ItemDataSave[] saved = new Gson().fromJson(AppUtils.getPreferences(app).getString("page_widget", ""), ItemDataSave[].class);
        // In the four-city item the edited slot is stored under getFranceZone, while the untouched
        // slot under getVietnamZone keeps Ha Noi; the one-city item keeps its city under
        // getVietnamZone.
        assertEquals("Asia/Kathmandu", saved[0].itemWidgetClock.getFranceZone().timeZone);
        assertEquals("Ha Noi", saved[0].itemWidgetClock.getVietnamZone().cityName);
        assertEquals("Australia/Adelaide", saved[1].itemWidgetClock.getVietnamZone().timeZone);
    }

    @Test
    public void appShortcutCardTintsTheSystemWidgetWithThePickedColour() throws Exception {
        // An empty widget page; the system widget goes onto the app grid at page index 1.
        widgetPage();
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.android.chrome", "com.android.chrome.Widget");
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The provider is installed and the allocated id bound to it, so the host can create the
        // widget's view.
        shadowOf(widgets).addInstalledProvider(provider);
        int id = home.widgetHost.allocateAppWidgetId();
        shadowOf(widgets).bindAppWidgetId(id, provider.provider);
        AppShortcutItem shortcut = new AppShortcutItem("Chrome");
        shortcut.setPackageName("com.android.chrome");
        shortcut.setItemId(id);
        AppGridLayout page = (AppGridLayout) layout.pages.get(1);
        // True means the widget found room on the grid.
        assertTrue(page.addWidget(shortcut));
        // This first press, with 800 against 50 for the later ones, comes before the tap on the
        // card's centre that opens its editor in folderEditOverlay.
        press(600, 950, 800);
        // The widget just added is the grid's last child.
        CardItemView widget = (CardItemView) page.getChildAt(page.getChildCount() - 1);
        int[] at = new int[2];
        widget.cardView.getLocationOnScreen(at);
        // Centre of the card from its screen position plus half its size.
        press(at[0] + widget.cardView.getWidth() / 2, at[1] + widget.cardView.getHeight() / 2, 50);
        AppShortcutCard card = (AppShortcutCard) layout.folderEditOverlay.card;
        assertEquals("Chrome", card.subtitleView.getText().toString());
        // The root's last child opens the colour dialog.
        card.root.getChildAt(card.root.getChildCount() - 1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), ColorPickerView.class).setColor(0xff3366cc, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PhoneHost.settle();
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        // After the overlay closes, the card's background is the picked colour.
        assertEquals(0xff3366cc, widget.cardView.getCardBackgroundColor().getDefaultColor());
        press(600, 950, 50);
        // Gson writes the colour as a signed int, so 0xff3366cc appears as "colorBg":-13408564.
        assertTrue(AppUtils.getPreferences(app).getString("page_0", "").contains("\"colorBg\":" + 0xff3366cc));
    }

    @Test
    public void saveAppliesTheEditSavesItAndTheWidgetRedraws() throws Exception {
        widgetPage(new CalendarTheme(2, 2, "Calendar", 1), new ChatTheme(2, 2, "Battery", 2), new TimeTheme("Time"),
                new ClockTheme("Clock"), new MessageItem("Countdown"), new ConversationItem("Since"));
        // The six BasePage widgets are edited in turn, each opened, recoloured and saved.
        for (int n = 0; n < 6; n++) {
            CardItemView widget = (CardItemView) layout.widgetPage.widgets.get(n);
            Bitmap before = shown(widget.icon);
            BasePage page = (BasePage) tapWidget(n);
            ColorAdapter colors = (ColorAdapter) page.recyclerView.getAdapter();
            // Adapter position 3 and recycler child 3 are the same entry while the list sits at
            // its start.
            int color = ((ItemInfo) colors.displayItems.get(3)).colors.color1;
            page.recyclerView.getChildAt(3).findViewById(com.dortanix.iphonelauncher.R.id.icon).performClick();
            // Picking a colour changes nothing on the model until Save.
            assertFalse("not applied before Save", new Gson().toJson(widget.getApps()).contains("\"color1\":" + color));
            page.headerView.performClick();
            PhoneHost.settle();
            assertTrue(new Gson().toJson(widget.getApps()).contains("\"color1\":" + color));
            assertTrue(AppUtils.getPreferences(app).getString("page_widget", "").contains("\"color1\":" + color));
            // The widget's image must differ from the one captured before the edit.
            assertFalse("widget " + n + " redrawn", before.sameAs(shown(widget.icon)));
        }
    }

    @Test
    public void aColourPickedOnACardAndNotSavedLeavesItsBackgroundFile() throws Exception {
        // Six empty files, one per widget, used as their background images.
        File[] files = new File[6];
        for (int n = 0; n < 6; n++) {
            files[n] = new File(app.getFilesDir(), "background" + n + ".png");
            assertTrue(files[n].createNewFile());
        }
        CalendarTheme calendar = new CalendarTheme(2, 2, "Calendar", 1);
        calendar.setBackgroundImage(files[0].getPath());
        ChatTheme battery = new ChatTheme(2, 2, "Battery", 2);
        battery.setBackgroundImage(files[1].getPath());
        TimeTheme time = new TimeTheme("Time");
        time.setBackgroundImage(files[2].getPath());
        ClockTheme clock = new ClockTheme("Clock");
        clock.setBackgroundImage(files[3].getPath());
        MessageItem countdown = new MessageItem("Countdown");
        countdown.setBackgroundImage(files[4].getPath());
        ConversationItem since = new ConversationItem("Since");
        since.setBackgroundImage(files[5].getPath());
        widgetPage(calendar, battery, time, clock, countdown, since);
        for (int n = 0; n < 6; n++) {
            BasePage page = (BasePage) tapWidget(n);
            // A colour is picked and the page closed without saving.
            page.recyclerView.getChildAt(3).findViewById(com.dortanix.iphonelauncher.R.id.icon).performClick();
            page.close();
            PhoneHost.settle();
            // Gives any work started by close time to run before the file is checked.
            Thread.sleep(200);
            assertTrue("widget " + n, files[n].exists());
        }
    }
}
