package tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.widget.ImageView;

import app.contacts.ContactItem;

import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.ItemNameComparator;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.LocationResultCallback;
import com.dortanix.iphonelauncher.utils.StringsCallback;

import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Background job whose role is picked by kind:
 * 10 reads the phone's contacts into the given list, sorted by name, then signals the handler;
 * 11 draws the preview of a folder (its first four apps) and posts the bitmap (what 0) to the
 * handler for the given image view;
 * 12 ends a location request that got no answer in time: updates are stopped and the callback
 * hears onFinished.
 */
public final class FolderLoader implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public FolderLoader(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                loadContacts();
                return;
            case 11:
                loadFolderPreview();
                return;
            case 12:
                endLocationRequest();
                return;
            default:
                return;
        }
    }

    private void loadContacts() {
        Context context = (Context) this.first;
        ArrayList items = (ArrayList) this.second;
        Handler handler = (Handler) this.third;
        ContentResolver resolver = context.getContentResolver();
        // A missing permission or provider leaves the list empty; the handler still hears of it.
        try {
            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI}, null, null, null);
            if (cursor != null) {
                ArrayList<String> seen = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String phone = cursor.getString(1);
                    // One row per number: a contact with several numbers is kept once.
                    if (name == null || seen.contains(name)) {
                        continue;
                    }
                    seen.add(name);
                    items.add(new ContactItem(name, phone == null ? "" : phone, cursor.getString(2)));
                }
                cursor.close();
            }
            Collections.sort(items, ItemNameComparator.INSTANCE);
        } catch (Exception ignored) {
        }
        handler.sendEmptyMessage(0);
    }

    private void loadFolderPreview() {
        ImageView imageView = (ImageView) this.first;
        AppFolder folder = (AppFolder) this.second;
        Handler handler = (Handler) this.third;
        int size = Math.min(folder.apps.size(), 4);
        if (size == 0) {
            return;
        }
        AppItem[] items = new AppItem[size];
        for (int i = 0; i < size; i++) {
            items[i] = (AppItem) folder.apps.get(i);
        }
        Bitmap bitmap = LauncherUtils.createFolderIcon(imageView.getContext(), items);
        handler.sendMessage(Message.obtain(handler, 0, bitmap));
    }

    private void endLocationRequest() {
        // A result that arrived in time has already set the flag and told the callback.
        if (LauncherUtils.locationRequested) {
            return;
        }
        LauncherUtils.locationRequested = true;
        Context context = (Context) this.first;
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates((LocationResultCallback) this.second);
        ((StringsCallback) this.third).onFinished();
    }
}
