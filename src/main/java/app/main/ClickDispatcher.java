/*
 * Routes clicks from several screens through one listener class, using the kind fixed at
 * construction to pick the action. The target's runtime type must match that kind, or the cast in
 * the matching case throws ClassCastException. Kinds 3, 4 and the default all end by running a
 * fade-in animation on a PageController2.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;
import folder.AdapterUpdate;
import folder.FolderView;
import folder.FolderViewHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                IntroActivity activity = (IntroActivity) target;
                // The intro activity is finished right after it starts the language screen, so the
                // intro leaves the back stack.
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                activity.finish();
                break;
            case 1:
                ((HomeLayout) target).pageUp();
                break;
            case 2:
                ((FolderView) target).closeFolder();
                break;
            case 3:
                ((PageController2) ((AdapterUpdate) target).listener).animateFadeIn();
                break;
            case 4:
                // The holder's adapter source must be an AdapterUpdate, and the holder's view must
                // return an AppItem from getApps, or the casts below fail.
                FolderViewHolder holder = (FolderViewHolder) target;
                PageController2 listener = ((AdapterUpdate) holder.adapter.source).listener;
                final AppItem app = (AppItem) holder.view.getApps();

                PageController2 controller = listener;
                HomeLayout homeLayout = controller.homeLayout;
                // homeState is set to 1 before onAppSelected runs, so that call sees the new
                // state.
                homeLayout.homeState = 1;
                homeLayout.onAppSelected(app);
                controller.animateFadeIn();
                break;
            // Any other kind, including 5 and above, expects target to be a PageController2.
            default:
                PageController2 controller_ = (PageController2) target;
                controller_.animateFadeIn();
                break;
        }
    }
}
