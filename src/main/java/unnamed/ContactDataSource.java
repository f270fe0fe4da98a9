package unnamed;

import android.content.ContentResolver;

/**
 * The contacts provider that a ContactRepository reads its lookups from.
 */
public final class ContactDataSource {
    public final ContentResolver contentResolver;

    public ContactDataSource(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
