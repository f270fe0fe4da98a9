/*
 * Reads the contact settings for each complication from the default shared preferences and turns
 * them into a ComplicationState. Each setting is stored under its own key: a prefix, a slash and
 * the complication id. This lets several complications keep separate values in one preferences
 * store. A complication counts as configured only when its lookup-key entry exists; the other
 * entries fall back to defaults when absent.
 */
package com.google.android.clockwork.home.contacts.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

public final class ContactsPersistentState {
    public final SharedPreferences sharedPrefs;

    /**
     * Wraps the SharedPreferences that CwPrefs.DEFAULT returns for the given context.
     */
    public static ContactsPersistentState fromContext$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNMGRRDCKNM6RREEHGM6T3J5TPN8OBKCKNK8PB6C5QMOT23DTN78OB3EHPL0PBIEDKN6T35DPQ56T31EHIJM___0(Context context) {
        return new ContactsPersistentState((SharedPreferences) CwPrefs.DEFAULT.get(context));
    }

    private ContactsPersistentState(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    /**
     * Returns null when no lookup key is stored for complicationId. Otherwise it builds a state
     * and fills missing entries with defaults: contactId -1, dataId 0, and empty strings for the
     * app and the chat names.
     */
    public final ComplicationState getComplicationState(long complicationId) {
        ComplicationState$Builder builder;
        if (this.sharedPrefs.contains("contactsComplicationContactLookupKey/" + complicationId)) {
            String contactLookupId = this.sharedPrefs.getString("contactsComplicationContactLookupKey/" + complicationId, "");
            long contactId = this.sharedPrefs.getLong("contactsComplicationContactId/" + complicationId, -1);
            long dataId = this.sharedPrefs.getLong("contactsComplicationDataId/" + complicationId, 0);
            String app = this.sharedPrefs.getString("contactsComplicationApp/" + complicationId, "");
            // Falls back to ASK_EVERY_TIME when the stored value matches no option.
            ContactsPersistentState$AppForCommunication appForCommunication = ContactsPersistentState$AppForCommunication.ASK_EVERY_TIME;
            ContactsPersistentState$AppForCommunication[] values = ContactsPersistentState$AppForCommunication.values();
            // Scans every option. A stored value of "sms" selects SMS, while an empty or
            // unrecognised value leaves ASK_EVERY_TIME in place.
            for (ContactsPersistentState$AppForCommunication candidate : values) {
                if (candidate.serializedValue.equals(app)) {
                    appForCommunication = candidate;
                }
            }
            String chatAppName = this.sharedPrefs.getString("contactsComplicationContactChatAppName/" + complicationId, "");
            String chatAppPackageName = this.sharedPrefs.getString("contactsComplicationContactChatAppPkgName/" + complicationId, "");
            builder = new ComplicationState$Builder();
            // The builder has no setters for the ids, so they are assigned as fields.
            builder.contactId = contactId;
            builder = builder.setContactLookupId(contactLookupId);
            builder.dataId = dataId;
            builder = builder.setAppForCommunication(appForCommunication).setChatAppName(chatAppName);
            builder = builder.setChatAppPackageName(chatAppPackageName);
            return builder.build();
        }
        return null;
    }
}
