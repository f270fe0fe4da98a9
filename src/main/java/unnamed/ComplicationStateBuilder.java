/*
 * Collects the six values of a ComplicationState through chained setters and hands them to
 * AutoValue_ComplicationState in build(). Each setter overwrites its field and returns this.
 */
package unnamed;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import com.google.android.clockwork.sysui.experiences.contacts.state.AutoValue_ComplicationState;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;

/**
 * Builder for {@link ComplicationState}, as ComplicationState.defaultBuilder() fills it: chat names
 * and both ids get defaults there; the lookup id and app type are set by the caller.
 */
public final class ComplicationStateBuilder {
    /**
     * Fields left unset stay at 0 for the ids and null for the rest, and build() passes them on as
     * they are.
     */
    private long contactId;
    private String contactLookupId;
    private long dataId;
    private ContactsPersistentState$AppForCommunication appForCommunication;
    private String chatAppName;
    private String chatAppPackageName;

    public ComplicationStateBuilder setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    public ComplicationStateBuilder setContactLookupId(String contactLookupId) {
        this.contactLookupId = contactLookupId;
        return this;
    }

    public ComplicationStateBuilder setAppForCommunication(ContactsPersistentState$AppForCommunication appForCommunication) {
        this.appForCommunication = appForCommunication;
        return this;
    }

    public ComplicationStateBuilder setDataId(long dataId) {
        this.dataId = dataId;
        return this;
    }

    public ComplicationStateBuilder setChatAppName(String chatAppName) {
        this.chatAppName = chatAppName;
        return this;
    }

    public ComplicationStateBuilder setChatAppPackageName(String chatAppPackageName) {
        this.chatAppPackageName = chatAppPackageName;
        return this;
    }

    /**
     * Arguments go in constructor order: contact id, lookup id, data id, app, chat app name, chat
     * package name. Each call makes a new state from the current values, so the builder can still
     * be used after build().
     */
    public ComplicationState build() {
        return new AutoValue_ComplicationState(contactId, contactLookupId, dataId,
                appForCommunication, chatAppName, chatAppPackageName);
    }
}
