/*
 * Checks the texts and pixels that widget renderers produce, with the default zone set to UTC
 * before each test and restored after. The Texts shadow replaces the native text call so that
 * tests configured with it record each drawn string and its position instead of drawing; the
 * battery test renders for real and reads pixels. Expected values are worked out independently
 * with java.time from today(), which derives the date from the system clock in UTC shifted by
 * whole days.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import app.calendar.CalendarEvent;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ConversationItem;
import app.theme.MessageItem;
import app.theme.WorldClockItem;
import app.watchface.ClockFaces;
import app.watchface2.WidgetRenderer;
import app.widget.render.WidgetRenderUtils;
import com.bumptech.glide.ImageUtils;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBaseCanvas;
import timezone.CityZone;

/** The widget images are right for their input, on dates and zones at the edges. */
@RunWith(RobolectricTestRunner.class)
public class WidgetImageJobsTest {
    /**
     * Milliseconds in one day.
     */
    static final long DAY = 86400000L;

    /** Records the texts that a renderer draws, with their x and y (and draws nothing). */
    @Implements(className = "android.graphics.BaseCanvas", isInAndroidSdk = false)
    public static class Texts extends ShadowNativeBaseCanvas {
        static final List<String> drawn = new ArrayList<>();
        static final List<float[]> at = new ArrayList<>();

        @Implementation
        protected static void nDrawText(long canvas, String text, int start, int end, float x, float y, int flags, long paint) {
            // Only the start to end range of text is drawn, so only that part is kept.
            drawn.add(text.substring(start, end));
            at.add(new float[] {x, y});
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken when the test instance is built, before utc changes it, so restoreZone puts back the
     * zone in place beforehand.
     */
    final TimeZone zone = TimeZone.getDefault();

    @Before
    public void utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Texts.drawn.clear();
        Texts.at.clear();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static LocalDate today(int shiftDays) {
        // Shifting the epoch by whole days and reading in UTC matches a zone that many days ahead:
        // with 24, the zone offset is 24 days and this date is 24 days on.
        return LocalDateTime.ofEpochSecond(System.currentTimeMillis() / 1000 + shiftDays * 86400L, 0, ZoneOffset.UTC).toLocalDate();
    }

    @Test
    @Config(shadows = Texts.class)
    public void wideCalendarDrawsEveryDayOfTheMonthInItsWeekdayColumn() {
        // A zone whole days off UTC moves the date into the months around this one, so that
        // month lengths and starting weekdays vary (a 30-day month from a Sunday needs six weeks).
        for (int shift : new int[] {-24, 0, 24}) {
            TimeZone.setDefault(new SimpleTimeZone((int) (shift * DAY), "shifted"));
            LocalDate today = today(shift);
            Texts.drawn.clear();
            Texts.at.clear();
            WidgetRenderer.drawWideCalendar(app, new ArrayList(), new CalendarTheme(4, 2, "Calendar", 1));
            // Monday is 1 in ISO numbering, so blanks counts the days before the 1st in a
            // Monday-first week; a month starting on Sunday has 6.
            int blanks = today.withDayOfMonth(1).getDayOfWeek().getValue() - 1;
            int first = Texts.drawn.indexOf("1");
            // The day numbers are the last texts drawn, so the list ends exactly one month's
            // length after the "1".
            assertEquals(today + " " + Texts.drawn, first + today.lengthOfMonth(), Texts.drawn.size());
            for (int day = 1; day <= today.lengthOfMonth(); day++) {
                assertEquals(today + " day " + day, String.valueOf(day), Texts.drawn.get(first + day - 1));
                float[] at = Texts.at.get(first + day - 1);
                // Column is (blanks + day - 1) % 7, each 72 wide from 595, with 10 added for one
                // digit: day 1 after 2 blanks is at 595 + 144 + 10 = 749.
                assertEquals(today + " day " + day, 595 + (blanks + day - 1) % 7 * 72 + (day < 10 ? 10 : 0), at[0], 0);
                // A y below 512 keeps the number inside the widget.
                assertTrue(today + " day " + day + " inside the widget", at[1] < 512);
            }
            // The uppercase English month name is drawn eight texts before the day 1.
            assertEquals(today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toUpperCase(), Texts.drawn.get(first - 8));
        }
    }

    static CalendarEvent event(String title, boolean allDay) {
        long start = System.currentTimeMillis() + 3600000L;
        // Starts in an hour and lasts an hour; allDay is passed as 1 or 0.
        return new CalendarEvent(title, "", start, start + 3600000L, allDay ? 1 : 0, Color.BLUE);
    }

    boolean labelled(int more) {
        // True if some text ends with the label and one text is exactly the count, a space and the
        // label.
        String label = app.getString(2131886459);
        return Texts.drawn.stream().anyMatch(text -> text.endsWith(label)) && Texts.drawn.contains(more + " " + label);
    }

    @Test
    @Config(shadows = Texts.class)
    public void calendarsCountOnlyTheEventsTheyCannotShow() {
        CalendarTheme theme = new CalendarTheme(2, 2, "Calendar", 1);
        // Two all-day events both fit, so no label is drawn at all.
        WidgetRenderer.drawSquareCalendar(app, new ArrayList<>(Arrays.asList(event("Gym", true), event("Trip", true))), theme);
        assertTrue(Texts.drawn.containsAll(Arrays.asList("Gym", "Trip")));
        assertFalse("no \"0 more\"", Texts.drawn.stream().anyMatch(text -> text.endsWith(app.getString(2131886459))));
        Texts.drawn.clear();
        WidgetRenderer.drawSquareCalendar(app, new ArrayList<>(Arrays.asList(event("Gym", true), event("Trip", true), event("Call", false))), theme);
        assertTrue(labelled(1));
        Texts.drawn.clear();
        // With the timed event first, two events are counted as not shown, and the label is drawn
        // once.
        WidgetRenderer.drawSquareCalendar(app, new ArrayList<>(Arrays.asList(event("Call", false), event("Gym", true), event("Trip", true))), theme);
        assertTrue(labelled(2));
        assertEquals(1, Texts.drawn.stream().filter(text -> text.endsWith(app.getString(2131886459))).count());

        Texts.drawn.clear();
        ArrayList<CalendarEvent> day = new ArrayList<>();
        // Seven timed events: the agenda draws the first four and counts the other three.
        for (int n = 0; n < 7; n++) {
            day.add(event("Meeting " + n, false));
        }
        WidgetRenderer.drawAgendaWidget(app, day, theme);
        LocalDate today = today(0);
        // The first text is the English heading "Weekday, day Month".
        assertEquals(today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + today.getDayOfMonth() + " "
                + today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), Texts.drawn.get(0));
        assertTrue(Texts.drawn.contains("Meeting 3") && !Texts.drawn.contains("Meeting 4"));
        assertTrue(labelled(3));
    }

