// Stand-in for the Play services fitness API's DataType: a named list of fields; parcelled with
// the ids ParcelCreator2 reads (1 to 4).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            List fields = null;
            String value3 = null;
            String value4 = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 2: fields = SafeParcelReader.createTypedList(parcel, header, Field.CREATOR); break;
                    case 3: value3 = SafeParcelReader.createString(parcel, header); break;
                    case 4: value4 = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataType(name, fields, value3, value4);
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_LOCATION_SAMPLE = new DataType("com.google.location.sample",
            Field.asField("latitude", Field.FORMAT_FLOAT), Field.asField("longitude", Field.FORMAT_FLOAT),
            Field.asField("accuracy", Field.FORMAT_FLOAT), Field.asField("altitude", Field.FORMAT_FLOAT));

    public final String name;
    public final List<Field> fields;
    /** Parcel ids 3 and 4: two strings the type carries with it; nothing here reads them. */
    public final String value3;
    public final String value4;

    public DataType(String name, Field... fields) {
        this(name, Arrays.asList(fields), null, null);
    }

    public DataType(String name, List<Field> fields, String value3, String value4) {
        this.name = name;
        this.fields = Collections.unmodifiableList(fields == null ? new ArrayList<Field>() : new ArrayList<Field>(fields));
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeTypedList(out, 2, fields, false);
        SafeParcelWriter.writeString(out, 3, value3, false);
        SafeParcelWriter.writeString(out, 4, value4, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    /**
     * Gives -1 for a field that is not one of this type's fields, unlike the public
     * DataType.indexOf, which throws IllegalArgumentException.
     */
    public int indexOf(Field field) {
        return fields.indexOf(field);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataType && name.equals(((DataType) other).name) && fields.equals(((DataType) other).fields);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
