package contact;

import android.view.MotionEvent;
import android.view.View;

import app.contacts.ContactItem;

/**
 * Records which contact a touch starts on. The touch itself is not used up, so the page's
 * gestures (tap, long press, swipe) still see it.
 */
public final class ContactTouchListener implements View.OnTouchListener {
    public final ContactView contactView;
    public final ContactItem contact;

    public ContactTouchListener(ContactView contactView, ContactItem contact) {
        this.contactView = contactView;
        this.contact = contact;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.contactView.clickedContact = this.contact;
            if (this.contactView.touchResult != null) {
                this.contactView.touchResult.onContactTouched();
            }
        }
        return false;
    }
}
