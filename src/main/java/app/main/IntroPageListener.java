/*
 * Changes the intro's next button label on each page change, and both scroll callbacks are left
 * empty. pageIds is read only for its length, which tells the listener where the last page is.
 */
package app.main;

import androidx.viewpager.widget.ViewPager;

import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;

public final class IntroPageListener implements ViewPager.OnPageChangeListener {

    public final IntroActivity activity;
    public final int[] pageIds;

    public IntroPageListener(IntroActivity activity, int[] pageIds) {
        this.activity = activity;
        this.pageIds = pageIds;
    }

    @Override
    public final void onPageScrolled(int position, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i2) {
    }

    @Override
    public final void onPageSelected(int position) {
        int[] pageIds = this.pageIds;
        IntroActivity activity = this.activity;
        // With 4 pages, selecting position 3 shows "GET START >" and positions 0 to 2 show "NEXT
        // >".
        if (position == pageIds.length - 1) {
            activity.nextButton.setText("GET START >");
        } else {
            activity.nextButton.setText("NEXT >");
        }
    }
}
