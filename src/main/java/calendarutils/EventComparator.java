/*
 * Orders calendar events by start time, earliest first, through one shared stateless instance.
 */
package calendarutils;

import java.util.Comparator;

import app.calendar.CalendarEvent;

/**
 * Orders calendar events by start time, earliest first.
 */
public final class EventComparator implements Comparator<CalendarEvent> {
    public static final EventComparator INSTANCE = new EventComparator();

    @Override
    public final int compare(CalendarEvent first, CalendarEvent second) {
        // Long.compare avoids the sign overflow that subtracting far-apart start values could
        // cause.
        return Long.compare(first.getStartDate(), second.getStartDate());
    }
}
