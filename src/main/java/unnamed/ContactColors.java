package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;

/**
 * The background color of a contact's initial: one of the palette's colors, picked by the name the
 * contact is shown with, so a contact keeps its color between screens.
 */
public final class ContactColors {
    private final int[] colors;

    public ContactColors(Resources resources) {
        TypedArray palette = resources.obtainTypedArray(R.array.contacts_letter_tile_colors);
        colors = new int[palette.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = palette.getColor(i, 0);
        }
        palette.recycle();
    }

    public final int colorFor(Contact contact) {
        return colors[Math.floorMod(contact.lookupUri.hashCode(), colors.length)];
    }
}
