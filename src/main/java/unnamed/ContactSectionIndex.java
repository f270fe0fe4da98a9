/*
 * Merges section headers into a list of contacts for display. keys holds the merged positions of
 * the headers in ascending order, names holds each header's text at the same index, and the
 * fallback supplies contacts for every other position.
 */
package unnamed;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

import java.util.Arrays;

public final class ContactSectionIndex implements IndexedSource {
    private final IndexedSource fallback;
    public final int[] keys;
    private final String[] names;

    private ContactSectionIndex(IndexedSource fallback, int[] keys, String[] names) {
        this.fallback = fallback;
        this.keys = keys;
        this.names = names;
    }

    public static ContactSectionIndex empty() {
        return new ContactSectionIndex(SourceHolder.source, new int[0], new String[0]);
    }

    public static ContactSectionIndex of(IndexedSource contactIndex, int[] indices, String[] names) {
        return new ContactSectionIndex(contactIndex, indices, names);
    }

    @Override
    public final TaggedLogger2 get(int i) {
        // For a non-header position, binarySearch returns -(insertion point) - 1, and the
        // insertion point counts the headers before i, so subtracting it maps back into the
        // fallback. Example: keys {0, 5} and i = 3 gives -2, insertion point 1, fallback.get(2); i
        // = 5 gives header names[1].
        int binarySearch = Arrays.binarySearch(keys, i);
        String str = null;
        Contact contact;
        if (binarySearch >= 0) {
            str = names[binarySearch];
            contact = null;
        } else {
            contact = (Contact) fallback.get(i - -(binarySearch + 1));
        }
        // Type 1 marks a header and type 2 a contact, decided by whether a header name was found.
        int i2 = 1;
        if (str == null) {
            i2 = 2;
        }
        return new TaggedLogger2(i2, str, contact);
    }

    @Override
    public final int size() {
        // Headers are not stored in the fallback, so the merged size is the contact count plus the
        // header count.
        return fallback.size() + keys.length;
    }

    @Override
    public final void close() {
        fallback.close();
    }
}
