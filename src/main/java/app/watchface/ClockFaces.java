/*
 * Renders analog clock faces into ARGB bitmaps with Android's Canvas, plus a separate second-hand
 * bitmap and an animator to spin it. drawClockFace does most of the work: it reads the current
 * hour and minute in the device zone or a given city zone, paints a day or night dial with upright
 * numerals, an optional city label, zone offset and minute ticks, then the hands, and can clip the
 * result to a rounded square. The strip and grid builders call it four times for the cities a
 * WorldClockItem supplies and place the tiles on one background; the strip also writes a name, a
 * day label and an offset under each tile. All methods share the static colours and one lazily
 * loaded typeface.
 */
package app.watchface;

import app.theme.WorldClockItem;
import timezone.CityZone;
import format.NumberFormatUtils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Helper class to render the clock face.
 */
public abstract class ClockFaces {
    /**
     * Palette shared by every drawing method; the dial and tick colours belong to the daytime
     * (white dial) or night (dark dial) scheme chosen from the hour.
     */
    public final static int backgroundColor = Color.parseColor("#1c1c1e"),
            dialColor = Color.parseColor("#343436"),
            labelColor = Color.parseColor("#a8a8a8"),
            tickColorLight = Color.parseColor("#c2c2c2"),
            tickColorDim = Color.parseColor("#a5a5a5"),
            shadowColor = Color.parseColor("#55000000");
    public final static int subLabelColor = Color.parseColor("#8e8e92");
    public static final int secondHandColor = Color.parseColor("#f09a37");
    /**
     * Loaded from the app's font asset on the first call of drawClockFace or drawWorldClockStrip
     * and reused by every later call, whatever Context is passed.
     */
    public static Typeface typeface = null;

    /**
     * Draw the clock face onto a bitmap and return the bitmap.
     *
     * @param size The size of the clock in pixels
     * @return The mBitmap with the drawn clock face
     */
    public static Bitmap createClockFace(Context context, int size, float cornerRadius) {
        // Fills the background and clips to cornerRadius, draws no city label, offset or ticks,
        // and reads the time in the device's default zone because no zone is given.
        return drawClockFace(context, size, cornerRadius, true, false, false, null);
    }

    /**
     * The first flag turns on both the background fill and the rounded-corner clipping. The second
     * flag, with a non-null zone, adds the short city label. The third flag only acts together
     * with the label: it adds the offset and minute ticks, and it also enlarges the dial. A new
     * targetSize-square bitmap is created on each call.
     */
    public static Bitmap drawClockFace(Context context, int targetSize, float cornerRadius, boolean showHourMarkers, boolean alwaysShowMarkers, boolean showSeconds, CityZone cityZone) {
        Calendar calendar = Calendar.getInstance();
        // With a null zone the calendar keeps the device's default zone, so the face shows local
        // time.
        if (cityZone != null) {
            calendar.setTimeZone(TimeZone.getTimeZone(cityZone.timeZone));
        }
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap mBitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);

