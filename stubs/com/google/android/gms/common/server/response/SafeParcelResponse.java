// Stand-in for the Play services client library's SafeParcelResponse: a response whose values
// travel as one safe-parcelled object (parcel id 2) described by a field mapping dictionary
// (id 3); a property's value is found by its field's safe-parcel id in that object.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.Map;

import unnamed.ParcelCreator2;

public class SafeParcelResponse extends FastSafeParcelableJsonResponse {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(11);

    /** Output types this stand-in decodes; other types are kept in the parcel unread. */
    private static final int TYPE_INTEGER = 0;
    private static final int TYPE_LONG = 2;
    private static final int TYPE_FLOAT = 3;
    private static final int TYPE_DOUBLE = 4;
    private static final int TYPE_BOOLEAN = 6;
    private static final int TYPE_STRING = 7;
    private static final int TYPE_BASE64 = 8;

    private final int versionCode;
    private final Parcel dataParcel;
    private final FieldMappingDictionary dictionary;

    public SafeParcelResponse(int versionCode, Parcel dataParcel, FieldMappingDictionary dictionary) {
        this.versionCode = versionCode;
        this.dataParcel = dataParcel;
        this.dictionary = dictionary;
    }

    @Override
    public Map<String, FastJsonResponse$Field> getFieldMappings() {
        if (dictionary == null) {
            return Collections.emptyMap();
        }
        Map<String, FastJsonResponse$Field> mappings = dictionary.getFieldMapping(dictionary.rootClassName);
        return mappings != null ? mappings : Collections.<String, FastJsonResponse$Field>emptyMap();
    }

    private FastJsonResponse$Field fieldNamed(String outputFieldName) {
        for (FastJsonResponse$Field field : getFieldMappings().values()) {
            if (field.outputFieldName != null && field.outputFieldName.equals(outputFieldName)) {
                return field;
            }
        }
        return null;
    }

    /** Walks the data object's headers to the field's id; returns its header, or 0 when absent. */
    private int seekTo(int safeParcelFieldId) {
        if (dataParcel == null || dataParcel.dataSize() == 0) {
            return 0;
        }
        dataParcel.setDataPosition(0);
        int end = SafeParcelReader.validateObjectHeader(dataParcel);
        while (dataParcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(dataParcel);
            if (SafeParcelReader.getFieldId(header) == safeParcelFieldId) {
                return header;
            }
            SafeParcelReader.skipUnknownField(dataParcel, header);
        }
        return 0;
    }

    /**
     * In this stub, isPrimitiveFieldSet and getValueObject find the field by its output name and
     * read its value from the data parcel. The library's SafeParcelResponse does neither: it
     * throws UnsupportedOperationException from both methods.
     */
    @Override
    protected boolean isPrimitiveFieldSet(String outputFieldName) {
        FastJsonResponse$Field field = fieldNamed(outputFieldName);
        return field != null && seekTo(field.safeParcelFieldId) != 0;
    }

    @Override
    protected Object getValueObject(String outputFieldName) {
        FastJsonResponse$Field field = fieldNamed(outputFieldName);
        // In this stub, array fields give null, and so does any output type not among the
        // constants above.
        if (field == null || field.typeOutArray) {
            return null;
        }
        int header = seekTo(field.safeParcelFieldId);
        if (header == 0) {
            return null;
        }
        switch (field.typeOut) {
            case TYPE_INTEGER:
                return SafeParcelReader.readInt(dataParcel, header);
            case TYPE_LONG:
                return SafeParcelReader.readLong(dataParcel, header);
            case TYPE_FLOAT:
                return SafeParcelReader.readFloat(dataParcel, header);
            case TYPE_DOUBLE:
                return SafeParcelReader.readDouble(dataParcel, header);
            case TYPE_BOOLEAN:
                return SafeParcelReader.readBoolean(dataParcel, header);
            case TYPE_STRING:
                return SafeParcelReader.createString(dataParcel, header);
            case TYPE_BASE64:
                return SafeParcelReader.createByteArray(dataParcel, header);
            default:
                return null;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        if (dataParcel != null) {
            int dataStart = SafeParcelWriter.beginVariableData(out, 2);
            out.appendFrom(dataParcel, 0, dataParcel.dataSize());
            SafeParcelWriter.finishVariableData(out, dataStart);
        }
        SafeParcelWriter.writeParcelable(out, 3, dictionary, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
