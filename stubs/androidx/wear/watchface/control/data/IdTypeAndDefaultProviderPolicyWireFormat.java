// Stand-in for androidx.wear.watchface.control.data.IdTypeAndDefaultProviderPolicyWireFormat
// (watchface library, not served): one complication slot's id, type and default provider policy as the control service returns them. It carries its values as one Bundle across the parcel.
package androidx.wear.watchface.control.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class IdTypeAndDefaultProviderPolicyWireFormat implements Parcelable {
    public final Bundle data;

    public IdTypeAndDefaultProviderPolicyWireFormat(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Parcelable.Creator<IdTypeAndDefaultProviderPolicyWireFormat> CREATOR =
            new Parcelable.Creator<IdTypeAndDefaultProviderPolicyWireFormat>() {
                @Override
                public IdTypeAndDefaultProviderPolicyWireFormat createFromParcel(Parcel source) {
                    return new IdTypeAndDefaultProviderPolicyWireFormat(source.readBundle(IdTypeAndDefaultProviderPolicyWireFormat.class.getClassLoader()));
                }

                @Override
                public IdTypeAndDefaultProviderPolicyWireFormat[] newArray(int size) {
                    return new IdTypeAndDefaultProviderPolicyWireFormat[size];
                }
            };
}
