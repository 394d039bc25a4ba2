/*
 * Draws and animates an on/off toggle: a rounded track, an inner layer that shrinks to uncover the
 * on color, and a knob that slides and stretches between the two ends. onSizeChanged computes
 * every geometry field and the track path once per size; onDraw reads them, lowers pressProgress
 * and toggleProgress by progressStep each frame and keeps invalidating until both reach zero.
 * Touch and the setters change state through setState, which records previousState so onDraw can
 * pick the knob's path from the difference of the two. setCheckedAnimated notifies the listener,
 * while setChecked jumps without telling it.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.main.SwitchChangeListener;

public class SwitchView extends View
{

    /**
     * Factor 2 gives y = t to the fourth power, so progress 0.5 maps to 0.0625.
     */
    public final AccelerateInterpolator interpolator;
    /**
     * Changes only when setState arrives at 1 or 4; the transitional states keep the old value.
     */
    public boolean checked;
    public View.OnClickListener clickListener;
    public float centerX;
    public float centerY;
    public boolean enabled;
    // 1 = unchecked, 4 = checked, 2 and 3 are the transitional states between them
    public int state;
    /**
     * State before the last setState call; onDraw subtracts it from state to choose how the knob
     * moves.
     */
    public int previousState;
    public float rightEdge;
    /**
     * Both run from 1 down to 0, losing progressStep on each drawn frame; 1 means an animation has
     * just restarted.
     */
    public float toggleProgress;
    public float pressProgress;
    /**
     * 0.03 per frame, so a run starting at 1.0 reaches 0 after about 34 frames.
     */
    public final float progressStep = 3F / 100F;
    /**
     * 7% of the track height, trimmed from the top and bottom of the drawn track.
     */
    public float verticalOffset;
    public float shadowWidth;
    public float aspectRatio;
    public float trackHeight;
    public float trackLeft;
    public float trackRight;
    public float rightPosition;
    public float middlePosition;
    public float leftEndPosition;
    public float leftPosition;
    /**
     * Inner layer scale when off and at rest, 1 - thumbDiameter / innerHeight; since thumbDiameter
     * is a twentieth of innerHeight this is 0.95.
     */
    public float scale;
    public float thumbDiameter;
    public float thumbPadding;
    public final Paint paint;
    public final Path trackPath;
    public final Path thumbPath;
    public final RectF thumbRect;
    public SwitchChangeListener checkedChangeListener;
    /**
     * False until onSizeChanged finds room inside the padding; onDraw draws nothing while it is
     * false.
     */
    public boolean drawable;

    public SwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        interpolator = new AccelerateInterpolator(2.0f);
        paint = new Paint();
        trackPath = new Path();
        thumbPath = new Path();
        thumbRect = new RectF();
        aspectRatio = 0.66F;
        enabled = true;
        drawable = false;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The indices read below follow this array's order: 0 enabled, 1 checked, 2 aspect ratio.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                2130969118,
                2130969122,
                2130969450,
        });
        aspectRatio = a.getFloat(2, 0.66F);
        checked = a.getBoolean(1, false);
        enabled = a.getBoolean(0, true);
        // Starts at rest in the matching end state with previousState equal, so onDraw takes its
        // default branch and draws the knob at that end.
        state = checked ? 4 : 1;
        previousState = state;
        a.recycle();
    }

    /**
     * checked flips only on arrival at 4 or 1, so passing through 2 or 3 keeps the old value.
     * postInvalidate queues a redraw and may be called off the UI thread.
     */
    public final void setState(int newState)
    {

        if (!checked && newState == 4)
        {
            checked = true;
        }
        else if (checked && newState == 1)
        {
            checked = false;
        }

        previousState = state;
        state = newState;
        postInvalidate();
    }

    /**
     * The listener is called before the equality check, so it hears the request even when the
     * switch already shows that value.
     */
    public final void setCheckedAnimated(boolean checked)
    {

        if (checkedChangeListener != null)
        {
            checkedChangeListener.onSwitchChanged(this, checked);
        }

        int newState = checked ? 4 : 1;

        if (newState == state)
        {
            return;
        }

        // Coming from the opposite side, for example state 2 heading to 4, pressProgress restarts
        // at 1 so the inner layer animates as well.
        if (newState == 4 && (state == 1 || state == 2) || newState == 1 && (state == 4 || state == 3))
        {
            pressProgress = 1.0f;
        }

        toggleProgress = 1.0f;
        setState(newState);
    }

    public boolean getChecked()
    {
        return checked;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (!drawable)
        {
            return;
        }

        paint.setAntiAlias(true);
        // States 3 and 4 count as on for colors and scaling; this local hides the field of the
        // same name.
        boolean checked = state == 4 || state == 3;

        paint.setStyle(android.graphics.Paint.Style.FILL);
        if (enabled)
        {
            paint.setColor(checked ? 0xff4bd763 : 0xffe3e3e3);
        }
        else
        {
            paint.setColor(0xffe4e4e4);
        }
        canvas.drawPath(trackPath, paint);

        // Each frame removes 0.03 from both progress values, clamped at zero.
        pressProgress = pressProgress - progressStep > 0.0f ? pressProgress - progressStep : 0.0f;
        toggleProgress = toggleProgress - progressStep > 0.0f ? toggleProgress - progressStep : 0.0f;

        // Because the curve is t^4, the drawn motion is fastest at the start of each run and eases
        // out as progress nears 0.
        float innerPressProgress = interpolator.getInterpolation(pressProgress);
        float innerToggleProgress = interpolator.getInterpolation(toggleProgress);

        // When on, the second fill shrinks from scale to 0 as pressProgress decays, uncovering the
        // on color; when off it grows from 0 back to scale. At rest it is 0 when on and scale when
        // off.
        float innerScale = scale * (checked ? innerPressProgress : 1.0f - innerPressProgress);
        // The pivot moves from centerX toward the right knob centre, rightEdge - thumbPadding, so
        // when on the layer shrinks into the spot where the knob rests.
        float pivotX = centerX + (rightEdge - centerX - thumbPadding) * (checked ? 1.0f - innerPressProgress : innerPressProgress);

        canvas.save();
        canvas.scale(innerScale, innerScale, pivotX, centerY);

        paint.setColor(enabled ? 0xffffffff : 0xffe4e4e4);
        canvas.drawPath(trackPath, paint);
        try
        {
            canvas.restore();
        }
        catch (Exception e)
        {
        }

        canvas.save();

        float thumbShift;

        // The state change picks the knob's path. A tap from off sets 1→2 and then 2→4, so the
        // difference is 2 with state 4 and the knob goes from leftPosition at progress 1 to
        // rightPosition at 0; from on, 4→3→1 gives -2 with state 1, moving from middlePosition to
        // leftPosition.
        switch (state - previousState)
        {
            // A direct 1→4 jump, as setChecked makes; with toggleProgress already 0 the knob lands
            // straight at rightPosition.
            case 3:
                thumbShift = rightPosition - (rightPosition - leftPosition) * innerToggleProgress;
                break;
            case 2:
                if (state == 4)
                {
                    thumbShift = rightPosition - (rightPosition - leftPosition) * innerToggleProgress;
                }
                else if (state == 3)
                {
                    thumbShift = middlePosition - (middlePosition - leftPosition) * innerToggleProgress;
                }
                else
                {
                    thumbShift = 0.0f;
                }
                break;
            case 1:
                if (state == 2)
                {
                    thumbShift = leftPosition;
                }
                else if (state == 4)
                {
                    thumbShift = rightPosition - (rightPosition - middlePosition) * innerToggleProgress;
                }
                else
                {
                    thumbShift = 0.0f;
                }
                break;
            case -1:
                if (state == 3)
                {
                    thumbShift = middlePosition + (rightPosition - middlePosition) * innerToggleProgress;
                }
                else if (state == 1)
                {
                    thumbShift = leftPosition;
                }
                else
                {
                    thumbShift = 0.0f;
                }
                break;
            case -2:
                if (state == 1)
                {
                    thumbShift = leftPosition + (middlePosition - leftPosition) * innerToggleProgress;
                }
                else if (state == 2)
                {
                    thumbShift = leftEndPosition + (rightPosition - leftEndPosition) * innerToggleProgress;
                }
                else
                {
                    thumbShift = 0.0f;
                }
                break;
            // A direct 4→1 jump: rightPosition at progress 1, leftPosition at 0.
            case -3:
                thumbShift = leftPosition + (rightPosition - leftPosition) * innerToggleProgress;
                break;
            // Difference 0, as right after construction: the knob sits at the end for state 1 or
            // 4.
            default:
                if (state == 1)
                {
                    thumbShift = leftPosition;
                }
                else if (state == 4)
                {
                    thumbShift = rightPosition;
                }
                else
                {
                    thumbShift = 0.0f;
                }
                break;
        }

        // The knob path is built at leftPosition, so the canvas shifts by the distance from there.
        canvas.translate(thumbShift - leftPosition, verticalOffset);

        float innerProgressForValue;
        // In states 2 and 3 the stretch grows as progress decays; in the end states it shrinks
        // from full to none.
        if (state == 3 || state == 2)
        {
            innerProgressForValue = 1.0f - innerToggleProgress;
        }
        else
        {
            innerProgressForValue = innerToggleProgress;
        }

        // Left half-circle on thumbRect, then the right half-circle moved right by up to
        // shadowWidth, joined by close: mid-animation a stretched pill, at rest a circle whose
        // diameter is innerHeight minus thumbDiameter.
        thumbPath.reset();
        thumbRect.left = trackLeft + thumbDiameter / 2.0f;
        thumbRect.right = trackRight - thumbDiameter / 2.0f;
        thumbPath.arcTo(thumbRect, 90, 180);
        thumbRect.left = trackLeft + shadowWidth * innerProgressForValue + thumbDiameter / 2.0f;
        thumbRect.right = trackRight + shadowWidth * innerProgressForValue - thumbDiameter / 2.0f;
        thumbPath.arcTo(thumbRect, 270, 180);
        thumbPath.close();

        // Cancels the earlier vertical shift, so the knob moves only horizontally.
        canvas.translate(0.0f, -verticalOffset);
        float thumbScale = 0.96f;
        float size = trackHeight / 2.0f;
        // Shrinks the knob to 96% about (trackHeight/2, trackHeight/2) in the shifted canvas.
        canvas.scale(thumbScale, thumbScale, size, size);

        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(checked ? 0xffffffff : 0xffea4f3d);

        canvas.drawPath(thumbPath, paint);
        try
        {
            canvas.restore();
        }
        catch (Exception e)
        {
        }
        // Clears color and style, so each frame sets anti-aliasing and style again at the top.
        paint.reset();

        // Redraws every frame while either progress value is above zero; this loop is what drives
        // the animation.
        if (pressProgress > 0.0f || toggleProgress > 0.0f)
        {
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // Unless the width is exact, it defaults to 56dp plus horizontal padding, capped by an
        // AT_MOST limit; at density 3 that is 168 px before padding.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode != View.MeasureSpec.EXACTLY)
        {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int i3 = (int) (metrics.density * 56 + 0.5F);
            int w = i3 + getPaddingLeft() + getPaddingRight();

            if (widthMode == View.MeasureSpec.AT_MOST)
            {
                w = Math.min(w, width);
            }

            width = w;
        }

        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != View.MeasureSpec.EXACTLY)
        {
            // Height is width times aspectRatio plus vertical padding, where width already
            // includes horizontal padding; 168 px at 0.66 gives 110 px before padding.
            int h = (int) (width * aspectRatio) + getPaddingTop() + getPaddingBottom();

            if (heightMode == View.MeasureSpec.AT_MOST)
            {
                h = Math.min(h, height);
            }

            height = h;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable)
    {
        // The cast expects the object built by onSaveInstanceState. state jumps to the matching
        // end without animation.
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        checked = savedState.checked;
        state = checked ? 4 : 1;
        invalidate();
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.checked = checked;
        return savedState;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Geometry is computed, and drawing enabled, only when the content box is larger than the
        // padding on both axes; otherwise the old geometry fields stay as they were.
        boolean valid = width > getPaddingLeft() + getPaddingRight() && height > getPaddingTop() + getPaddingBottom();
        drawable = valid;

        if (valid)
        {
            int availableWidth = width - getPaddingLeft() - getPaddingRight();
            int availableHeight = height - getPaddingTop() - getPaddingBottom();
            float viewAspectRatio = (float) availableWidth * aspectRatio;
            int trackTop;
            int trackLeft;
            int trackRight;
            int trackBottom;

            // Fits a track of height width * aspectRatio into the content box and centres it. With
            // no padding, 168x200 at 0.66 gives 110.88 < 200, so the track spans the full width
            // with trackTop (int)89.12 / 2 = 44 and trackBottom 156; otherwise height limits it
            // and it is centred horizontally.
            if (viewAspectRatio < (float) availableHeight)
            {
                trackLeft = getPaddingLeft();
                trackRight = width - getPaddingRight();
                trackTop = getPaddingTop() + (int) ((float) availableHeight - viewAspectRatio) / 2;
                trackBottom = getHeight() - getPaddingBottom() - ((int) ((float) availableHeight - viewAspectRatio) / 2);
            }
            else
            {
                trackLeft = getPaddingLeft() + (int) ((float) availableWidth - (float) availableHeight / aspectRatio) / 2;
                trackRight = getWidth() - getPaddingRight() - ((int) ((float) availableWidth - (float) availableHeight / aspectRatio) / 2);
                trackTop = getPaddingTop();
                trackBottom = getHeight() - getPaddingBottom();
            }

            // Truncated 7% of the track height: a 112 px track gives 7, so top 51, bottom 149 and
            // innerHeight 98.
            verticalOffset = (int) (0.07f * (float) (trackBottom - trackTop));
            float top = trackTop + verticalOffset;
            float bottom = trackBottom - verticalOffset;
            rightEdge = trackRight;
            float innerHeight = bottom - top;
            centerX = (rightEdge + (float) trackLeft) / 2.0f;
            centerY = (bottom + top) / 2.0f;
            this.trackLeft = trackLeft;
            trackHeight = innerHeight;
            // This trackRight is the right edge of the left end circle, trackLeft + innerHeight,
            // not the right edge of the track, which is rightEdge.
            this.trackRight = trackLeft + innerHeight;
            float radius = innerHeight / 2.0F;
            // With innerHeight 98: radius 49, thumbPadding 46.55, shadowWidth 9.31, thumbDiameter
            // 4.9 and scale 0.95.
            thumbPadding = radius * 0.95F;
            shadowWidth = thumbPadding * 0.2F;
            thumbDiameter = (radius - thumbPadding) * 2.0F;
            // Knob x-positions for onDraw: middlePosition is shadowWidth short of rightPosition,
            // so a fully stretched knob there reaches as far right as an unstretched one at
            // rightPosition; leftEndPosition is shadowWidth in from the left.
            rightPosition = rightEdge - innerHeight;
            middlePosition = (rightPosition - shadowWidth);
            leftPosition = trackLeft;
            leftEndPosition = (shadowWidth + trackLeft);
            scale = 1.0F - thumbDiameter / innerHeight;
            // Stadium-shaped track: left half-circle and right half-circle, with close joining
            // them by straight edges.
            trackPath.reset();
            RectF trackRect = new RectF();
            trackRect.top = top;
            trackRect.bottom = bottom;
            trackRect.left = trackLeft;
            trackRect.right = (trackLeft + innerHeight);
            trackPath.arcTo(trackRect, 90, 180);
            trackRect.left = (rightEdge - innerHeight);
            trackRect.right = rightEdge;
            trackPath.arcTo(trackRect, 270, 180);
            trackPath.close();
            // Top and bottom are inset by half of thumbDiameter; onDraw resets left and right on
            // every frame.
            thumbRect.left = this.trackLeft;
            thumbRect.right = this.trackRight;
            thumbRect.top = top + thumbDiameter / 2.0F;
            thumbRect.bottom = bottom - thumbDiameter / 2.0F;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent)
    {
        if (!enabled)
        {
            return true;
        }

        // Taps are accepted only at rest in state 1 or 4, and only when at least one of the
        // progress values is zero.
        if ((state == 4 || state == 1) && pressProgress * toggleProgress == 0.0f)
        {
            switch (motionEvent.getAction())
            {
                // Action 0 is down and is consumed so that the matching up, action 1, arrives;
                // moves and cancels fall through and do nothing.
                case 0:
                    return true;
                case 1:
                    // The tap passes through a transitional state, 1→2 and then
                    // setCheckedAnimated(true) to 4, or 4→3 and then to 1, so onDraw sees a
                    // difference of 2 or -2. The listener fires once, from setCheckedAnimated.
                    previousState = state;
                    toggleProgress = 1.0f;
                    if (state == 1)
                    {
                        setState(2);
                        setCheckedAnimated(true);
                    }
                    else if (state == 4)
                    {
                        setState(3);
                        setCheckedAnimated(false);
                    }
                    // super.onTouchEvent is never called, so View's own click handling does not
                    // run and the stored listener is called here.
                    if (clickListener != null)
                    {
                        clickListener.onClick(this);
                    }
                    break;
            }
        }
        // Every event is consumed, even while disabled.
        return true;
    }

    public void setChecked(boolean checked)
    {
        // Jumps without notifying the listener; the knob only animates if toggleProgress is still
        // above zero.
        int newState = checked ? 4 : 1;

        if (newState == state)
        {
            return;
        }

        setState(newState);
    }

    /**
     * Animated variant that also notifies the listener.
     */
    public void setChecked2(boolean checked)
    {
        setCheckedAnimated(checked);
    }

    public void setEnable(boolean enable)
    {
        // Read at the next touch or draw; no redraw is requested here.
        enabled = enable;
    }

    public void setOnCheckedChangeListener(SwitchChangeListener listener)
    {
        checkedChangeListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        // Also kept in a field because onTouchEvent calls it directly.
        super.setOnClickListener(listener);
        clickListener = listener;
    }
}
