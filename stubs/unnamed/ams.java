// Stand-in for the app's minified copy of androidx.versionedparcelable.VersionedParcel (the served
// artifact holds it only under its plain member names): the minified members the watch face
// parcelizers call, each handed on to a served VersionedParcel.
package unnamed;

import android.os.Parcelable;

import androidx.versionedparcelable.VersionedParcel;
import androidx.versionedparcelable.VersionedParcelable;

import java.util.List;

public class ams {
    private final VersionedParcel parcel;

    public ams(VersionedParcel parcel) {
        this.parcel = parcel;
    }

    public boolean g(boolean def, int fieldId) {
        return parcel.readBoolean(def, fieldId);
    }

    public int h(int def, int fieldId) {
        return parcel.readInt(def, fieldId);
    }

    public long i(long def, int fieldId) {
        return parcel.readLong(def, fieldId);
    }

    public Parcelable k(Parcelable def, int fieldId) {
        return parcel.readParcelable(def, fieldId);
    }

    public <T> List<T> r(List<T> def, int fieldId) {
        return parcel.readList(def, fieldId);
    }

    public VersionedParcelable t(VersionedParcelable def, int fieldId) {
        return parcel.readVersionedParcelable(def, fieldId);
    }

    public void a(boolean val, int fieldId) {
        parcel.writeBoolean(val, fieldId);
    }

    public void c(int val, int fieldId) {
        parcel.writeInt(val, fieldId);
    }

    public void d(long val, int fieldId) {
        parcel.writeLong(val, fieldId);
    }

    public void f(Parcelable val, int fieldId) {
        parcel.writeParcelable(val, fieldId);
    }

    public <T> void n(List<T> val, int fieldId) {
        parcel.writeList(val, fieldId);
    }

    public void o(VersionedParcelable val, int fieldId) {
        parcel.writeVersionedParcelable(val, fieldId);
    }
}
