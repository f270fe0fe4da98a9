/*
 * Immutable value implementation of ComplicationState that stores the six fields given to its
 * constructor. Equality, hashing and text form are all defined over every field. equals accepts
 * any ComplicationState and compares through the getters, so it agrees with other implementations
 * of the abstract type.
 */
package com.google.android.clockwork.sysui.experiences.contacts.state;

import com.google.android.clockwork.home.contacts.state.ContactsPersistentState$AppForCommunication;

public final class AutoValue_ComplicationState extends ComplicationState {
    public final long contactId;
    public final String contactLookupId;
    public final long dataId;
    public final ContactsPersistentState$AppForCommunication appForCommunication;
    public final String chatAppName;
    public final String chatAppPackageName;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ComplicationState) {
            ComplicationState complicationState = (ComplicationState) o;
            // The lookup id, the app and both chat strings are dereferenced here, so a state
            // holding null in any of them makes equals or hashCode throw NullPointerException.
            if (this.contactId == complicationState.getContactId()
                    && this.contactLookupId.equals(complicationState.getContactLookupId())
                    && this.dataId == complicationState.getDataId()
                    && this.appForCommunication.equals(complicationState.getAppForCommunication())
                    && this.chatAppName.equals(complicationState.getChatAppName())
                    && this.chatAppPackageName.equals(complicationState.getChatAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.contactId;
        long j2 = this.dataId;
        // Each long is folded to an int by XOR of its two halves, then each field is mixed in by
        // multiplying by 1000003 and XOR-ing the next hash. For example, contactId -1, the
        // default, folds to 0 because both of its 32-bit halves are all ones. Any change to equals
        // must be matched here.
        return
                (((((((int) (j ^ (j >>> 32))) ^ 1000003)
                        * 1000003
                        ^ this.contactLookupId.hashCode())
                        * 1000003
                        ^ ((int) (j2 ^ (j2 >>> 32))))
                        * 1000003
                        ^ this.appForCommunication.hashCode())
                        * 1000003
                        ^ this.chatAppName.hashCode())
                        * 1000003
                        ^ this.chatAppPackageName.hashCode();
    }

    @Override
    public final String toString() {
        long j = this.contactId;
        String str = this.contactLookupId;
        long j2 = this.dataId;
        String valueOf = this.appForCommunication.toString();
        String str2 = this.chatAppName;
        String str3 = this.chatAppPackageName;
        // For example, contactId 5, lookup id abc and dataId -1 render as
        // ComplicationState{contactId=5, contactLookupId=abc, dataId=-1, ...}.
        StringBuilder sb = new StringBuilder();
        sb.append("ComplicationState{contactId=");
        sb.append(j);
        sb.append(", contactLookupId=");
        sb.append(str);
        sb.append(", dataId=");
        sb.append(j2);
        sb.append(", appForCommunication=");
        sb.append(valueOf);
        sb.append(", chatAppName=");
        sb.append(str2);
        sb.append(", chatAppPackageName=");
        sb.append(str3);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Arguments map by position to contactId, contactLookupId, dataId, appForCommunication,
     * chatAppName and chatAppPackageName, and none is checked for null here.
     */
    public AutoValue_ComplicationState(long j, String str, long j2,
            ContactsPersistentState$AppForCommunication communicationAppType, String str2, String str3) {
        this.contactId = j;
        this.contactLookupId = str;
        this.dataId = j2;
        this.appForCommunication = communicationAppType;
        this.chatAppName = str2;
        this.chatAppPackageName = str3;
    }

    @Override
    public final long getContactId() {
        return this.contactId;
    }

    @Override
    public final String getContactLookupId() {
        return this.contactLookupId;
    }

    @Override
    public final long getDataId() {
        return this.dataId;
    }

    @Override
    public final ContactsPersistentState$AppForCommunication getAppForCommunication() {
        return this.appForCommunication;
    }

    @Override
    public final String getChatAppName() {
        return this.chatAppName;
    }

    @Override
    public final String getChatAppPackageName() {
        return this.chatAppPackageName;
    }
}
