/*
 * Immutable value object for one calendar entry, bound to JSON keys through Gson's
 * @SerializedName, so the description uses the capitalised key "Description" while every other
 * field uses its own name.
 */
package app.calendar;

import com.google.gson.annotations.SerializedName;

public final class CalendarEvent {

    @SerializedName("Description")
    private final String description;

    @SerializedName("allDay")
    private final int allDay;

    @SerializedName("color")
    private final int color;

    @SerializedName("endDate")
    private final long endDate;

    @SerializedName("startDate")
    private final long startDate;

    @SerializedName("title")
    private final String title;

    /**
     * The arguments are stored exactly as given: nothing checks that startDate precedes endDate or
     * that allDay holds only 0 or 1.
     */
    public CalendarEvent(String title, String description, long startDate, long endDate, int allDay, int color) {
        this.title = title;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.allDay = allDay;
        this.color = color;
    }

    public final int getAllDay() {
        return this.allDay;
    }

    public final int getColor() {
        return this.color;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final String getTitle() {
        return this.title;
    }
}