    @Test
    @Config(shadows = Texts.class)
    public void countdownAndDaysSinceCountWholeDays() {
        MessageItem countdown = new MessageItem("Countdown");
        // Each pair is time left in ms and the days shown: just under a day shows 1, a day and a
        // minute shows 2, an hour past shows 0.
        long[][] cases = {{DAY - 1000, 1}, {DAY + 60000, 2}, {-3600000, 0}};
        for (long[] left : cases) {
            countdown.setTime(System.currentTimeMillis() + left[0]);
            Texts.drawn.clear();
            WidgetRenderUtils.renderWidgetBitmap(app, 4, 1, countdown);
            // The plural "Days" is expected only above 1, so 0 is shown with "Day".
            assertTrue(left[0] + " ms left", Texts.drawn.containsAll(Arrays.asList(String.valueOf(left[1]), left[1] > 1 ? "Days" : "Day")));
        }
        ConversationItem since = new ConversationItem("Since");
        // Three days and five hours ago shows 3: the part day is not counted.
        since.setTime(System.currentTimeMillis() - 3 * DAY - 5 * 3600000L);
        Texts.drawn.clear();
        ImageUtils.createWidgetBitmap(app, 4, 0, since);
        assertTrue(Texts.drawn.containsAll(Arrays.asList("3", "Days")));
    }

