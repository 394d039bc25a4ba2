/*
 * Holds the photos of a slideshow widget together with the index of the one shown now, and Gson
 * saves both. setPhotos replaces the list in place. nextPhoto steps the index forward and wraps it
 * at the end of the list.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import java.util.ArrayList;

public final class PhotoSlideshow extends WidgetItem {
    /**
     * The list is final and created empty, and getPhotos returns this same live list, not a copy.
     */
    @SerializedName("arrPhoto") private final ArrayList<String> photos = new ArrayList<>();
    /**
     * This starts at 0 by Java default, and only nextPhoto and Gson change it.
     */
    @SerializedName("pos") private int position;

    public PhotoSlideshow(String label) {
        super(2, 2, label, System.currentTimeMillis());
    }

    public final void setPhotos(ArrayList value) {
        this.photos.clear();
        this.photos.addAll(value);
    }

    public final ArrayList getPhotos() {
        return photos;
    }

    // Advances to the next photo, wrapping around to the first one.
    public final String nextPhoto() {
        // An empty list returns an empty string and leaves position unchanged.
        if (this.photos.size() == 0) {
            return "";
        }
        int next = this.position + 1;
        this.position = next;
        // With 3 photos and position 0, calls return indexes 1, 2, 0, 1 and so on. If setPhotos
        // has shrunk the list below position, this check sends the index back to 0.
        if (next >= this.photos.size()) {
            this.position = 0;
        }
        return this.photos.get(this.position);
    }
}
