package ui;

import android.view.View;

/**
 * Told the new progress of a SeekBarView each time the user drags it.
 */
public interface SeekChangeListener {
    void onSeekChanged(View view, long value);
}
