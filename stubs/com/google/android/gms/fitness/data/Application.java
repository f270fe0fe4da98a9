// Stand-in for the Play services fitness API's Application: the app (by package name) that a data
// source belongs to; parcelled with the id ParcelCreator2 reads (1).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

import unnamed.ParcelCreator2;

public final class Application extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(12);

    public final String packageName;

    public Application(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, packageName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Application && Objects.equals(packageName, ((Application) other).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }

    @Override
    public String toString() {
        return "Application{" + packageName + "}";
    }
}
