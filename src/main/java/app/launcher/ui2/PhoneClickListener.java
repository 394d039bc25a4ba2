package app.launcher.ui2;

/**
 * Receives the phone number of a tapped contact.
 */
public interface PhoneClickListener {
    void onPhoneClick(String number);
}