        // Without this fill the area outside the dial stays transparent, so the strip and grid
        // show their own background there.
        if (showHourMarkers) {
            canvas.drawColor(backgroundColor);
        }
        float tickTop;

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SFProTextMedium.otf");
        }
        paint.setTypeface(typeface);
        // Example: a 200 px face gets a radius of 89.6 with seconds and 85.6 without, leaving a
        // margin around the dial in both cases.
        float radius = targetSize * (showSeconds ? .448f : .428f);

        /* Draw the watch dial */
        int numberColor = Color.WHITE;
        // Hours 6 through 17 count as daytime, with a white dial and black numerals; every other
        // hour uses the dark dial with white numerals. The same test picks the tick colours below.
        if (hourOfDay >= 6 && hourOfDay < 18) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(targetSize / 2, targetSize / 2, radius, paint);
            numberColor = Color.BLACK;
        } else {
            paint.setColor(dialColor);
            canvas.drawCircle(targetSize / 2, targetSize / 2, radius, paint);
        }
        paint.setColor(numberColor);


        /* Draw numbers 1 to 12 */
        float markerLength = (showSeconds ? 14f : 12.5f) * targetSize / 100;
        // markerLength is the numerals' distance from the top edge. The save here and the restore
        // after the loop undo the rotations that the twelve passes leave on the canvas.
        canvas.save();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(targetSize / 9.3f);

        Rect bounds = new Rect();
        int rotationVertical = 1;
        for (int i = 1; i < 13; i++, rotationVertical++) {
            String currentFigure = NumberFormatUtils.format(i, "");
            // Each pass adds 30 degrees about the centre and keeps it, so after pass i the canvas
            // is turned 30*i degrees and the top-centre spot lands where numeral i belongs.
            canvas.rotate(30, ((float) canvas.getWidth() / 2), ((float) canvas.getHeight() / 2));
            paint.getTextBounds(currentFigure, 0, currentFigure.length(), bounds);
            // Turning back by 30*i degrees about the numeral's own centre cancels the accumulated
            // tilt, so the text is drawn upright; rotationVertical always equals i. For 3, the
            // canvas stands at 90 degrees around the dial centre and then turns -90 around the
            // label point.
            canvas.rotate(-30 * (rotationVertical), (float) targetSize / 2, markerLength + (float) bounds.height() / 2);

            /* Draw the number upright at its position on the dial */
            canvas.drawText(currentFigure, (float) targetSize / 2, (float) bounds.height() + markerLength, paint);
            // Re-applying the same angle about the same pivot restores the pure 30*i turn about
            // the centre, so the next pass's 30 degree step accumulates correctly.
            canvas.rotate(30 * rotationVertical, (float) targetSize / 2, markerLength + (float) bounds.height() / 2);
        }
        canvas.restore();

        /* Draw the location */
        if (alwaysShowMarkers && cityZone != null) {

            // Spaces are removed before the cut, so "New York" becomes "NEWYORK" and then "NEW";
            // names of three letters or fewer are kept whole.
            String shortname = cityZone.cityName.replace(" ", "").toUpperCase();
            if (shortname.length() > 3) {
                shortname = shortname.substring(0, 3);
            }

            paint.setColor(labelColor);
            paint.setTextSize(targetSize / 9.5f);
            Rect labelBounds = new Rect();
            paint.getTextBounds(shortname, 0, shortname.length(), labelBounds);
            // The label's baseline sits 5/16 of the size down plus its own height, above the
            // centre; the offset below uses 11/16, mirroring it under the centre.
            canvas.drawText(shortname, (float) targetSize / 2, labelBounds.height() + targetSize * 5.0f / 16, paint);

            if (showSeconds) {

                // offset of the zone's wall clock from the local time
                int homeYear = calendar.get(Calendar.YEAR);
                // These values come from the calendar set to the city's zone, so they are that
                // zone's wall-clock date and time, not the device's.
                int homeDay = calendar.get(Calendar.DAY_OF_YEAR);
                int localTimezoneHour = calendar.get(Calendar.HOUR_OF_DAY);
                int localTimezoneMinute = calendar.get(Calendar.MINUTE);
                // The zone calendar's wall-clock day, hour and minute are copied into a calendar
                // in the default zone, so subtracting the local "now" gives the zone's offset from
                // local time. Both sides have seconds zeroed and the same milliseconds, so the
                // difference is whole minutes. Copying DAY_OF_YEAR keeps a zone already past
                // midnight at e.g. +7 rather than -17; its year goes with it, for New Year's Eve.
                Calendar toFactoredTime = Calendar.getInstance();
                toFactoredTime.set(Calendar.SECOND, 0);
                long referenceTime = toFactoredTime.getTimeInMillis();
                toFactoredTime.set(Calendar.YEAR, homeYear);
                toFactoredTime.set(Calendar.DAY_OF_YEAR, homeDay);
                toFactoredTime.set(Calendar.HOUR_OF_DAY, localTimezoneHour);
                toFactoredTime.set(Calendar.MINUTE, localTimezoneMinute);
                toFactoredTime.set(Calendar.SECOND, 0);
                long locationTime = toFactoredTime.getTimeInMillis();
                int offsetFromReference = (int) (locationTime - referenceTime);
                StringBuilder sb = new StringBuilder();
                int offsetSeconds = offsetFromReference / 1000;
                // Hours truncate toward zero and minutes are written as tenths of an hour: +5:30
                // is 19800 s, giving 5 hours and 30/6 = 5, shown as "+5,5"; -3:30 shows "-3,5".
                // Negative hours carry their own sign; under an hour the sign is written: "-0,7".
                int offsetHoursPart = (int) (offsetSeconds / 3600);
                if (offsetSeconds > 0) {
                    sb.append("+");
                } else if (offsetSeconds < 0 && offsetHoursPart == 0) {
                    sb.append("-");
                }
                sb.append(offsetHoursPart);
                int offsetMinutesPart = offsetSeconds % 3600 / 60;
                if (offsetMinutesPart != 0) {
                    sb.append(",");
                    offsetMinutesPart = offsetMinutesPart < 0 ? -offsetMinutesPart : offsetMinutesPart;
                    sb.append(offsetMinutesPart / 6); // tenths of an hour
                }
                final String offset = sb.toString();
                // draw the offset unless it is zero
                if (!offset.equals("0")) {
                    // labelBounds is reused from the city label; getTextBounds overwrites it, so
                    // the offset is placed by its own height.
                    paint.getTextBounds(offset, 0, offset.toString().length(), labelBounds);
                    canvas.drawText(offset, (float) targetSize / 2, labelBounds.height() + targetSize * 11.0f / 16, paint);
                }

                /* Draw the ticks */
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // Strokes are 1.1% of the size. Each tick runs from 7.1% to 10% of the size from
                // the top, between the dial's edge at 5.2% and the numerals starting at 14%.
                paint.setStrokeWidth(targetSize * .011f);

                canvas.save();
                // Sixty ticks at 6 degrees each make one full turn. Each fifth tick (i = 0, 5,
                // ..., 55) falls on an hour and gets the stronger colour: black by day, white by
                // night.
                for (int i = 0; i < 60; i++) {
                    if (hourOfDay >= 6 && hourOfDay < 18) {
                        tickTop = targetSize * 7.1f / 100;
                        if (i % 5 == 0) {
                            paint.setColor(Color.BLACK);
                        } else {
                            paint.setColor(tickColorLight);
                        }
                        canvas.drawLine(targetSize / 2, tickTop, targetSize / 2, targetSize * 10f / 100, paint);
                        canvas.rotate(6, targetSize / 2, targetSize / 2);
                        // In daytime the black and light ticks above are the only ones drawn.
                        continue;
                    }
                    // The night branch mirrors the daytime one, with white hour ticks and dimmer
                    // grey for the rest; the rotation at the end of each branch moves on to the
                    // next tick.
                    tickTop = targetSize * 7.1f / 100;
                    if (i % 5 == 0) {
                        paint.setColor(Color.WHITE);
                    } else {
                        paint.setColor(tickColorDim);
                    }
                    canvas.drawLine(targetSize / 2, tickTop, targetSize / 2, 10f * targetSize / 100, paint);
                    canvas.rotate(6, targetSize / 2, targetSize / 2);
                }
                canvas.restore();
            }
            // Puts the paint back to the numeral colour, because the centre dot and hands that
            // follow use whatever colour the paint holds.
            paint.setColor(numberColor);
        }

        /* Draw the centre dot */
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius is 2.6% of the size, and it is drawn before the hands, so the hands lie
        // over it.
        canvas.drawCircle(targetSize / 2, targetSize / 2, targetSize * 0.026f, paint);

        float lineWidth, topLeft, top, handCapWidth;
        RectF ovalRect;

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // lineWidth is the hand's width, 6.5/180 of the size, e.g. 6.5 px on a 180 px face; the
        // stroke is a quarter of that and is used for the short stem lines.
        lineWidth = targetSize * 6.5f / 180;
        paint.setStrokeWidth(lineWidth / 4f);
        // The shadow applies to the stems and hand bars drawn next and is cleared before the
        // centre cap.
        paint.setShadowLayer(targetSize / 180, 0f, 0f, shadowColor);

        // Both hands share one save. The canvas first turns minute*6 degrees, then turns again by
        // the hour angle minus that amount, so the total is (hour*60+minute)/2 degrees. At 15:30
        // the second turn is 465 - 180 = 285, for 465 in total, which points the same way as 105,
        // half past three. The integer division drops the half degree of odd minutes.
        canvas.save();

        /* Rotate the canvas to draw the minute hand */
        canvas.rotate(minute * 6, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // Each hand is a short stroked stem from the centre plus a filled rounded bar that starts
        // 4.5% of the size above the centre, so the bar clears the centre dot.
        canvas.drawLine(targetSize / 2, targetSize / 2, targetSize / 2, targetSize / 2 - targetSize * .045f, paint);
        topLeft = targetSize / 2 - lineWidth / 2f;
        // The minute bar reaches up to 9% of the size from the top; the hour bar below stops at
        // 24.3%, so it is shorter.
        top = targetSize * 9 / 100;
        handCapWidth = lineWidth / 2f + targetSize / 2;
        ovalRect = new RectF((float) topLeft, (float) top, (float) handCapWidth, targetSize / 2 - targetSize * .045f);
        // The corner radius of 11 is in pixels and does not scale with the face size.
        canvas.drawRoundRect(ovalRect, 11, 11, paint);

        /* Rotate the canvas to draw the hour hand */
        canvas.rotate((hourOfDay * 60 + minute) / 2 - (minute * 6), canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawLine(targetSize / 2, targetSize / 2, targetSize / 2, targetSize / 2 - targetSize * .045f, paint);
        top = targetSize * 0.243f;
        ovalRect = new RectF((float) topLeft, (float) top, (float) handCapWidth, targetSize / 2 - targetSize * .045f);
        canvas.drawRoundRect(ovalRect, 11, 11, paint);

        /* Unrotate the canvas to continue drawing other objects */
        canvas.restore();

        /* Draw the centre cap */
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);

        paint.clearShadowLayer();
        // The cap's 3.3 px radius is fixed, unlike the rest of the face, which scales with
        // targetSize.
        canvas.drawCircle(targetSize / 2, targetSize / 2, 3.3f, paint);
        // DST_IN keeps the face's pixels only where the mask is opaque. Everything outside the
        // rounded square, including the filled background corners, becomes transparent. The
        // xfermode is reset afterwards because the paint is not used again with it.
        if (showHourMarkers) {
            paint.setAlpha(255);
            paint.setColor(Color.BLACK);
            Bitmap mask = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mask);
            maskCanvas.drawRoundRect(new RectF(0, 0, targetSize, targetSize), cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0, 0, paint);
            paint.setXfermode(null);
        }
        return mBitmap;
    }

    /**
     * Renders a banner of four small clocks in a row, with the city name, a day label and the
     * zone's offset under each one, and clips the banner to rounded corners.
     */
    public static Bitmap drawWorldClockStrip(Context context, int width, int height, WorldClockItem worldClockItem) {

        // Four cells of 23.6% plus a 2.8% margin on each side add up to the full width. For width
        // 1000: cells of 236, margin 28, and 28 + 4*236 + 28 = 1000.
        int cellWidth = (int) (0.236f * width), margin = (int) (0.028f * width);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(backgroundColor);
        // These faces skip the background fill, rounded clipping, city label, offset and ticks, so
        // only the dial, numerals and hands land on the strip's background.
        Bitmap vnFace = drawClockFace(context, cellWidth, 0f, false, false, false, worldClockItem.getVietnamZone());
        Bitmap frFace = drawClockFace(context, cellWidth, 0f, false, false, false, worldClockItem.getFranceZone());
        Bitmap ukFace = drawClockFace(context, cellWidth, 0f, false, false, false, worldClockItem.getUkZone());
        Bitmap usFace = drawClockFace(context, cellWidth, 0f, false, false, false, worldClockItem.getUsZone());

        // Left to right the order is the Vietnam, France, US and UK zones. The index mapping in
        // the label loop below follows the same order, so the two must change together.
        canvas.drawBitmap(vnFace, margin, margin, null);
        canvas.drawBitmap(frFace, margin + cellWidth, margin, null);
        canvas.drawBitmap(usFace, margin + cellWidth * 2, margin, null);
        canvas.drawBitmap(ukFace, margin + cellWidth * 3, margin, null);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SFProTextMedium.otf");
        }
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(0.032f * width);

        Calendar calendar = Calendar.getInstance();
        // Year and day together, so that New Year's Eve and New Year's Day compare in order.
        int currentDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < 4; i++) {
            CityZone cityZone = i == 0 ? worldClockItem.getVietnamZone() : i == 1 ? worldClockItem.getFranceZone() : i == 2 ? worldClockItem.getUsZone() : worldClockItem.getUkZone();

            paint.setColor(Color.WHITE);
            // Text is centred under each cell; the name, day label and offset baselines sit at
            // about 67%, 76.3% and 86% of the height.
            float xPos = margin + i * cellWidth + cellWidth / 2, yPos = height / 2;
            canvas.drawText(cityZone.cityName, xPos, yPos + height * 0.17f, paint);
            // From here on the shared calendar reads in the city's zone. zoneDay and the fields
            // below are therefore that city's wall-clock values, compared with currentDay, which
            // was read in the default zone before the first change.
            calendar.setTimeZone(TimeZone.getTimeZone(cityZone.timeZone));
            int zoneDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            // string resources for the same day, an earlier day and a later day
            String subLabel = context.getString(currentDay == zoneDay ? 2131886539 : currentDay > zoneDay ? 2131886567 : 2131886540);
            paint.setColor(subLabelColor);
            canvas.drawText(subLabel, xPos, yPos + height * 0.263f, paint);

            int homeYear = calendar.get(Calendar.YEAR);
            int homeDay = calendar.get(Calendar.DAY_OF_YEAR);
            int localTimezoneHour = calendar.get(Calendar.HOUR_OF_DAY);
            int localTimezoneMinute = calendar.get(Calendar.MINUTE);
            // Same whole-minute difference as in drawClockFace: the city's wall-clock date and
            // time are set into a default-zone calendar, and the local now is subtracted from it.
            Calendar toFactoredTime = Calendar.getInstance();
            toFactoredTime.set(Calendar.SECOND, 0);
            long referenceTime = toFactoredTime.getTimeInMillis();
            toFactoredTime.set(Calendar.YEAR, homeYear);
            toFactoredTime.set(Calendar.DAY_OF_YEAR, homeDay);
            toFactoredTime.set(Calendar.HOUR_OF_DAY, localTimezoneHour);
            toFactoredTime.set(Calendar.MINUTE, localTimezoneMinute);
            toFactoredTime.set(Calendar.SECOND, 0);
            long locationTime = toFactoredTime.getTimeInMillis();
            int offsetFromReference = (int) (locationTime - referenceTime);
            StringBuilder sb = new StringBuilder();
            int offsetSeconds = offsetFromReference / 1000;
            int offsetHoursPart = (int) (offsetSeconds / 3600);
            if (offsetSeconds > 0) {
                sb.append("+");
            } else if (offsetSeconds < 0 && offsetHoursPart == 0) {
                sb.append("-");
            }
            sb.append(offsetHoursPart);
            int offsetMinutesPart = offsetSeconds % 3600 / 60;
            // Unlike the dial, minutes are written as minutes and whole hours get a suffix. +7 h
            // gives "+7HRS", zero gives "0HRS", -3:30 gives "-3:30" and -0:30 gives "-0:30".
            if (offsetMinutesPart == 0) {
                sb.append("HRS");
            } else {
                sb.append(":");
                offsetMinutesPart = offsetMinutesPart < 0 ? -offsetMinutesPart : offsetMinutesPart;
                sb.append(offsetMinutesPart);
            }
            String offset = sb.toString();
            canvas.drawText(offset, xPos, yPos + height * 0.360f, paint);
        }

        paint.setAlpha(255);
        paint.setColor(Color.BLACK);
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The radius scales with the height: 100 px at a height of 709.2, e.g. 50 px at 354.6.
        float cornerRadius = 100 * height / 709.2f;
        new Canvas(mask).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        return mBitmap;
    }

    /**
     * Lays four clock faces in a two-by-two square, each with its three-letter city label, and
     * clips the square to rounded corners.
     */
    public static Bitmap drawWorldClockGrid(Context context, int size, WorldClockItem worldClockItem) {
        // For size 400: margin 20 and tiles of 180, placed at 20 and 201, so the right and bottom
        // tiles end at 381 with one pixel between tiles.
        int margin = size / 20, clockTileSize = (size / 2 - margin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        canvas.drawColor(backgroundColor);
        // The second flag set to true draws the city label, but with seconds off there is no
        // offset or ticks. Background and clipping are done by this method instead.
        Bitmap vnFace = drawClockFace(context, clockTileSize, 0f, false, true, false, worldClockItem.getVietnamZone());
        Bitmap frFace = drawClockFace(context, clockTileSize, 0f, false, true, false, worldClockItem.getFranceZone());
        Bitmap ukFace = drawClockFace(context, clockTileSize, 0f, false, true, false, worldClockItem.getUkZone());
        Bitmap usFace = drawClockFace(context, clockTileSize, 0f, false, true, false, worldClockItem.getUsZone());
        // Top row Vietnam then France, bottom row US then UK.
        canvas.drawBitmap(vnFace, margin, margin, null);
        canvas.drawBitmap(frFace, clockTileSize + margin + 1, margin, null);
        canvas.drawBitmap(usFace, margin, clockTileSize + margin + 1, null);
        canvas.drawBitmap(ukFace, clockTileSize + margin + 1, clockTileSize + margin + 1, null);

        paint.setAlpha(255);
        paint.setColor(Color.BLACK);
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Same scale as the strip: 100 px of radius per 709.2 px of size.
        float cornerRadius = 100 * size / 709.2f;
        new Canvas(mask).drawRoundRect(new RectF(0, 0, size, size), cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);
        return preview;
    }

    /**
     * Draws the second hand alone on a transparent targetSize square, pointing at the current
     * second. The square rotates about its own centre, which matches the dial's centre when laid
     * over a face of the same size.
     */
    public static Bitmap drawSecondHand(int targetSize) {
        Bitmap mBitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(secondHandColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(targetSize * 3f / 180);

        Canvas secondHandCanvas = new Canvas(mBitmap);
        secondHandCanvas.save();
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // The angle is the current second plus 0.3 s at 6 degrees per second, so at 15 s the hand
        // sits at 91.8 degrees.
        secondHandCanvas.rotate((second + 0.3f) * 6, secondHandCanvas.getWidth() / 2, secondHandCanvas.getHeight() / 2);
        // The line runs from 54.8% of the size, just past the centre, up to 9% from the top, which
        // leaves a short tail below the pivot.
        secondHandCanvas.drawLine(targetSize / 2, targetSize * .548f,
                targetSize / 2, targetSize * .09f, paint);
        secondHandCanvas.restore();
        // A disc of 1.6% radius in the hand's colour is covered by a white one of 1.4%, leaving a
        // thin coloured ring around a white centre.
        secondHandCanvas.drawCircle(targetSize / 2, targetSize / 2, targetSize * 0.016f, paint);
        paint.setColor(Color.WHITE);
        secondHandCanvas.drawCircle(targetSize / 2, targetSize / 2, (targetSize * .014f), paint);
        return mBitmap;
    }

    /**
     * Create rotation animation for a second hand
     *
     * @return animation object
     */
    public static ObjectAnimator createRotationAnimator(ImageView image) {
        // The 0 to 360 rotation is added to the view, not to the drawing. The bitmap's own angle
        // carries the second at which it was drawn, and the view adds the time elapsed since.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0, 360f);
        ObjectAnimator animator
                = ObjectAnimator.ofPropertyValuesHolder(image, propertyValuesHolder);

        // One full turn per 60000 ms with a linear interpolator gives a steady 6 degrees per
        // second. Each infinite repeat restarts at 0, which matches the 360 it ended on.
        animator.setDuration(60000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
