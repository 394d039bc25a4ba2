package app.home.ui;

import android.view.View;

/**
 * On the background tab, picks a photo as the widget background. Request 301 crops it into the
 * Background folder, shaped for the widget's size.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final BasePage page;

    public PhotoClickListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.page.requestImage(301, this.page.item.getArea());
    }
}
