/*
 * Ways of reaching a contact. Each option carries the string that ContactsPersistentState compares
 * with the stored preference value.
 */
package com.google.android.clockwork.home.contacts.state;

public enum ContactsPersistentState$AppForCommunication {
    PHONE("phone"),
    SMS("sms"),
    CHAT_APP("chat"),
    ASK_EVERY_TIME("ask_every_time");
    
    public final String serializedValue;

    private ContactsPersistentState$AppForCommunication(String serializedValue) {
        this.serializedValue = serializedValue;
    }
}
