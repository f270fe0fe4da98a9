/*
 * Lists the parts of a NotificationCompat.MessagingStyle.Message that are compared when two
 * messages are diffed: the timestamp, sender, text, data MIME type and data URI. Each constant
 * casts the message, reads one value, and pairs that reader with a value differ in a MemberDiffer.
 * That MemberDiffer is created once per constant and returned by getFieldDiffer. Sender and text
 * use the character sequence differ from StreamItemDiffer, while the other fields use
 * DefaultDiffer.
 */
package com.google.android.clockwork.common.stream;

import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;

/**
 * Enum of all diffable fields in a messaging-style notification message.
 */
public enum StreamItemDiffer$MessageDiffer$MessageField implements ObjectDiffer$DiffableField {
    /**
     * Each constant reads one field of a NotificationCompat.MessagingStyle.Message. The messages
     * differ pairs messages by position before these fields are compared.
     */
    TIMESTAMP(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object message) {
            return ((NotificationCompat.MessagingStyle.Message) message).getTimestamp();
        }
    }),
    SENDER(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object message) {
            return ((NotificationCompat.MessagingStyle.Message) message).getSender();
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    TEXT(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object message) {
            return ((NotificationCompat.MessagingStyle.Message) message).getText();
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    DATA_MIME_TYPE(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object message) {
            return ((NotificationCompat.MessagingStyle.Message) message).getDataMimeType();
        }
    }),
    /**
     * Gives DefaultDiffer a null describer. The app tag and the media session token make the same
     * choice.
     */
    DATA_URI(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object message) {
            return ((NotificationCompat.MessagingStyle.Message) message).getDataUri();
        }
    }, new DefaultDiffer(null));

    /**
     * Created once in the constructor and shared by every comparison that uses this constant.
     */
    private final MemberDiffer fieldDiffer;

    StreamItemDiffer$MessageDiffer$MessageField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    /**
     * The extractors cast their argument, so the resulting differ only accepts
     * MessagingStyle.Message objects.
     */
    StreamItemDiffer$MessageDiffer$MessageField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        this.fieldDiffer = new MemberDiffer(extractor, elementDiffer);
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
