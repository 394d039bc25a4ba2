package app.contacts;

/**
 * One contact of the phone book: display name, phone number and photo uri (either may be empty).
 */
public class ContactItem {
    private final String name;
    private final String phone;
    private final String photo;

    public ContactItem(String name, String phone, String photo) {
        this.name = name;
        this.phone = phone;
        this.photo = photo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhoto() {
        return this.photo;
    }
}
