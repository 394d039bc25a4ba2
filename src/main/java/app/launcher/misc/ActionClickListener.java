/*
 * Routes a click to one of four actions chosen by the flag given to the constructor, and casts
 * owner and payload to the types that action expects. Flag 0 stores a "never" rating choice and
 * closes a dialog. Flag 1 closes a dialog and schedules a delayed step on the main activity. Flag
 * 2 steps through the intro pages, and any other flag forwards a view name to a listener held by
 * the owner. Callers must pair each flag with matching owner and payload types, or the click fails
 * with a ClassCastException.
 */
package app.launcher.misc;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ironsource.v7;
import kotlin.jvm.internal.Intrinsics;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Its concrete type depends on flag: a v7, MainActivity, SharedPreferences or IntroActivity.
     */
    public final Object owner;
    /**
     * The second argument for the chosen action: a view name, a Dialog, or an int array whose
     * length is the number of intro pages.
     */
    public final Object payload;
    public final int flag;

    public ActionClickListener(int flag, Object owner, Object payload) {
        this.flag = flag;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object obj2 = this.payload;
        switch (this.flag) {
            default: {
                v7 outer = (v7) this.owner;
                Intrinsics.checkNotNullParameter(outer, "this$0");
                v7.b_2 viewName = (v7.b_2) obj2;
                Intrinsics.checkNotNullParameter(viewName, "$viewName");
                // The listener field may be unset, in which case the click does nothing.
                v7.a listener = outer.i;
                if (listener != null) {
                    listener.a(viewName);
                    break;
                } else {
                    break;
                }
            }
            case 1: {
                boolean adsShown = MainActivity.sAdsShown;
                MainActivity m = (MainActivity) this.owner;
                m.getClass();
                ((Dialog) obj2).dismiss();
                // After 200 ms, ViewRemovalRunnable mode 4 reaches its default branch, which
                // starts the home screen and finishes the activity.
                new Handler().postDelayed(new ViewRemovalRunnable(m, 4), 200L);
                break;
            }
            // Writes the same "rate" = "never" value that RatingClickListener stores after a
            // rating, and does not record a star count.
            case 0: {
                boolean adsShown = MainActivity.sAdsShown;
                ((SharedPreferences) this.owner).edit().putString("rate", "never").apply();
                ((Dialog) obj2).dismiss();
                break;
            }
            case 2: {
                IntroActivity introActivity = (IntroActivity) this.owner;
                // On the last intro page move on to the language screen, otherwise page forward.
                if (introActivity.viewPager.getCurrentItem() == ((int[]) obj2).length - 1) {
                    Intent intent = new Intent(introActivity, LanguageActivity.class);
                    introActivity.startActivity(intent);
                    introActivity.finish();
                    break;
                } else {
                    ViewPager viewPager = introActivity.viewPager;
                    // Example: with a three-element array, clicks on pages 0 and 1 animate to the
                    // next page, and a click on page 2 takes the branch above.
                    int next = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(next, true);
                    break;
                }
            }
        }
    }
}
