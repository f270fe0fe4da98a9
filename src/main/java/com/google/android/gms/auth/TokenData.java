/*
 * Parcelable value holding an auth token with its expiry in seconds, persistent and blocking
 * flags, scope list and calling package. The constructor rejects an empty token. equals and
 * hashCode use every field except versionCode. writeToParcel writes all seven fields under fixed
 * ids inside one object header.
 */
package com.google.android.gms.auth;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.StreamItemIdAndRevisionCreator;

public class TokenData extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new StreamItemIdAndRevisionCreator(19);
    public final boolean blocking;
    public final String callingPackage;
    final int versionCode;
    public final Long expirationTimeSecs;
    public final boolean persistent;
    public final List scopes;
    public final String token;

    public TokenData(int versionCode, String token, Long expirationTimeSecs, boolean persistent, boolean blocking, List scopes, String callingPackage) {
        this.versionCode = versionCode;
        // checkNotEmpty throws on a null or empty token, so every instance carries one;
        // versionCode is set before the check, and the other fields may be null.
        Preconditions.checkNotEmpty(token);
        this.token = token;
        this.expirationTimeSecs = expirationTimeSecs;
        this.persistent = persistent;
        this.blocking = blocking;
        this.scopes = scopes;
        this.callingPackage = callingPackage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenData)) {
            return false;
        }
        TokenData tokenData = (TokenData) obj;
        // versionCode is left out, so two tokens that differ only in version are equal; the
        // nullable fields are compared null-safely.
        return TextUtils.equals(this.token, tokenData.token) && Objects.equals(this.expirationTimeSecs, tokenData.expirationTimeSecs) && this.persistent == tokenData.persistent && this.blocking == tokenData.blocking && Objects.equals(this.scopes, tokenData.scopes) && Objects.equals(this.callingPackage, tokenData.callingPackage);
    }

    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.token, this.expirationTimeSecs, Boolean.valueOf(this.persistent), Boolean.valueOf(this.blocking), this.scopes, this.callingPackage});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 7 follow the constructor order, and any reader matches fields by these ids, so
        // they must stay in step with whatever reads the parcel.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.writeLongObject(parcel, 3, this.expirationTimeSecs);
        SafeParcelWriter.writeBoolean(parcel, 4, this.persistent);
        SafeParcelWriter.writeBoolean(parcel, 5, this.blocking);
        // The false argument means a null value is skipped rather than written as an explicit
        // null, so null scopes or callingPackage simply leave the field out.
        SafeParcelWriter.writeStringList(parcel, 6, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 7, this.callingPackage, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
