/*
 * Holds four CityZone slots, saved under the keys t1 to t4, and a style number for a world clock
 * widget. The constructor fills every slot with a preset zone. Each slot can be read and replaced
 * through its own getter and setter.
 */
package app.theme;

import com.google.gson.annotations.SerializedName;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import timezone.CityZone;

public final class WorldClockItem extends WidgetItem {
    /**
     * The Java field names match the JSON keys here, so renaming a field also changes what Gson
     * reads and writes.
     */
    @SerializedName("t1") private CityZone t1;
    @SerializedName("t2") private CityZone t2;
    @SerializedName("t3") private CityZone t3;
    @SerializedName("t4") private CityZone t4;
    @SerializedName("style") private int style;

    /**
     * This returns slot t1 whatever it holds now. A new item holds the Ho Chi Minh zone there, but
     * setVietnamZone can put any zone in it.
     */
    public final CityZone getVietnamZone() {
        return this.t1;
    }

    public final CityZone getFranceZone() {
        return this.t2;
    }

    public final CityZone getUsZone() {
        return this.t3;
    }

    public final CityZone getUkZone() {
        return this.t4;
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public WorldClockItem(String label) {
        super(2, 2, label, System.currentTimeMillis());
        this.style = 0;
        // Each CityZone gets five readable strings in a fixed order. All four slots are filled, so
        // a new item has no null zones.
        this.t1 = new CityZone("VNM", "Viet Nam", "Asia/Ho_Chi_Minh", "+0700", "Ha Noi");
        this.t2 = new CityZone("FRA", "France", "Europe/Paris", "+0100", "Paris");
        this.t3 = new CityZone("USA", "United States", "America/New_York", "-0400", "New York");
        this.t4 = new CityZone("GBR", "United Kingdom", "Europe/London", "+0000", "London");
    }

    public final void setVietnamZone(CityZone value) {
        this.t1 = value;
    }

    public final void setFranceZone(CityZone value) {
        this.t2 = value;
    }

    public final void setUsZone(CityZone value) {
        this.t3 = value;
    }

    public final void setUkZone(CityZone value) {
        this.t4 = value;
    }
}
