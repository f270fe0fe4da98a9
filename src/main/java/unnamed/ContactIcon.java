package unnamed;

import android.graphics.Bitmap;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;

/**
 * What a contact complication shows for its contact: how a tap reaches the contact (kind), the
 * contact's name (label) and the contact's image (value).
 */
public final class ContactIcon {
    public final ContactsPersistentState$AppForCommunication kind;
    public final String label;
    public final Bitmap value;

    public ContactIcon(ContactsPersistentState$AppForCommunication kind, String label, Bitmap value) {
        this.kind = kind;
        this.label = label;
        this.value = value;
    }
}
