/*
 * Value object of three ints and a flag that compares, hashes and prints by all four fields. It
 * writes them to a parcel under field ids 1 to 4 in declaration order. Since equals and hashCode
 * use the same four fields, equal options always hash alike, which ApiMetadata's own equality
 * relies on.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ApiParcelableCreator;

public final class ComplianceOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ApiParcelableCreator(7);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof rejects null and other types. The class is final, so no subclass can make the
        // comparison asymmetric.
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) obj;
        // Fields are checked in order and the first mismatch returns false. For example,
        // (1,2,3,true) against (1,2,3,false) passes the three int checks and fails only on the
        // flag.
        if (this.callerProductId != complianceOptions.callerProductId) {
            return false;
        }
        if (this.dataOwnerProductId != complianceOptions.dataOwnerProductId) {
            return false;
        }
        if (this.processingReason != complianceOptions.processingReason) {
            return false;
        }
        if (this.isUserData == complianceOptions.isUserData) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the boxed values in a fixed order, so swapping caller and owner
        // ids usually changes the hash. For (1,2,3,true): 31+1=32, 31*32+2=994, 31*994+3=30817,
        // then 31*30817+1231 (true's hash)=956558.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId), Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData)});
    }

    @Override
    public final String toString() {
        return "ComplianceOptions{callerProductId=" + this.callerProductId + ", dataOwnerProductId=" + this.dataOwnerProductId + ", processingReason=" + this.processingReason + ", isUserData=" + this.isUserData + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int callerProductId = this.callerProductId;
        // Readers match on these field ids, not on write order, so an id must keep its meaning
        // when fields are added.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, callerProductId);
        SafeParcelWriter.writeInt(parcel, 2, this.dataOwnerProductId);
        SafeParcelWriter.writeInt(parcel, 3, this.processingReason);
        SafeParcelWriter.writeBoolean(parcel, 4, this.isUserData);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
