// Stand-in for the Play services client library's safe-parcel writer. Format (the one the
// project's own readers use): each field starts with an int header, field id in the low 16 bits
// and byte size in the high 16 bits; 0xFFFF in the high half means the size follows as an int.
// An object is field 20293 holding its fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 20293;

    private SafeParcelWriter() {}

    public static void writeHeader(Parcel out, int fieldId, int size) {
        // This stub always packs the size into the high 16 bits. The library switches to the
        // extended form for sizes of 0xFFFF or more: the 0xFFFF marker, followed by the size as an
        // int. Here, only sizes below 0xFFFF fit in the header.
        out.writeInt((size << 16) | fieldId);
    }

    /** Writes an extended header with a size to be filled in; returns where the data starts. */
    public static int beginVariableData(Parcel out, int fieldId) {
        out.writeInt(0xFFFF0000 | fieldId);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Fills in the size left open by beginVariableData. */
    public static void finishVariableData(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel out) {
        return beginVariableData(out, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        finishVariableData(out, start);
    }

    private static boolean writeNull(Parcel out, int fieldId, boolean writeNull) {
        if (writeNull) {
            writeHeader(out, fieldId, 0);
        }
        return true;
    }

    public static void writeBoolean(Parcel out, int fieldId, boolean value) {
        writeHeader(out, fieldId, 4);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeByte(Parcel out, int fieldId, byte value) {
        writeHeader(out, fieldId, 4);
        out.writeInt(value);
    }

    public static void writeInt(Parcel out, int fieldId, int value) {
        writeHeader(out, fieldId, 4);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int fieldId, long value) {
        writeHeader(out, fieldId, 8);
        out.writeLong(value);
    }

    /** A boxed value: nothing is written for null, so the field reads as absent. */
    public static void writeLongObject(Parcel out, int fieldId, Long value) {
        // The library's writeLongObject, writeIntegerObject, writeBooleanObject and
        // writeFloatObject take a further writeNull flag and, when it is set, write a zero-size
        // header for null; these stub versions have no such flag and always write nothing for
        // null.
        if (value != null) {
            writeLong(out, fieldId, value);
        }
    }

    public static void writeIntegerObject(Parcel out, int fieldId, Integer value) {
        if (value != null) {
            writeInt(out, fieldId, value);
        }
    }

    public static void writeBooleanObject(Parcel out, int fieldId, Boolean value) {
        if (value != null) {
            writeBoolean(out, fieldId, value);
        }
    }

    public static void writeFloatObject(Parcel out, int fieldId, Float value) {
        if (value != null) {
            writeFloat(out, fieldId, value);
        }
    }

    public static void writeFloat(Parcel out, int fieldId, float value) {
        writeHeader(out, fieldId, 4);
        out.writeFloat(value);
    }

    public static void writeDouble(Parcel out, int fieldId, double value) {
        writeHeader(out, fieldId, 8);
        out.writeDouble(value);
    }

    public static void writeString(Parcel out, int fieldId, String value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeString(value);
        finishVariableData(out, start);
    }

    public static void writeIBinder(Parcel out, int fieldId, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeStrongBinder(value);
        finishVariableData(out, start);
    }

    public static void writeParcelable(Parcel out, int fieldId, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        value.writeToParcel(out, flags);
        finishVariableData(out, start);
    }

    public static void writeBundle(Parcel out, int fieldId, Bundle value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeBundle(value);
        finishVariableData(out, start);
    }

    public static void writeByteArray(Parcel out, int fieldId, byte[] value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeByteArray(value);
        finishVariableData(out, start);
    }

    public static void writeByteArrayArray(Parcel out, int fieldId, byte[][] value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeInt(value.length);
        for (byte[] bytes : value) {
            out.writeByteArray(bytes);
        }
        finishVariableData(out, start);
    }

    public static void writeIntArray(Parcel out, int fieldId, int[] value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeIntArray(value);
        finishVariableData(out, start);
    }

    public static void writeFloatArray(Parcel out, int fieldId, float[] value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeFloatArray(value);
        finishVariableData(out, start);
    }

    public static void writeStringArray(Parcel out, int fieldId, String[] value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeStringArray(value);
        finishVariableData(out, start);
    }

    /** A BigDecimal as its unscaled value's bytes followed by its scale. */
    public static void writeBigDecimal(Parcel out, int fieldId, BigDecimal value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeByteArray(value.unscaledValue().toByteArray());
        out.writeInt(value.scale());
        finishVariableData(out, start);
    }

    /** A list written with Parcel.writeList. */
    public static void writeList(Parcel out, int fieldId, List value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeList(value);
        finishVariableData(out, start);
    }

    public static void writeStringList(Parcel out, int fieldId, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeStringList(value);
        finishVariableData(out, start);
    }

    /** Each element: 0 for null, else its byte size followed by its content. */
    private static void writeElement(Parcel out, Parcelable item, int flags) {
        if (item == null) {
            out.writeInt(0);
            return;
        }
        int sizePos = out.dataPosition();
        out.writeInt(1);
        int start = out.dataPosition();
        item.writeToParcel(out, flags);
        int end = out.dataPosition();
        out.setDataPosition(sizePos);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeTypedArray(Parcel out, int fieldId, Parcelable[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeInt(value.length);
        for (Parcelable item : value) {
            writeElement(out, item, flags);
        }
        finishVariableData(out, start);
    }

    public static void writeTypedList(Parcel out, int fieldId, List<? extends Parcelable> value, boolean writeNull) {
        if (value == null) {
            writeNull(out, fieldId, writeNull);
            return;
        }
        int start = beginVariableData(out, fieldId);
        out.writeInt(value.size());
        for (Parcelable item : value) {
            writeElement(out, item, 0);
        }
        finishVariableData(out, start);
    }
}
