/*
 * Lists the parts of an android.support.v4.app.RemoteInput compared when two remote inputs are
 * diffed: whether free-form input is allowed, the choices, the label and the result key. Each
 * constant casts its argument, reads one value, and pairs that reader with a differ in a
 * MemberDiffer. That MemberDiffer is kept for the life of the constant and returned by
 * getFieldDiffer. Choices and the label use the character sequence differ, while the flag and the
 * result key use DefaultDiffer.
 */
package com.google.android.clockwork.common.stream;

import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.common.diff.DefaultDiffer;
import com.google.android.clockwork.common.diff.Differ;
import com.google.android.clockwork.common.diff.ElementsDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer;
import com.google.android.clockwork.common.diff.MemberDiffer$Extractor;
import com.google.android.clockwork.common.diff.ObjectDiffer$DiffableField;

/**
 * Enum of all diffable fields in {@link RemoteInput}.
 */
public enum StreamItemDiffer$RemoteInputDiffer$RemoteInputField implements ObjectDiffer$DiffableField {
    ALLOW_FREE_FORM(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object remoteInput) {
            return ((RemoteInput) remoteInput).getAllowFreeFormInput();
        }
    }),
    /**
     * Pairs ElementsDiffer.newArrayDiffer with the character sequence differ, the same pairing
     * used for PEOPLE and TEXT_LINES.
     */
    CHOICES(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object remoteInput) {
            return ((RemoteInput) remoteInput).getChoices();
        }
    }, ElementsDiffer.newArrayDiffer(StreamItemDiffer.newCharSequenceDiffer())),
    LABEL(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object remoteInput) {
            return ((RemoteInput) remoteInput).getLabel();
        }
    }, StreamItemDiffer.newCharSequenceDiffer()),
    RESULT_KEY(new MemberDiffer$Extractor() {
        @Override
        public Object extractMemberFromObject(Object remoteInput) {
            return ((RemoteInput) remoteInput).getResultKey();
        }
    });

    private final MemberDiffer fieldDiffer;

    /**
     * Used for the flag and the result key, which need only a plain DefaultDiffer.
     */
    StreamItemDiffer$RemoteInputDiffer$RemoteInputField(MemberDiffer$Extractor extractor) {
        this(extractor, new DefaultDiffer());
    }

    StreamItemDiffer$RemoteInputDiffer$RemoteInputField(MemberDiffer$Extractor extractor, Differ elementDiffer) {
        this.fieldDiffer = new MemberDiffer(extractor, elementDiffer);
    }

    @Override
    public Differ getFieldDiffer() {
        return fieldDiffer;
    }
}
