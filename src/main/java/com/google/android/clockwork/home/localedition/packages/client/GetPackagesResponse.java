/*
 * Parcelable reply that carries an int status code and a list of CompanionPackage entries.
 * writeToParcel writes the int first and then the typed list, and the parcel constructor reads
 * them back in that order into a new ArrayList. equals and hashCode cover both fields, and list
 * order counts.
 */
package com.google.android.clockwork.home.localedition.packages.client;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;


public class GetPackagesResponse implements Parcelable {
    public static final Parcelable.Creator<GetPackagesResponse> CREATOR;
    public final ArrayList<CompanionPackage> packages;
    public final int statusCode;

    static {
        CREATOR = new GetPackagesResponseCreator();
    }

    public GetPackagesResponse(Parcel parcel) {
        super();
        this.packages = new ArrayList();
        this.statusCode = parcel.readInt();
        // readTypedList fills the list in place, building each element through
        // CompanionPackage.CREATOR.
        parcel.readTypedList(this.packages, CompanionPackage.CREATOR);
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this object.
     * packages must be non-null for equals.
     */
    public GetPackagesResponse(ArrayList<CompanionPackage> packages, int statusCode) {
        super();
        this.packages = packages;
        this.statusCode = statusCode;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        if(!(o instanceof GetPackagesResponse)) {
            return false;
        }
        return this.statusCode == ((GetPackagesResponse)o).statusCode && this.packages.equals(((GetPackagesResponse)o).packages);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return Objects.hash(new Object[]{this.statusCode, this.packages});
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
        parcel.writeTypedList(this.packages);
    }
}
