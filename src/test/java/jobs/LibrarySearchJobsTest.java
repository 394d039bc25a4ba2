/*
 * Drives the launcher's App Library page and its pull-down search overlay with touch events sent
 * to the home window under Robolectric, then checks which activity each tap starts. Every test
 * first runs startHome, which installs the test apps, launches the home activity and keeps its
 * controller, activity and HomeLayout in fields that all helpers read. swipe, touch and tapAt send
 * their events to the window's decor view and call PhoneHost.settle afterwards, so assertions read
 * a settled screen. started consumes Robolectric's queue of started activities, so each call
 * reports the next start. The nested Contacts provider answers contact queries for the one test
 * that registers it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import app.dragdrop.HomeLayout;
import app.grid.HomePager;
import app.itemview.AppIconView;
import app.library.CategoryItem;
import app.search.SearchOverlay;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.karumi.dexter.DexterActivity;
import host.PhoneHost;
import host.PhoneLauncherApps;
import java.util.ArrayList;
import library.AppLibrary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The App Library page and the search overlay of the home screen, as a finger uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLauncherApps.class)
public class LibrarySearchJobsTest {
    /** The phone's contacts: two people with a number each. */
    public static class Contacts extends ContentProvider {
        /**
         * Ignores the uri, selection and order and returns the same two rows each time, so the
         * contacts test relies on the overlay's own matching to hide the row that does not fit the
         * query.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's column list, so each row below must hold as many
            // values as columns were asked for; with three values, a query naming another count of
            // columns makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Values fill the requested columns by position only; the second value is the number
            // that the dial intent later carries, as 555 0101 becomes tel:555%200101.
            cursor.addRow(new Object[] {"Zoë Annan", "555 0101", null});
            cursor.addRow(new Object[] {"Bob Stone", "555 0202", null});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it keeps no state, so there is
            // nothing to set up.
            return true;
        }

        /**
         * Type lookups and writes are not supported: they change nothing and report null or zero
         * rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Shared by every helper; startHome must run first, since controller, home and layout stay
     * null until it assigns them.
     */
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends Activity> controller;
    HomeActivity home;
    HomeLayout layout;

    void startHome() throws Exception {
        // The apps are installed before the launch so the home screen reads them as it starts; an
        // app added later needs a package broadcast, as in allAppsListFiltersAndLaunches.
        PhoneHost.installApps(app);
        controller = PhoneHost.launch(PhoneHost.startIntent(app, "home"));
        home = (HomeActivity) controller.get();
        // Settles before homeView is read, as every gesture helper here also does after its
        // events.
        PhoneHost.settle();
        layout = home.homeView;
    }

    /** A finger going from one point of the screen to another, where it rests before it lifts. */
    void swipe(float x0, float y0, float x1, float y1) throws Exception {
        View root = home.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // All events of the gesture share this down time; only the event time advances.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten equal steps, 30 ms apart: swipe(600, 600, 100, 600) moves x by -50 each step,
        // passing 350 at i = 5 and reaching 100 at i = 10, 300 ms after the down.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // A further move to the same end point at 600 ms holds the finger still for 300 ms, and
        // the lift follows 30 ms later with no motion between the last two events.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_MOVE, x1, y1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 630, MotionEvent.ACTION_UP, x1, y1, 0));
        PhoneHost.settle();
    }

    /** A finger tapping the middle of a view. */
    void touch(View view) throws Exception {
        int[] at = new int[2];
        // Window coordinates match what the decor view receives, so the centre is the location
        // plus half the size: a view at (100, 200) sized 80 by 40 is tapped at (140, 220).
        view.getLocationInWindow(at);
        tapAt(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    void tapAt(float x, float y) throws Exception {
        View root = home.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point, with no move between, so the pair reads as a tap
        // and not a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        PhoneHost.settle();
    }

    /** The package of the next activity started, none if nothing was started. */
    String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // An explicit intent reports its package; an implicit one, such as a web or dial intent,
        // is turned into its URI string instead. Each call removes the start it reports, so null
        // also means every start so far was already read.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getPackageName() : next.toUri(0);
    }

    AppLibrary box(String title) {
        // Matches the title text exactly; the first box with that title wins, and null means none
        // matched.
        for (AppLibrary box : layout.libraryPage.libraryViews) {
            if (box.title.getText().toString().equals(title)) {
                return box;
            }
        }
        return null;
    }

    /** Swipes from the first home page to the App Library. */
    HomePager openLibrary() throws Exception {
        startHome();
        // A leftward swipe of 500 px from the first home page lands on the last page, which the
        // next line checks before the library page is used.
        swipe(600, 600, 100, 600);
        assertEquals(layout.pages.size() - 1, layout.currentPage);
        swipe(360, 1100, 360, 300);
        return layout.libraryPage;
    }

    /** Swipes down on the first home page. */
    SearchOverlay openSearch() throws Exception {
        startHome();
        // A 500 px downward pull opens the overlay; a 100 px pull does not, as
        // aShortPullLeavesTheSearchClosed shows.
        swipe(360, 300, 360, 800);
        SearchOverlay search = layout.searchView;
        // indexOfChild is -1 when the view is not attached to rlAll, so this and the later -1
        // checks test whether the overlay is shown at all; the alpha check makes sure it is fully
        // opaque after settling.
        assertTrue(layout.rlAll.indexOfChild(search) != -1);
        assertEquals(1f, search.getAlpha(), 0.01f);
        return search;
    }

    @Test
    public void libraryBoxAppLaunchesAndComesFirstInRecents() throws Exception {
        HomePager library = openLibrary();
        AppLibrary maps = box("Maps & Navigation");
        touch(maps.listView.getChildAt(0));
        assertEquals("com.google.android.apps.maps", started());
        // Home is paused and resumed after the launch before the recents box is read; then its
        // first cell is the app just opened, and tapping it launches that app again.
        controller.pause().resume();
        swipe(360, 300, 360, 1100);
        View recent = library.recentView.listView.getChildAt(0);
        assertEquals("Maps", ((AppIconView) recent).getApps().getLabel());
        touch(recent);
        assertEquals("com.google.android.apps.maps", started());
    }

    @Test
    public void categoryPopupListsTheBoxAndLaunchesItsApp() throws Exception {
        openLibrary();
        AppLibrary other = box("Other");
        // The fourth cell of the Other box is a CategoryItem rather than an app icon; touching it
        // opens the popup that lists the whole box under the box's title.
        View more = other.listView.getChildAt(3);
        assertTrue(more instanceof CategoryItem);
        touch(more);
        assertTrue(layout.rlAll.indexOfChild(layout.libraryPopup) != -1);
        assertEquals("Other", layout.libraryPopup.title.getText().toString());
        View notes = PhoneHost.find(layout.libraryPopup, "Notes");
        assertNotNull(notes);
        touch(notes);
        assertEquals("com.example.notes", started());
        // Launching an app from the popup also detaches the popup from rlAll.
        assertEquals(-1, layout.rlAll.indexOfChild(layout.libraryPopup));
    }

    @Test
    public void tapBesideThePopupClosesIt() throws Exception {
        openLibrary();
        touch(box("Other").listView.getChildAt(3));
        View popup = layout.libraryPopup;
        assertTrue(layout.rlAll.indexOfChild(popup) != -1);
        // (20, 1250) lies near the bottom-left, outside the popup's views; the popup detaching,
        // the page's alpha back at 1 and no start show that the tap only closed the popup.
        tapAt(20, 1250);
        assertEquals(-1, layout.rlAll.indexOfChild(popup));
        assertEquals(1f, layout.libraryPage.getAlpha(), 0.01f);
        assertNull(started());
    }

    @Test
    public void allAppsListFiltersAndLaunches() throws Exception {
        HomePager library = openLibrary();
        // Touching the search field switches the library to its all-apps list, sorted by label
        // from A to Z.
        touch(library.searchField);
        assertTrue(library.isAppsShown());
        ArrayList<String> labels = new ArrayList<>();
        for (Object item : (ArrayList) library.appList.adapter.items) {
            labels.add(((AppItem) item).getLabel());
        }
        assertEquals("[Calculator, Camera, Chrome, Gmail, Launcher, Maps, Messages, Notes, Phone]", labels.toString());
        // Filtering matches the text anywhere in the label, ignoring case: ca matches Calculator
        // and Camera but not Chrome, giving the count of 2.
        library.searchField.setText("ca");
        PhoneHost.settle();
        assertEquals(2, library.appList.adapter.getItemCount());
        touch(PhoneHost.find(library.appList, "Calculator"));
        assertEquals("com.android.calculator2", started());
        // Launching from the list also closes it again.
        assertFalse(library.isAppsShown());

        // An app installed later takes its place in the order.
        PhoneHost.installApp(app, "com.example.atlas", "Atlas", 0);
        // The package-added broadcast tells the running home about the new app; clearing the query
        // then shows the full list, where Atlas sorts before Calculator.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.atlas", null)));
        PhoneHost.settle();
        library.searchField.setText("");
        assertEquals("Atlas", ((AppItem) ((ArrayList) library.appList.adapter.items).get(0)).getLabel());
    }

    @Test
    public void searchFiltersAppsWithSeeMoreAndLaunchesARow() throws Exception {
        SearchOverlay search = openSearch();
        // A single letter already makes the app results list visible.
        search.searchField.setText("e");
        PhoneHost.settle();
        assertEquals(View.VISIBLE, search.listAdapter.getVisibility());
        // Camera, Chrome, Messages, Notes, Phone: the fourth shows after "See more".
        assertNull(PhoneHost.find(search.listAdapter, "Notes"));
        // See more expands the app results; the row it reveals launches its app, and the overlay
        // then closes with its query cleared.
        touch(PhoneHost.find(search.listAdapter, "See more"));
        View notes = PhoneHost.find(search.listAdapter, "Notes");
        touch(notes);
        assertEquals("com.example.notes", started());
        assertEquals(-1, layout.rlAll.indexOfChild(search));
        assertEquals("", search.searchField.getText().toString());
    }

    @Test
    public void contactsMatchOnceThePermissionIsGranted() throws Exception {
        // Registering the provider under the contacts authority routes the overlay's contact
        // queries to the Contacts class above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SearchOverlay search = openSearch();
        search.searchField.setText("zoe");
        PhoneHost.settle();
        // Before the permission is granted, a button asking for it shows in place of contact
        // results.
        assertEquals(View.VISIBLE, search.loader.permissionButton.getVisibility());
        touch(search.loader.permissionButton);
        // The permission screen that the button starts; the person allows the contacts.
        Activity ask = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The grant is recorded before the result is delivered, so a later permission check also
        // succeeds; 0 in the results array is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ask.onRequestPermissionsResult(42, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {0});
        PhoneHost.settle();
        assertEquals(View.GONE, search.loader.permissionButton.getVisibility());
        View zoe = PhoneHost.find(search.loader, "Zoë Annan");
        assertNotNull(zoe);
        // Both rows come back from the provider, so only the overlay's matching keeps the second
        // one out; zoe matches the accented name.
        assertNull(PhoneHost.find(search.loader, "Bob Stone"));
        touch(zoe);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The space in the number is escaped as %20 in the tel: URI.
        assertEquals("tel:555%200101", dial.getDataString());
        // Tapping a contact also closes the overlay.
        assertEquals(-1, layout.rlAll.indexOfChild(search));
    }

    @Test
    public void webAndPlayStoreRowsSearchTheTypedText() throws Exception {
        SearchOverlay search = openSearch();
        // Before any text is typed, the web and store rows are hidden.
        assertEquals(View.GONE, search.appsView.getVisibility());
        search.searchField.setText("maps");
        PhoneHost.settle();
        // rowThird starts a web search and rowSecond a store search; both carry the typed text,
        // maps, as the q parameter.
        touch(search.appsView.rowThird);
        assertEquals("http://www.google.com/search?q=maps", shadowOf(app).getNextStartedActivity().getDataString());
        touch(search.appsView.rowSecond);
        assertEquals("market://search?q=maps&c=apps", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void voiceResultFillsTheQuery() throws Exception {
        startHome();
        // Tapping the page indicator opens the search overlay directly, without a pull.
        touch(layout.pageIndicator);
        SearchOverlay search = layout.searchView;
        assertTrue(layout.rlAll.indexOfChild(search) != -1);
        touch(search.appsAdapter);
        // With the field empty, appsAdapter starts the speech recognizer for a result with request
        // code 1.
        ShadowActivity.IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        assertEquals(1, voice.requestCode);
        // The recognizer covers the home screen and answers with what it heard.
        controller.pause().stop();
        ArrayList<String> words = new ArrayList<>();
        words.add("gmail");
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, words));
        controller.restart().resume();
        PhoneHost.settle();
        // The heard word becomes the query, and the app results filter on it.
        assertEquals("gmail", search.searchField.getText().toString());
        assertNotNull(PhoneHost.find(search.listAdapter, "Gmail"));
    }

    @Test
    public void voiceButtonClearsATypedQueryInstead() throws Exception {
        SearchOverlay search = openSearch();
        search.searchField.setText("gm");
        // With text present, the same button clears the query instead of starting the recognizer,
        // and the emptied query hides the results list.
        touch(search.appsAdapter);
        assertEquals("", search.searchField.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(View.GONE, search.listAdapter.getVisibility());
    }

    @Test
    public void aShortPullLeavesTheSearchClosed() throws Exception {
        startHome();
        // A 100 px pull, against 500 px in openSearch, leaves the overlay detached and the pager
        // on page 1, where startHome puts it.
        swipe(360, 300, 360, 400);
        assertEquals(-1, layout.rlAll.indexOfChild(layout.searchView));
        assertEquals(1, layout.currentPage);
    }

    @Test
    public void accentsInLabelsAreIgnored() throws Exception {
        // Installed before openSearch, whose startHome installs the rest, so Café is present from
        // the first layout.
        PhoneHost.installApp(app, "org.example.cafe", "Café", 0);
        SearchOverlay search = openSearch();
        search.searchField.setText("cafe");
        PhoneHost.settle();
        assertNotNull(PhoneHost.find(search.listAdapter, "Café"));
        touch(PhoneHost.find(search, "Cancel"));
        assertEquals(-1, layout.rlAll.indexOfChild(search));
        // The loop reaches the last page, the library, whichever page is showing after Cancel.
        while (layout.currentPage < layout.pages.size() - 1) {
            swipe(600, 600, 100, 600);
        }
        HomePager library = layout.libraryPage;
        touch(library.searchField);
        library.searchField.setText("cafe");
        PhoneHost.settle();
        // cafe matches only Café among the installed labels, so the library filter also ignores
        // the accent and finds one app.
        assertEquals(1, library.appList.adapter.getItemCount());
        assertNotNull(PhoneHost.find(library.appList, "Café"));
    }

    @Test
    public void suggestedAppsFollowTheQueryAndLaunch() throws Exception {
        SearchOverlay search = openSearch();
        // The suggested apps row is visible before anything is typed.
        assertEquals(View.VISIBLE, search.resultsAdapter.getVisibility());
        search.searchField.setText("pho");
        PhoneHost.settle();
        // The label's parent is the AppIconView, and its icon child is what gets tapped.
        AppIconView phone = (AppIconView) PhoneHost.find(search.resultsAdapter, "Phone").getParent();
        touch(phone.icon);
        assertEquals("com.android.dialer", started());
    }
}
