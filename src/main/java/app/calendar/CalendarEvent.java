package app.calendar;

import l2.b_2;

public final class CalendarEvent {

    @b_2("Description")
    private final String description;

    /**
     * allDay is an int, not a boolean; getAllDay returns it unchanged.
     */
    @b_2("allDay")
    private final int allDay;

    @b_2("color")
    private final int color;

    @b_2("endDate")
    private final long endDate;

    @b_2("startDate")
    private final long startDate;

    @b_2("title")
    private final String title;

    /**
     * The argument order (title, description, start, end, allDay, color) differs from the field
     * order, so check it when adding a call.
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
