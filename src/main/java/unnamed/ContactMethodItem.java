package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.common.base.Preconditions;

/**
 * One row of the open contact's method list: a phone number reached by one method (call or
 * message), with the label of the number's type. Tapping it adds the complication (when picking
 * for a complication), calls, or goes on to write a message.
 */
public final class ContactMethodItem {
    public final CharSequence number;
    public final CharSequence label;
    public final ContactMethodType type;
    /** The presenter, the method type and the PhoneNumberEntry the row was built from. */
    private final TileResourceHandler selection;

    public ContactMethodItem(EventPayload payload) {
        this.type = (ContactMethodType) Preconditions.checkNotNull(payload.excludedTags);
        this.number = (CharSequence) Preconditions.checkNotNull(payload.sourceTags);
        this.label = (CharSequence) Preconditions.checkNotNull(payload.label);
        this.selection = (TileResourceHandler) Preconditions.checkNotNull(payload.bridgeTags);
    }

    /**
     * Only SMS and PHONE are accepted, and a contact must be selected. In state 2 a complication is
     * saved and nothing is launched. Otherwise PHONE starts a call, and SMS keeps the number and
     * continues with the message text.
     */
    public final void addContactComplication() {
        ContactsPresenter presenter = (ContactsPresenter) selection.expectedVersion;
        ContactMethodType kind = (ContactMethodType) selection.tile;
        PhoneNumberEntry entry = (PhoneNumberEntry) selection.renderer;
        Preconditions.checkArgument(kind == ContactMethodType.SMS || kind == ContactMethodType.PHONE);
        Contact contact = presenter.contact;
        Preconditions.checkNotNull(contact);
        if (presenter.state == 2) {
            LogUtil.debugLoggableFormat("Contacts", "Adding complication %d with lookup %s and data id is %d", presenter.complicationId, contact.name, entry.dataId);
            ComplicationStateBuilder builder = ComplicationState.defaultBuilder();
            builder.setContactId(contact.id);
            builder.setContactLookupId(contact.name);
            builder.setDataId(entry.dataId);
            builder.setAppForCommunication(kind == ContactMethodType.PHONE
                    ? ContactsPersistentState$AppForCommunication.PHONE
                    : ContactsPersistentState$AppForCommunication.SMS);
            presenter.saveComplication(builder.build());
            return;
        }
        if (kind == ContactMethodType.PHONE) {
            presenter.eventLogger.registerObserver(WearEvent.CONTACTS_APP_CONTACT_METHOD_PHONE);
            presenter.scheduler.launchWithContact(
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.name), entry.number, 2);
            return;
        }
        presenter.phoneNumber = entry.number;
        presenter.onSmsClicked();
    }
}
