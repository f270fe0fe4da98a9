package unnamed;

import android.graphics.Bitmap;

import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.common.base.Function;

/**
 * Maps the contact loaded for one contact complication to its ContactIcon: the complication's
 * stored way of reaching the contact, the contact's name and the image ComplicationMapper draws.
 */
public final class ContactIconMapper implements Function {
    private final ComplicationMapper imageMapper;
    private final ComplicationState state;

    public ContactIconMapper(ComplicationMapper imageMapper, ComplicationState state) {
        this.imageMapper = imageMapper;
        this.state = state;
    }

    @Override
    public final Object apply(Object input) {
        Contact contact = (Contact) input;
        String name = contact.displayName != null ? contact.displayName : contact.name;
        return new ContactIcon(((AutoValue_ComplicationState) state).appForCommunication, name,
                (Bitmap) imageMapper.apply(contact));
    }
}
