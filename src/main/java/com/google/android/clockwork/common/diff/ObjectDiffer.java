/*
 * Compares two objects field by field, where the fields are the constants of an enum that
 * implement the diffable-field interface and each supply their own Differ. hasDiffs returns true
 * at the first field whose differ reports a change. describeDiffs prints the name of each
 * differing field followed by an indented description from that field's differ. The public
 * constructors differ only in their parameter type, which, not the value, selects the stream item
 * field enum that is used.
 */
package com.google.android.clockwork.common.diff;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItemDiffer$ActionDiffer$ActionField;
import com.google.android.clockwork.common.stream.StreamItemDiffer$DataDiffer$DataField;
import com.google.android.clockwork.common.stream.StreamItemDiffer$ImageLoaderDiffer$LoaderField;
import com.google.android.clockwork.common.stream.StreamItemDiffer$MessageDiffer$MessageField;
import com.google.android.clockwork.common.stream.StreamItemDiffer$PageDiffer$PageField;
import com.google.android.clockwork.common.stream.StreamItemDiffer$RemoteInputDiffer$RemoteInputField;

/** Compares any two objects by their field members. */
public final class ObjectDiffer implements Differ {
    private final Class fieldEnum;

    private ObjectDiffer(Class fieldEnum) {
        this.fieldEnum = fieldEnum;
    }

    @Override
    public final boolean hasDiffs(Object o1, Object o2) {
        if (o1 == o2) {
            return false;
        }
        if (o1 == null || o2 == null) {
            return true;
        }
        // Each constant is cast to the diffable-field interface, so every constant of the chosen
        // enum must implement it.
        for (Enum field : (Enum[]) this.fieldEnum.getEnumConstants()) {
            if (((ObjectDiffer$DiffableField) field).getFieldDiffer().hasDiffs(o1, o2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void describeDiffs(IndentingPrintWriter writer,
                                     Object o1, Object o2,
                                     boolean detailed) {
        if (o1 == o2) {
            return;
        }
        boolean hasDiffs = false;
        for (Enum field : (Enum[]) this.fieldEnum.getEnumConstants()) {
            Differ fieldDiffer = ((ObjectDiffer$DiffableField) field).getFieldDiffer();
            // Each field differ receives the whole objects, not field values, so it must do its
            // own extraction of the member it compares.
            if (fieldDiffer.hasDiffs(o1, o2)) {
                writer.println(field);
                writer.increaseIndent();
                fieldDiffer.describeDiffs(writer, o1, o2, detailed);
                writer.decreaseIndent();
                hasDiffs = true;
            }
        }
        // Printed when the references differ but every field compares equal, so the caller still
        // sees a line of output.
        if (!hasDiffs) {
            writer.println("(no differences)");
        }
    }

    public ObjectDiffer() {
        this(StreamItemDiffer$ActionDiffer$ActionField.class);
    }

    public ObjectDiffer(byte b) {
        this(StreamItemDiffer$DataDiffer$DataField.class);
    }

    public ObjectDiffer(char c) {
        this(StreamItemDiffer$ImageLoaderDiffer$LoaderField.class);
    }

    public ObjectDiffer(short s) {
        this(StreamItemDiffer$MessageDiffer$MessageField.class);
    }

    public ObjectDiffer(int i) {
        this(StreamItemDiffer$PageDiffer$PageField.class);
    }

    public ObjectDiffer(boolean flag) {
        this(StreamItemDiffer$RemoteInputDiffer$RemoteInputField.class);
    }
}
