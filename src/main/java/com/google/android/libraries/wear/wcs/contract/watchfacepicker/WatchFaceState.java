/*
 * Holds three booleans about a watch face (visible, ambient, ambient-lite) and sends them across a
 * Parcel packed into one int bit mask. writeToParcel ORs a separate power-of-two flag into the int
 * for each true value, and CREATOR reads that int back and tests each bit to rebuild the state
 * through newBuilder.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances of this class encapsulate variables judged interesting enough to be
 * inspectable/verifiable from within an external WatchFacePicker.
 */
public abstract class WatchFaceState implements Parcelable {
  public abstract boolean watchFaceVisible();

  public abstract boolean inAmbient();

  public abstract boolean inAmbientLite();

  /**
   * Each flag is a distinct power of two, so each boolean owns its own bit; changing these values
   * would misread parcels written with the old ones.
   */
  private static final int FLAG_WATCH_FACE_VISIBLE = 1;
  private static final int FLAG_AMBIENT = 2;
  private static final int FLAG_AMBIENT_LITE = 4;

  public static WatchFaceState$Builder newBuilder() {
    return new AutoValue_WatchFaceState$Builder();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Example: visible and ambient-lite true, ambient false gives 1 | 4 = 5.
    int encoded = 0;

    if (watchFaceVisible()) {
      encoded |= FLAG_WATCH_FACE_VISIBLE;
    }
    if (inAmbient()) {
      encoded |= FLAG_AMBIENT;
    }
    if (inAmbientLite()) {
      encoded |= FLAG_AMBIENT_LITE;
    }

    out.writeInt(encoded);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<WatchFaceState> CREATOR =
      new Creator<WatchFaceState>() {
        @Override
        public WatchFaceState createFromParcel(Parcel in) {
          int encoded = in.readInt();

          // The visible test compares the masked value with the flag itself, which matches the !=
          // 0 tests below because each flag is a single bit; bits other than 1, 2 and 4 are
          // ignored.
          return newBuilder()
              .setWatchFaceVisible(FLAG_WATCH_FACE_VISIBLE == (encoded & FLAG_WATCH_FACE_VISIBLE))
              .setInAmbient((encoded & FLAG_AMBIENT) != 0)
              .setInAmbientLite((encoded & FLAG_AMBIENT_LITE) != 0)
              .build();
        }

        @Override
        public WatchFaceState[] newArray(int size) {
          return new WatchFaceState[size];
        }
      };

}
