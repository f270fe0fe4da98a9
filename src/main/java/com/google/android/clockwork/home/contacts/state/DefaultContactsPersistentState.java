/*
 * Saves and loads the settings of each contacts complication in the shared preferences that
 * CwPrefs.DEFAULT supplies. Each field of a ComplicationState is stored under its own key, made
 * from a fixed prefix followed by the complication id; for id 7 the lookup key is
 * "contactsComplicationContactLookupKey/7". addComplicationState writes all six keys in one edit.
 * getComplicationState reads them back into a new ComplicationState through its builder, or
 * returns null if none was saved.
 */
package com.google.android.clockwork.home.contacts.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.android.clockwork.common.content.CwPrefs;

/**
 * Contacts persistent state stored in and read from shared preferences.
 */
public final class DefaultContactsPersistentState {
    /**
     * Reads and writes both go through this one preferences object, so a value written by
     * addComplicationState can be read back by getComplicationState.
     */
    private final SharedPreferences sharedPrefs;

    private DefaultContactsPersistentState(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public static DefaultContactsPersistentState fromContext(Context context) {
        return new DefaultContactsPersistentState((SharedPreferences) CwPrefs.DEFAULT.get(context));
    }

    /**
     * complicationState and its appForCommunication must not be null, because serializedValue is
     * read from the enum. apply() updates the in-memory preferences at once and writes them to
     * disk in the background, so an immediate read sees the new values.
     */
    public final void addComplicationState(long complicationId, ComplicationState complicationState) {
        Editor editor = this.sharedPrefs.edit();
        editor.putString(new StringBuilder(57).append("contactsComplicationContactLookupKey/").append(complicationId).toString(), complicationState.contactLookupId).putLong(new StringBuilder(47).append("contactsComplicationDataId/").append(complicationId).toString(), complicationState.dataId).putString(new StringBuilder(44).append("contactsComplicationApp/").append(complicationId).toString(), complicationState.appForCommunication.serializedValue).putLong(new StringBuilder(50).append("contactsComplicationContactId/").append(complicationId).toString(), complicationState.contactId).putString(new StringBuilder(59).append("contactsComplicationContactChatAppName/").append(complicationId).toString(), complicationState.chatAppName).putString(new StringBuilder(62).append("contactsComplicationContactChatAppPkgName/").append(complicationId).toString(), complicationState.chatAppPackageName).apply();
    }

    public final ComplicationState getComplicationState(long complicationId) {
        // Only the lookup-key entry decides whether a state exists, so if it is missing the other
        // keys are ignored and null is returned.
        if (!this.sharedPrefs.contains(new StringBuilder(57).append("contactsComplicationContactLookupKey/").append(complicationId).toString())) {
            return null;
        }
        String contactLookupId = this.sharedPrefs.getString(new StringBuilder(57).append("contactsComplicationContactLookupKey/").append(complicationId).toString(), "");
        // Keys that are missing fall back to these defaults: contactId -1, dataId 0, and the
        // strings as given here.
        long contactId = this.sharedPrefs.getLong(new StringBuilder(50).append("contactsComplicationContactId/").append(complicationId).toString(), -1);
        long dataId = this.sharedPrefs.getLong(new StringBuilder(47).append("contactsComplicationDataId/").append(complicationId).toString(), 0);
        String appSerializedValue = this.sharedPrefs.getString(new StringBuilder(44).append("contactsComplicationApp/").append(complicationId).toString(), "");
        ContactsPersistentState$AppForCommunication appForCommunication = ContactsPersistentState$AppForCommunication.ASK_EVERY_TIME;
        String chatAppName = this.sharedPrefs.getString(new StringBuilder(59).append("contactsComplicationContactChatAppName/").append(complicationId).toString(), "");
        String chatAppPackageName = this.sharedPrefs.getString(new StringBuilder(62).append("contactsComplicationContactChatAppPkgName/").append(complicationId).toString(), "");
        // The loop keeps the last enum value whose serializedValue equals the stored string. If
        // the stored string matches no value, the result stays ASK_EVERY_TIME.
        for (ContactsPersistentState$AppForCommunication appForCommunication2 : ContactsPersistentState$AppForCommunication.values()) {
            if (!appForCommunication2.serializedValue.equals(appSerializedValue)) {
                appForCommunication2 = appForCommunication;
            }
            appForCommunication = appForCommunication2;
        }
        // contactId and dataId are set directly on the builder fields, and the other values go
        // through its fluent setters.
        ComplicationState$Builder builder = new ComplicationState$Builder();
        builder.contactId = contactId;
        ComplicationState$Builder lookupBuilder = builder.setContactLookupId(contactLookupId);
        lookupBuilder.dataId = dataId;
        ComplicationState build = lookupBuilder.setAppForCommunication(appForCommunication).setChatAppName(chatAppName).setChatAppPackageName(chatAppPackageName).build();
        return build;
    }
}
