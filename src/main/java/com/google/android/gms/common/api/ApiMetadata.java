/*
 * Wraps optional ComplianceOptions and parcels them. Equality, hash and text all come from that
 * one field, so two instances whose options are equal, or both null, are equal. EMPTY is the
 * instance with null options.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.ApiParcelableCreator;

public final class ApiMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = ApiParcelableCreator.API_METADATA_CREATOR;
    /**
     * equals and hashCode go through Objects, so null options are handled, and EMPTY equals any
     * other instance built with null.
     */
    public static final ApiMetadata EMPTY = new ApiMetadata(null);
    public final ComplianceOptions complianceOptions;

    public ApiMetadata(ComplianceOptions complianceOptions) {
        this.complianceOptions = complianceOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ApiMetadata)) {
            return false;
        }
        return Objects.equals(this.complianceOptions, ((ApiMetadata) obj).complianceOptions);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.complianceOptions);
    }

    @Override
    public final String toString() {
        return "ApiMetadata(complianceOptions=" + this.complianceOptions + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This int is written raw before the safe-parcel header, so it sits ahead of the object's
        // length header in the stream. Parcel fields are read in order, so the reading side must
        // take it off first.
        parcel.writeInt(-204102970);
        ComplianceOptions complianceOptions = this.complianceOptions;
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, null options add no field, so EMPTY parcels as an object with an empty body.
        SafeParcelWriter.writeParcelable(parcel, 1, complianceOptions, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
