/*
 * Rebuilds one contact complication's ComplicationState from SharedPreferences passed as a plain
 * Object, keyed per watch face instance: each key is a fixed prefix combined with the instance id
 * by TimerEvent.appendLong. Returns null when nothing was stored for that instance, otherwise a
 * state built from the stored values.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;
import com.google.android.clockwork.sysui.experiences.contacts.state.ComplicationState;

/**
 * The contacts complication's stored state, read from the preferences that a TileWrapper wraps.
 * Split from TileWrapper: only the sysui contacts complication reads it.
 */
public final class ContactComplicationStates {
    private ContactComplicationStates() {}

    public static ComplicationState loadComplicationState(Object wrapped, long watchFaceInstanceId) {
        // Only the lookup key decides whether a state exists; the other keys are read with
        // defaults even if they are absent.
        if (!((SharedPreferences) wrapped).contains(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationContactLookupKey/"))) {
            return null;
        }
        String string = ((SharedPreferences) wrapped).getString(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationContactLookupKey/"), "");
        // Missing values fall back: contact id -1, data id 0, and empty strings for the app, the
        // chat app name and its package.
        long contactId = ((SharedPreferences) wrapped).getLong(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationContactId/"), -1L);
        long photoId = ((SharedPreferences) wrapped).getLong(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationDataId/"), 0L);
        String string2 = ((SharedPreferences) wrapped).getString(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationApp/"), "");
        ContactsPersistentState$AppForCommunication app = ContactsPersistentState$AppForCommunication.ASK_EVERY_TIME;
        String string3 = ((SharedPreferences) wrapped).getString(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationContactChatAppName/"), "");
        String string4 = ((SharedPreferences) wrapped).getString(TimerEvent.appendLong(watchFaceInstanceId, "contactsComplicationContactChatAppPkgName/"), "");
        // Every enum constant is checked without breaking, so the last match wins; a stored app
        // value that matches no serializedValue leaves ASK_EVERY_TIME.
        for (ContactsPersistentState$AppForCommunication candidate : ContactsPersistentState$AppForCommunication.values()) {
            if (true == candidate.serializedValue.equals(string2)) {
                app = candidate;
            }
        }
        ComplicationStateBuilder builder = ComplicationState.defaultBuilder();
        builder.setContactId(contactId);
        builder.setContactLookupId(string);
        builder.setDataId(photoId);
        builder.setAppForCommunication(app);
        builder.setChatAppName(string3);
        builder.setChatAppPackageName(string4);
        return builder.build();
    }
}
