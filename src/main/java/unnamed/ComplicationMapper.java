package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.clockwork.sysui.experiences.contacts.ui.ContactInitialDrawable;
import com.google.common.base.Function;

/**
 * Maps a contact loaded for one contact complication to the image the complication shows: the
 * contact's initial drawn on a circle. The kind picks the mapping; 8 is the complication icon.
 */
public final class ComplicationMapper implements Function {
    private final ContactComplicationUpdater updater;
    private final ComplicationState state;
    private final int kind;

    public ComplicationMapper(ContactComplicationUpdater updater, ComplicationState state, int kind) {
        this.updater = updater;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        Contact contact = (Contact) input;
        ContactInitialDrawable drawable = new ContactInitialDrawable(updater.resources);
        String name = contact.displayName != null ? contact.displayName : contact.name;
        drawable.setText(name.isEmpty() ? name : name.substring(0, 1));
        int size = updater.resources.getDimensionPixelSize(2131165468) * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }
}
