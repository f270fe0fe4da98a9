/*
 * Rebuilds many Parcelable classes from parcels through one Creator class, and each instance fixes
 * a type number when it is constructed. createFromParcel and newArray switch on that number the
 * same way, so the objects and arrays an instance makes share one class. Most cases hand the
 * parcel to the class's own parcel constructor; the two style wire-format cases unwrap a versioned
 * parcelable instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelUtils;
import androidx.wear.watchface.style.data.UserStyleSettingWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.clockwork.battery.WearableBatteryEntry;
import com.google.android.clockwork.battery.WearableBatteryStats;
import com.google.android.clockwork.battery.WearableHistoryItem;
import com.google.android.clockwork.battery.WearableUserInfo;
import com.google.android.clockwork.battery.wear.WearableBatterySipper;
import com.google.android.clockwork.common.setup.Optin;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


// Shared Parcelable.Creator; the type selects which class is created.
public final class ParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Types 0 to 19 are matched explicitly, except 8 to 12 (the account sync types have
        // AccountSyncParcelCreator), 13 to 16 (the calendar types have CalendarParcelCreator) and
        // 18 (SystemInfo has its own creator). Any
        // other value, including a negative one, falls through to ConnectionInfo.
        switch (this.type) {
            case 0: {
                // The parcel holds a Parcelable wrapper, read with this class's loader;
                // ParcelUtils.fromParcelable returns the wrapped object, which is then cast to the
                // wire format.
                return (UserStyleWireFormat) ParcelUtils.fromParcelable(in.readParcelable(getClass().getClassLoader()));
            }
            case 1: {
                return (UserStyleSettingWireFormat) ParcelUtils.fromParcelable(in.readParcelable(getClass().getClassLoader()));
            }
            case 2: {
                // This and the other direct cases leave the read order to the target class's
                // parcel constructor.
                return new WearablePackageInfo(in);
            }
            case 3: {
                // Fields are read by position: a string, an int, a string, then two parcelables.
                // The writer must use the same order, or every later value shifts.
                return new WearableBatteryEntry(in.readString(), in.readInt(), in.readString(), (WearableBatteryStats) in.readParcelable(WearableBatteryStats.class.getClassLoader()), (Drawable) in.readParcelable(Drawable.class.getClassLoader()));
            }
            case 4: {
                return new WearableBatteryStats(in);
            }
            case 5: {
                return new WearableHistoryItem(in);
            }
            case 6: {
                return new WearableUserInfo(in);
            }
            case 7: {
                return new WearableBatterySipper(in);
            }
            case 17: {
                return new Optin(in);
            }
            case 19: {
                return new CellularInfo(in);
            }
            default: {
                return new ConnectionInfo(in);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors createFromParcel case for case; a negative size throws
        // NegativeArraySizeException.
        switch (this.type) {
            case 0: {
                // Arrays are typed to the concrete class, so a caller can cast the result to that
                // class's array type.
                return new UserStyleWireFormat[size];
            }
            case 1: {
                return new UserStyleSettingWireFormat[size];
            }
            case 2: {
                return new WearablePackageInfo[size];
            }
            case 3: {
                return new WearableBatteryEntry[size];
            }
            case 4: {
                return new WearableBatteryStats[size];
            }
            case 5: {
                return new WearableHistoryItem[size];
            }
            case 6: {
                return new WearableUserInfo[size];
            }
            case 7: {
                return new WearableBatterySipper[size];
            }
            case 17: {
                return new Optin[size];
            }
            case 19: {
                return new CellularInfo[size];
            }
            default: {
                return new ConnectionInfo[size];
            }
        }
    }

    /**
     * Fixed per instance: new ParcelCreator(4) reads WearableBatteryStats and allocates
     * WearableBatteryStats arrays.
     */
    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }
}
