/*
 * Parcelable wrapper around a GoogleSignInAccount that also keeps a deprecated email and user id,
 * both of which must be non-empty. writeToParcel writes email, account and user id under ids 4, 7
 * and 8. CREATOR reads them back by those same ids, so the two must agree.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SignInAccount extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        // Reads the ids writeToParcel writes; unknown ids are skipped.
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Email and userId default to empty strings, so a parcel missing either field fails
            // the constructor's non-empty checks instead of producing a partial object.
            String email = "";
            GoogleSignInAccount account = null;
            String userId = "";
            // Loops until the position reaches the end offset taken from the object header; each
            // field header carries its id, so fields may arrive in any order.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 4:
                        email = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        // If field 7 is absent, account stays null, which the constructor accepts.
                        account = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        break;
                    case 8:
                        userId = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Runs after the loop so that a read ending anywhere but the object's end is caught
            // before the object is built.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInAccount(email, account, userId);
        }

        @Override
        public Object[] newArray(int size) {
            return new SignInAccount[size];
        }
    };
    public final GoogleSignInAccount googleSignInAccount;
    @Deprecated
    final String email;
    @Deprecated
    final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        // The account is stored without a check and may be null; email and userId must be
        // non-empty or checkNotEmpty throws with the given message.
        this.googleSignInAccount = googleSignInAccount;
        Preconditions.checkNotEmpty(email, "8.3 and 8.4 SDKs require non-null email");
        this.email = email;
        Preconditions.checkNotEmpty(userId, "8.3 and 8.4 SDKs require non-null userId");
        this.userId = userId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 4, this.email, false);
        // flags pass through to the account's own writeToParcel; false skips the field when the
        // account is null, and the reader then leaves account null.
        SafeParcelWriter.writeParcelable(parcel, 7, this.googleSignInAccount, flags, false);
        SafeParcelWriter.writeString(parcel, 8, this.userId, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
