// Stand-in for androidx.wear.watchface.control.data.DefaultProviderPoliciesParams
// (watchface library, not served): the parcelable naming the watch face whose default provider policies are asked for. It carries its values as one Bundle across the parcel.
package androidx.wear.watchface.control.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DefaultProviderPoliciesParams implements Parcelable {
    public final Bundle data;

    public DefaultProviderPoliciesParams(Bundle data) {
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

    public static final Parcelable.Creator<DefaultProviderPoliciesParams> CREATOR =
            new Parcelable.Creator<DefaultProviderPoliciesParams>() {
                @Override
                public DefaultProviderPoliciesParams createFromParcel(Parcel source) {
                    return new DefaultProviderPoliciesParams(source.readBundle(DefaultProviderPoliciesParams.class.getClassLoader()));
                }

                @Override
                public DefaultProviderPoliciesParams[] newArray(int size) {
                    return new DefaultProviderPoliciesParams[size];
                }
            };
}