    @Test
    public void countdownSplitsYearsMonthsAndDaysOnTheCalendar() {
        LocalDate today = today(0);
        // Adds up to the next multiple of 4: a year with remainder 1 moves 3 years on, and one
        // already divisible moves 4.
        LocalDate leapDay = LocalDate.of(today.getYear() + 4 - today.getYear() % 4, 2, 29);
        for (LocalDate end : new LocalDate[] {leapDay, leapDay.plusDays(1), today.plusDays(45), today.withDayOfMonth(1).plusMonths(2).minusDays(1)}) {
            // The target lies the whole days to end ahead plus 3 h 7 min 30 s; the 30 s sit below
            // the minute and do not show.
            long target = System.currentTimeMillis() + ChronoUnit.DAYS.between(today, end) * DAY + (3 * 60 + 7) * 60000L + 30000L;
            Period period = Period.between(today, end);
            // Period.between gives the calendar split, so months of unequal length and the leap
            // day are counted as the calendar does.
            assertArrayEquals(end.toString(), new int[] {period.getYears(), period.getMonths(), period.getDays(), 3, 7},
                    WidgetRenderUtils.computeRemainingYmd(target));
        }
    }

    @Test
    public void batteryRingShowsTheLevelInItsColour() {
        int[][] levels = {{15, 0xffea4e3d}, {37, 0xffe4ab41}, {60, 0xffbbe441}, {90, 0xff65c466}};
        for (int[] level : levels) {
            // Level is sent out of a scale of 200, so level * 2 / 200 gives the percent.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level[0] * 2).putExtra("scale", 200));
            Bitmap widget = WidgetRenderUtils.renderBatteryWidget(app, new ChatTheme(2, 2, "Battery", 1));
            assertEquals(level[0] + "%", level[1], widget.getPixel(165, 52));
            // Past a quarter the ring's point is in the level colour; at or below it stays grey
            // 0xffa9aaae.
            assertEquals(level[0] + "% at a quarter", level[0] > 25 ? level[1] : 0xffa9aaae, widget.getPixel(257, 155));
            assertEquals(level[0] + "% at half", level[0] > 50 ? level[1] : 0xffa9aaae, widget.getPixel(155, 257));
        }
    }

    @Test
    @Config(shadows = Texts.class)
    public void clockFacesShowHalfAndQuarterHourOffsets() {
        // From Yangon (+6:30), Kathmandu (+5:45) is 45 minutes behind: "-0,7".
        for (String home : new String[] {"UTC", "Asia/Yangon"}) {
            TimeZone.setDefault(TimeZone.getTimeZone(home));
            for (String id : new String[] {"Asia/Kathmandu", "Asia/Kolkata", "America/St_Johns", "Australia/Adelaide", "Europe/London"}) {
                long now = System.currentTimeMillis();
                // Offset from the default zone in minutes: from Yangon, Kathmandu is 345 - 390 =
                // -45.
                int minutes = (TimeZone.getTimeZone(id).getOffset(now) - TimeZone.getDefault().getOffset(now)) / 60000;
                // Integer division keeps -45 as "-" then 0, and 45 / 6 = 7 after the comma, giving
                // "-0,7"; a whole-hour difference has no comma.
                String offset = (minutes > 0 ? "+" : minutes < 0 ? "-" : "") + Math.abs(minutes / 60) + (minutes % 60 != 0 ? "," + Math.abs(minutes % 60) / 6 : "");
                // Minutes are written as tenths of an hour after a comma: +5:45 is "+5,7".
                String city = id.substring(id.indexOf('/') + 1).replace('_', ' ');
                Texts.drawn.clear();
                ClockFaces.drawClockFace(app, 400, 50, true, true, true, new CityZone("X", "Country", id, "", city));
                // The label is the first three letters of the city without spaces, in capitals: St
                // Johns gives "STJ".
                assertTrue(id + " labelled " + Texts.drawn, Texts.drawn.contains(city.replace(" ", "").toUpperCase().substring(0, 3)));
                // The offset text is drawn exactly when it is not zero.
                assertEquals(home + " " + id + " " + Texts.drawn, !offset.equals("0"), Texts.drawn.contains(offset));
            }
        }
        // The strip writes hours and minutes: Kathmandu is "-0:45" from Yangon.
        WorldClockItem cities = new WorldClockItem("Cities");
        cities.setVietnamZone(new CityZone("NPL", "Nepal", "Asia/Kathmandu", "+0545", "Kathmandu"));
        Texts.drawn.clear();
        // The default zone is still Yangon from the loop, so Kathmandu is 45 minutes behind.
        ClockFaces.drawWorldClockStrip(app, 1000, 470, cities);
        assertTrue(Texts.drawn.toString(), Texts.drawn.contains("-0:45"));
    }
}
