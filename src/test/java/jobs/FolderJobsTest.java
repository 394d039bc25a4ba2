/*
 * Drives the home activity under Robolectric to check how folders behave from end to end: a folder
 * made by dropping one app on another, adding to a folder, opening a folder by hovering during a
 * drag, paging inside it, renaming it, dragging apps out, and the folder icon's preview, badge sum
 * and wallpaper tint. Each test begins with start, which installs the host's apps, launches the
 * home activity and keeps its HomeLayout in layout. The helpers build MotionEvents and DragEvents
 * and dispatch them through the window's decor view, so every view in the tree gets the chance to
 * handle them. Time moves only when the main looper is idled, so long presses and hover timers
 * fire inside wait. dragged must be set by pickUp before any dragTo, because every drag event
 * carries it as local state.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.itemview.AppIconView;
import app.itemview.FolderIconView;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.PageIndicatorMarker;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import folder.FolderPage;
import folder.FolderPager;
import folder.FolderView;
import host.PhoneHost;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

/**
 * Folders on the home screen, from the HOME start: the first load puts Gmail and Maps into the
 * "Google" folder on page 1, beside Notes and Calculator. Touches go as MotionEvents through the
 * window (long presses by the clock), and drags as the DragEvents that the system would send once
 * the app's own startDrag has run, through the window's view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private HomeLayout layout;
    /**
     * The view being dragged, sent as local state with each DragEvent; pickUp sets it and it stays
     * until the next pickUp.
     */
    private View dragged;

    /**
     * Installs the apps before launching so that the first load finds them. saveAndRestart calls
     * it again, replacing home and layout with those of the new activity.
     */
    private void start() throws Exception {
        PhoneHost.installApps(app);
        home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        layout = home.homeView;
    }

    /**
     * Each event gets the current time as both its down time and its event time, and is dispatched
     * from the decor view so the window's full view tree sees it. It is recycled afterwards
     * because obtain takes events from a shared pool.
     */
    private void touch(int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        home.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Advances the main looper's clock by the given span and runs whatever was posted for it; this
     * is how long-press and hover timers get to fire.
     */
    private void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Down and up at the same point with no time between them, so the gesture stays under the
     * long-press timeout and counts as a click.
     */
    private void tap(float[] at) throws Exception {
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
        PhoneHost.settle();
    }

    /** Holds the finger down until the long press fires, then lets it go. */
    private void longPress(float[] at) {
        touch(MotionEvent.ACTION_DOWN, at);
        // 700 ms is past the long-press timeout, so the long press has already fired when the
        // finger lifts.
        wait(700);
        touch(MotionEvent.ACTION_UP, at);
    }

    /**
     * A long press that picks up the icon: the window's touch is cancelled as the system hands it
     * to the drag, which starts with the icon under the finger.
     */
    private void pickUp(AppIconView view) {
        touch(MotionEvent.ACTION_DOWN, centre(view.icon));
        wait(700);
        // CANCEL rather than UP, so no view takes the end of the press as a click.
        touch(MotionEvent.ACTION_CANCEL, centre(view.icon));
        dragged = view.icon;
        // DRAG_STARTED goes first so that views can accept the drag and then receive the location
        // and drop events that follow.
        dragTo(DragEvent.ACTION_DRAG_STARTED, centre(view.icon));
    }

    /**
     * Idling the looper after each event lets the work posted by the drag handlers run before the
     * next event arrives.
     */
    private void dragTo(int action, float[] at) {
        home.getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                .setX(at[0]).setY(at[1]).setLocalState(dragged).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * DROP and then DRAG_ENDED, the order in which the system sends them, so views that accepted
     * the drag can finish their own part.
     */
    private void drop(float[] at) throws Exception {
        dragTo(DragEvent.ACTION_DROP, at);
        dragTo(DragEvent.ACTION_DRAG_ENDED, at);
        PhoneHost.settle();
    }

    /**
     * Window coordinates of the view's middle, the frame that decor-view dispatch uses; for
     * example, a 100x80 view placed at (20, 300) gives (70, 340).
     */
    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * find returns the view that shows the label text, and its parent is cast to AppIconView; the
     * cast throws if the label sits anywhere else.
     */
    private AppIconView icon(String label) {
        View text = PhoneHost.find(home.getWindow().getDecorView(), label);
        assertNotNull(label, text);
        return (AppIconView) text.getParent();
    }

    /**
     * The item's model must be an AppFolder, otherwise the cast throws.
     */
    private AppFolder folderOf(String label) {
        return (AppFolder) icon(label).getApps();
    }

    /**
     * A tap on a folder's icon adds layout.folderView to the layout; the assertion confirms it is
     * a child before returning it.
     */
    private FolderView openFolder(String label) throws Exception {
        tap(centre(icon(label).icon));
        assertTrue(layout.indexOfChild(layout.folderView) != -1);
        return layout.folderView;
    }

    /** Done leaves edit mode, which saves the layout; a new start of HOME then restores it. */
    private void saveAndRestart() throws Exception {
        layout.doneButton.performClick();
        PhoneHost.settle();
        start();
    }

    /**
     * Joins the app labels with commas in the folder's own order; a folder holding Calculator and
     * then Notes gives "Calculator,Notes", and an empty folder gives an empty string.
     */
    private static String labels(AppFolder folder) {
        StringBuilder text = new StringBuilder();
        for (Object app : folder.apps) {
            text.append(text.length() == 0 ? "" : ",").append(((AppItem) app).getLabel());
        }
        return text.toString();
    }

    /**
     * The folder's starting labels are captured first, so the checks do not depend on how many
     * apps it holds. A long press on page space enters RING mode. Dropping Notes on Calculator
     * makes a folder named by the new_folder string, with the target app first, and Notes leaves
     * page 1. Camera, taken from the dock, is appended to the preset folder and the dock drops to
     * three items. Both folders must survive a save and restart.
     */
    @Test
    public void dropOnAnAppMakesAFolderDropOnAFolderAddsToItAndBothAreSaved() throws Exception {
        start();
        String google = labels(folderOf("Google"));
        longPress(new float[] {360, 700});
        assertEquals(RingState.RING, layout.statusMode);

        pickUp(icon("Notes"));
        drop(centre(icon("Calculator").icon));
        String name = app.getString(R.string.new_folder);
        assertEquals("Calculator,Notes", labels(folderOf(name)));
        assertNull(PhoneHost.find(layout.pages.get(1), "Notes"));

        AppIconView camera = null;
        // Checks every dock item and keeps the last one labelled Camera; if none is, camera stays
        // null and pickUp throws.
        for (AppIconView view : layout.dock.items) {
            camera = "Camera".equals(view.getApps().getLabel()) ? view : camera;
        }
        pickUp(camera);
        drop(centre(icon("Google").icon));
        assertEquals(google + ",Camera", labels(folderOf("Google")));
        assertEquals(3, layout.dock.items.size());

        saveAndRestart();
        assertEquals("Calculator,Notes", labels(folderOf(name)));
        assertEquals(google + ",Camera", labels(folderOf("Google")));
    }

    /**
     * Hovering the dragged app over a folder icon shows the highlight at 300 ms, while the folder
     * is still closed; after 900 ms in all the folder is open and the highlight is hidden. Moving
     * into the card makes the pager place Notes as its touchedView. The drop leaves Notes visible
     * inside the folder, which stays open. A tap low on the screen closes the folder, and Notes is
     * then last in its list.
     */
    @Test
    public void hoveringOverAFolderOpensItAndTheDropLandsInside() throws Exception {
        start();
        String apps = labels(folderOf("Google"));
        longPress(new float[] {360, 700});
        pickUp(icon("Notes"));
        FolderIconView google = (FolderIconView) icon("Google");
        dragTo(DragEvent.ACTION_DRAG_LOCATION, centre(google.icon));
        wait(300);
        assertEquals(View.VISIBLE, google.highlight.getVisibility());
        assertEquals(-1, layout.indexOfChild(layout.folderView));
        wait(600);
        FolderView folder = layout.folderView;
        assertTrue(layout.indexOfChild(folder) != -1);
        assertEquals(View.GONE, google.highlight.getVisibility());

        float[] inCard = centre(folder.card);
        dragTo(DragEvent.ACTION_DRAG_LOCATION, inCard);
        FolderIconView notes = folder.pager.touchedView;
        assertEquals("Notes", notes.getApps().getLabel());
        drop(inCard);
        assertEquals(View.VISIBLE, notes.getVisibility());
        assertTrue(layout.indexOfChild(folder) != -1);

        tap(new float[] {360, 1200});
        assertEquals(-1, layout.indexOfChild(folder));
        assertEquals(apps + ",Notes", labels(folderOf("Google")));
    }

    @Test
    public void aTapOpensThePagesWithDotsASwipeTurnsThemAnAppOpensATapOutsideCloses() throws Exception {
        // Eight more apps join the preset two, so the folder holds ten, which the assertions
        // expect as a page of nine and a page of one.
        for (int i = 1; i <= 8; i++) {
            PhoneHost.installApp(app, "com.google.android.app" + i, "G" + i, 0);
        }
        start();
        FolderView folder = openFolder("Google");
        FolderPager pager = folder.pager;
        assertEquals(2, pager.pages.size());
        assertEquals(9, ((FolderPage) pager.pages.get(0)).items.size());
        assertEquals(1, ((FolderPage) pager.pages.get(1)).items.size());
        assertEquals(2, pager.pageIndicator.markers.size());
        // The dots are placed inside the pager rather than elsewhere in the layout.
        assertEquals(pager, pager.pageIndicator.getParent());

        float[] from = centre(folder.card);
        touch(MotionEvent.ACTION_DOWN, from);
        // Six moves 50 ms apart, each 50 px further left: 300 px over 300 ms, followed by a 300 ms
        // hold and a lift at the last point.
        for (int step = 1; step <= 6; step++) {
            wait(50);
            touch(MotionEvent.ACTION_MOVE, new float[] {from[0] - step * 50, from[1]});
        }
        wait(300);
        touch(MotionEvent.ACTION_UP, new float[] {from[0] - 300, from[1]});
        PhoneHost.settle();
        assertEquals(1, pager.currentPage);
        assertEquals(1, pager.pageIndicator.currentPage);
        // The current page's dot is drawn bright, the other dim.
        for (int i = 0; i < 2; i++) {
            PageIndicatorMarker marker = (PageIndicatorMarker) pager.pageIndicator.markers.get(i);
            Bitmap drawn = Bitmap.createBitmap(marker.getWidth(), marker.getHeight(), Bitmap.Config.ARGB_8888);
            marker.draw(new Canvas(drawn));
            // Each dot is drawn into an offscreen bitmap and its middle pixel is sampled; the
            // current dot (index 1) needs alpha above 250 and the other below 200.
            int alpha = Color.alpha(drawn.getPixel(marker.getWidth() / 2, marker.getHeight() / 2));
            assertTrue("dot " + i + " alpha " + alpha, i == 1 ? alpha > 250 : alpha < 200);
        }
        // Once settled, the second page sits at zero translation, which means it fills the card.
        assertEquals(0f, ((FolderPage) pager.pages.get(1)).getTranslationX(), 0.5f);

        // A tap on an app of the folder opens it.
        FolderIconView last = (FolderIconView) ((FolderPage) pager.pages.get(1)).items.get(0);
        // The tap must hand the tapped item's model over as layout.pendingApp.
        tap(centre(last.icon));
        assertEquals(last.getApps(), layout.pendingApp);

        tap(new float[] {360, 1200});
        assertEquals(-1, layout.indexOfChild(folder));
        // The folder icon is back at full alpha once the folder closes.
        assertEquals(1f, icon("Google").getAlpha(), 0.01f);
    }

    /**
     * Notes is held over the folder for 900 ms so the folder opens, then moved into the card, then
     * above it. Within 200 ms it goes back into the first cell and out again. After a further
     * second the folder has closed with its contents unchanged. The drop outside puts Notes back,
     * visible, on grid page 1.
     */
    @Test
    public void anAppDraggedIntoAFolderAndOutAgainStaysOnHome() throws Exception {
        start();
        String google = labels(folderOf("Google"));
        longPress(new float[] {360, 700});
        pickUp(icon("Notes"));
        dragTo(DragEvent.ACTION_DRAG_LOCATION, centre(icon("Google").icon));
        wait(900);
        FolderView folder = layout.folderView;
        dragTo(DragEvent.ACTION_DRAG_LOCATION, centre(folder.card));
        int[] card = new int[2];
        folder.card.getLocationInWindow(card);
        // At x 150 and 30 px above the card's top edge: outside the card but still over the home
        // page.
        float[] outside = {150, card[1] - 30};
        dragTo(DragEvent.ACTION_DRAG_LOCATION, outside);
        // Back into the first cell before the folder closes, and out again.
        wait(200);
        dragTo(DragEvent.ACTION_DRAG_LOCATION, new float[] {190, card[1] + 100});
        dragTo(DragEvent.ACTION_DRAG_LOCATION, outside);
        wait(1000);
        assertEquals(-1, layout.indexOfChild(folder));
        assertEquals(google, labels(folderOf("Google")));

        drop(outside);
        assertEquals(View.VISIBLE, icon("Notes").getVisibility());
        assertEquals(layout.pages.get(1), icon("Notes").getParent());
    }

    /**
     * A long press inside the open card puts the folder itself into RING mode and shows the title
     * field. A tap outside closes the folder and applies the typed text as its label. The title is
     * then emptied and the folder closed again; after a save and restart it must still be found as
     * Work, holding the same apps.
     */
    @Test
    public void aRenameInTheTitleBarShowsOnTheIconAndIsSaved() throws Exception {
        start();
        String google = labels(folderOf("Google"));
        FolderView folder = openFolder("Google");
        longPress(centre(folder.card));
        assertEquals(RingState.RING, folder.mode);
        assertEquals(View.VISIBLE, folder.titleEditor.getEdtTitle().getVisibility());

        folder.titleEditor.getEdtTitle().setText("Work");
        tap(new float[] {360, 1200});
        assertEquals("Work", icon("Work").getApps().getLabel());

        // An emptied title keeps the name.
        openFolder("Work").titleEditor.getEdtTitle().setText("");
        tap(new float[] {360, 1200});
        saveAndRestart();
        assertEquals(google, labels(folderOf("Work")));
    }

    /**
     * In edit mode a tap on an app, followed by a long press on the card, must leave that app in
     * place. Once picked up, the app turns INVISIBLE rather than GONE. Dragged above the card, the
     * folder is still open at 400 ms and closed by 1000 ms, and the dragged item is by then a
     * plain AppItem. Dropping it on the home page leaves the folder with one app, so the folder is
     * replaced by that app's plain icon; edit mode continues and the change persists.
     */
    @Test
    public void anAppDraggedOutInEditModeLandsOnHomeAndTheLastAppTurnsBackIntoItsIcon() throws Exception {
        start();
        FolderView folder = openFolder("Google");
        longPress(centre(folder.card));
        FolderIconView gmail = (FolderIconView) icon("Gmail");
        // In edit mode a long press beside the apps picks none up, even after a tap on one.
        tap(centre(gmail.icon));
        longPress(centre(folder.card));
        assertEquals(View.VISIBLE, gmail.getVisibility());

        pickUp(gmail);
        assertEquals(View.INVISIBLE, gmail.getVisibility());
        // A first location event over the app's own spot, before it leaves the card.
        dragTo(DragEvent.ACTION_DRAG_LOCATION, centre(gmail));
        int[] card = new int[2];
        folder.card.getLocationInWindow(card);
        dragTo(DragEvent.ACTION_DRAG_LOCATION, new float[] {150, card[1] - 30});
        wait(400);
        assertTrue(layout.indexOfChild(folder) != -1);
        wait(600);
        assertEquals(-1, layout.indexOfChild(folder));
        assertTrue(layout.touchedItem.getApps() instanceof AppItem);

        drop(new float[] {560, 120});
        AppGridLayout page = (AppGridLayout) layout.pages.get(1);
        assertEquals(View.VISIBLE, icon("Gmail").getVisibility());
        assertEquals(page, icon("Gmail").getParent());
        assertTrue(icon("Maps").getApps() instanceof AppItem);
        assertNull(PhoneHost.find(page, "Google"));
        assertEquals(RingState.RING, layout.statusMode);
        // No highlight is left showing on Calculator's icon after a drop elsewhere.
        assertEquals(View.GONE, ((FolderIconView) icon("Calculator")).highlight.getVisibility());

        saveAndRestart();
        assertTrue(icon("Gmail").getApps() instanceof AppItem);
        assertTrue(icon("Maps").getApps() instanceof AppItem);
        assertNull(PhoneHost.find(layout.pages.get(1), "Google"));
    }

    /**
     * The preview bitmap is 300 px wide and split into a two-by-two grid, so the slot centres sit
     * at 75 and 225. Counts of 2 and 140 make 142, which is shown as "99". A new count of 3 for
     * the second package then gives 2 + 3 = 5, so a package's new count replaces its old one
     * rather than adding to it.
     */
    @Test
    public void theFolderIconShowsItsAppsAndTheSumOfTheirBadges() throws Exception {
        start();
        FolderIconView google = (FolderIconView) icon("Google");
        Bitmap preview = ((BitmapDrawable) google.icon.getDrawable()).getBitmap();
        assertEquals(300, preview.getWidth());
        // The first two of the four preview slots hold the apps' icons; the other two stay empty.
        assertTrue(preview.getPixel(75, 75) != 0 && preview.getPixel(225, 75) != 0);
        assertEquals(0, preview.getPixel(75, 225));

        badge("com.google.android.gm", 2);
        badge("com.google.android.apps.maps", 140);
        assertEquals(View.VISIBLE, google.countLabel.getVisibility());
        assertEquals("99", google.countLabel.getText().toString());
        badge("com.google.android.apps.maps", 3);
        assertEquals("5", google.countLabel.getText().toString());
    }

    @Test
    public void theFolderSquareTakesItsTintFromTheWallpaperOnceItLoads() throws Exception {
        // The copy of the wallpaper in the Download folder of the phone's primary volume.
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        // A 90x160 image filled with red is written, before start, under the file name the
        // wallpaper copy is expected to have. The tint must come out strongly red (red above 200,
        // green below 60), which leaves room for JPEG rounding.
        Bitmap red = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(download, "current334.jpeg"))) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        start();
        FolderIconView google = (FolderIconView) icon("Google");
        assertNotNull(google.icon.getBackground());
        assertTrue(Color.red(google.bgColor) > 200 && Color.green(google.bgColor) < 60);
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * it; the package goes under data_pkg and the count under data_id_notification. Settling
     * afterwards means the label has been updated before the caller reads it.
     */
    private void badge(String pkg, int count) throws Exception {
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("com.dortanix.iphonelauncher.change_notification")
                .putExtra("action_data", 3).putExtra("data_pkg", pkg).putExtra("data_id_notification", count));
        PhoneHost.settle();
    }
}
