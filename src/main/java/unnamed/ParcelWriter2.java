/*
 * Declares a single operation that writes a value into a Parcel.
 */
package unnamed;

import android.os.Parcel;

interface ParcelWriter2 {
    void writeToParcel(Parcel dest);
}
