// Stand-in for the Play services fitness API's Field: a named, typed field of a data type;
// parcelled with the ids ParcelCreator2 reads (1 to 3).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Field extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            int format = 0;
            Boolean optional = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 2: format = SafeParcelReader.readInt(parcel, header); break;
                    case 3: optional = SafeParcelReader.readBooleanObject(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Field(name, format, optional);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;
    public static final int FORMAT_MAP = 4;

    public static final Field FIELD_STEPS = asField("steps", FORMAT_INT32);

    public final String name;
    public final int format;
    /** Whether a data point may leave this field unset; null when the sender did not say. */
    public final Boolean optional;

    public Field(String name, int format) {
        this(name, format, null);
    }

    public Field(String name, int format, Boolean optional) {
        this.name = name;
        this.format = format;
        this.optional = optional;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeInt(out, 2, format);
        SafeParcelWriter.writeBooleanObject(out, 3, optional);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static Field asField(String name, int format) {
        return new Field(name, format);
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Field && name.equals(((Field) other).name) && format == ((Field) other).format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + "(" + (format == FORMAT_INT32 ? "i" : format == FORMAT_FLOAT ? "f" : format == FORMAT_STRING ? "s" : "m") + ")";
    }
}
