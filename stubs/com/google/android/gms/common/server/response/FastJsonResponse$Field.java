// Stand-in for the Play services client library's FastJsonResponse.Field (written top-level under
// the binary name its callers use): how one JSON field maps to a response property, parcelled with
// the ids that FieldCreator reads (1 to 9).
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.converter.ConverterWrapper;

public class FastJsonResponse$Field extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FieldCreator();

    final int versionCode;
    public final int typeIn;
    public final boolean typeInArray;
    public final int typeOut;
    public final boolean typeOutArray;
    public final String outputFieldName;
    public final int safeParcelFieldId;
    public final String concreteTypeName;
    final ConverterWrapper converter;
    /** The dictionary this field was read into; set by FieldMappingDictionary. */
    FieldMappingDictionary fieldMappingDictionary;

    public FastJsonResponse$Field(int versionCode, int typeIn, boolean typeInArray, int typeOut,
            boolean typeOutArray, String outputFieldName, int safeParcelFieldId, String concreteTypeName,
            ConverterWrapper converter) {
        this.versionCode = versionCode;
        this.typeIn = typeIn;
        this.typeInArray = typeInArray;
        this.typeOut = typeOut;
        this.typeOutArray = typeOutArray;
        this.outputFieldName = outputFieldName;
        this.safeParcelFieldId = safeParcelFieldId;
        this.concreteTypeName = concreteTypeName;
        this.converter = converter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, typeIn);
        SafeParcelWriter.writeBoolean(parcel, 3, typeInArray);
        SafeParcelWriter.writeInt(parcel, 4, typeOut);
        SafeParcelWriter.writeBoolean(parcel, 5, typeOutArray);
        SafeParcelWriter.writeString(parcel, 6, outputFieldName, false);
        SafeParcelWriter.writeInt(parcel, 7, safeParcelFieldId);
        SafeParcelWriter.writeString(parcel, 8, concreteTypeName, false);
        SafeParcelWriter.writeParcelable(parcel, 9, converter, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public String toString() {
        return "Field{versionCode=" + versionCode + ", typeIn=" + typeIn + ", typeInArray=" + typeInArray
                + ", typeOut=" + typeOut + ", typeOutArray=" + typeOutArray + ", outputFieldName="
                + outputFieldName + ", safeParcelFieldId=" + safeParcelFieldId + ", concreteTypeName="
                + concreteTypeName + "}";
    }
}
