/*
 * Describes which parts of a NotificationCompat.Action count when two actions are diffed: whether
 * generated replies are allowed, the title, and the remote inputs. Each constant casts the action,
 * reads one value, and wraps that reader with a value differ in a MemberDiffer. That MemberDiffer
 * is built once when the enum loads, and getFieldDiffer hands the same instance to every caller.
 * The title goes through the shared character sequence differ from StreamItemDiffer. The remote
 * input array goes through ElementsDiffer.newArrayDiffer.
 */
package com.google.android.clockwork.common.stream;

import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.ElementsDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;

/**
 * Enum of all diffable fields in a notification action.
 */
public enum StreamItemDiffer$ActionDiffer$ActionField implements ObjectDiffer$DiffableField {
    /**
     * Each constant reads one field of a NotificationCompat.Action. A constant given no differ
     * compares that field with a plain DefaultDiffer.
     */
    ALLOW_GENERATED_REPLIES(
            new MemberDiffer$Extractor() {
                @Override
                public Object extractMemberFromObject(Object action) {
                    return ((NotificationCompat.Action) action).getAllowGeneratedReplies();
                }
            }),
    TITLE(
            new MemberDiffer$Extractor() {
                @Override
                public Object extractMemberFromObject(Object action) {
                    return ((NotificationCompat.Action) action).title;
                }
            },
            StreamItemDiffer.newCharSequenceDiffer()),
    REMOTE_INPUTS(
            new MemberDiffer$Extractor() {
                @Override
                public Object extractMemberFromObject(Object action) {
                    return ((NotificationCompat.Action) action).getRemoteInputs();
                }
            },
            ElementsDiffer.newArrayDiffer(new ObjectDiffer(false)));

    /**
     * Set once in the constructor and never replaced, so one instance serves every diff that uses
     * this constant.
     */
    private final MemberDiffer fieldDiffer;

    StreamItemDiffer$ActionDiffer$ActionField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    /**
     * Pairs the extractor with the value differ. Each extractor casts its argument, so it only
     * accepts NotificationCompat.Action objects.
     */
    StreamItemDiffer$ActionDiffer$ActionField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        this.fieldDiffer = new MemberDiffer(extractor, elementDiffer);
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
