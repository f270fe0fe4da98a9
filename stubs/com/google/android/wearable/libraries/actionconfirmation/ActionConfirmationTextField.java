// Stand-in for the vendor action-confirmation library's ActionConfirmationTextField: one row of the
// confirmation screen (a name, a value and a small value under it), passed to the confirmation
// activity inside its intent.
package com.google.android.wearable.libraries.actionconfirmation;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionConfirmationTextField implements Parcelable {
    public static final Parcelable.Creator<ActionConfirmationTextField> CREATOR =
            new Parcelable.Creator<ActionConfirmationTextField>() {
                @Override
                public ActionConfirmationTextField createFromParcel(Parcel in) {
                    ActionConfirmationTextField field = new ActionConfirmationTextField();
                    field.name = in.readString();
                    field.value = in.readString();
                    field.smallValue = in.readString();
                    return field;
                }

                @Override
                public ActionConfirmationTextField[] newArray(int size) {
                    return new ActionConfirmationTextField[size];
                }
            };

    public String name;
    public String value;
    public String smallValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
        out.writeString(smallValue);
    }
}
