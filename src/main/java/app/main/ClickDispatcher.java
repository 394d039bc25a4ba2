package app.main;

import android.content.Intent;
import android.view.View;

import app.adapter.AdapterListener;
import app.adapter.AdapterUpdate;
import app.adapter.AppHolder;
import app.adapter.PageControllerListener;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;
import folder.FolderView;

/**
 * kind selects the branch, and target must have that branch's type, or the cast throws
 * ClassCastException.
 */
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
            // Finishing the intro after starting language selection keeps Back from returning to
            // it.
            case 0:
                IntroActivity activity = (IntroActivity) target;
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                activity.finish();
                break;
            case 1:
                ((HomeLayout) target).pageUp();
                break;
            case 2:
                ((FolderView) target).closeFolder();
                break;
            // kind 3 reaches the page controller through target's listener.
            case 3:
                ((PageController2) ((PageControllerListener) ((AdapterUpdate) target).listener).controller).animateFadeIn();
                break;
            // homeState is set to 1 before onAppSelected receives the app; the page controller
            // then fades in.
            case 4:
                AppHolder holder = (AppHolder) target;
                AdapterListener listener = ((AdapterUpdate) holder.adapter.update).listener;
                final AppItem app = (AppItem) holder.appView.getApps();

                PageControllerListener controller = (PageControllerListener) listener;
                HomeLayout homeLayout = ((PageController2) controller.controller).homeLayout;
                homeLayout.homeState = 1;
                homeLayout.onAppSelected(app);
                ((PageController2) controller.controller).animateFadeIn();
                break;
            // Any other kind, including 5 and above, expects target to be a
            // PageControllerListener.
            default:
                PageController2 controller_ = (PageController2) ((PageControllerListener) target).controller;
                controller_.animateFadeIn();
                break;
        }
    }
}
