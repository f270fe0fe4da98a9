/*
 * Abstract value for one channel's settings, whose concrete class and builder are generated and
 * reached through newBuilder. writeToParcel writes the sixteen properties in declaration order,
 * and CREATOR reads them back in that same order into a new builder. The two lists must therefore
 * change together: a property added, dropped or moved on only one side shifts every later read
 * into the wrong setter. Booleans travel as the ints 1 or 0, and any non-zero int reads back as
 * true.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** A notification channel's settings as the stream keeps them, passed via IPC. */
public abstract class CwChannel implements Parcelable {
  public abstract CwChannelId getId();

  public abstract boolean isDefaultChannel();

  public abstract CharSequence getName();

  public abstract int getImportance();

  public abstract boolean getCanBypassDnd();

  public abstract boolean getHasSound();

  /** The channel's sound, or null when it has none. */
  public abstract Uri getSound();

  public abstract boolean getShouldShowLights();

  public abstract int getLightColor();

  public abstract boolean getShouldVibrate();

  public abstract long[] getVibrationPattern();

  public abstract int getLockscreenVisibility();

  public abstract boolean getCanShowBadge();

  public abstract String getGroup();

  public abstract boolean isDeleted();

  public abstract Bundle getExtras();

  public abstract CwChannel$Builder toBuilder();

  /**
   * Each call returns a new generated builder; CREATOR uses it to rebuild a parceled channel.
   */
  public static CwChannel$Builder newBuilder() {
    return new AutoValue_CwChannel$Builder();
  }

  public static final Creator<CwChannel> CREATOR =
      new Creator<CwChannel>() {
        @Override
        public CwChannel createFromParcel(Parcel in) {
          // Reads in writeToParcel's order, the order of the properties.
          return newBuilder()
              .setId(in.readParcelable(CwChannelId.class.getClassLoader()))
              .setDefaultChannel(in.readInt() != 0)
              .setName(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in))
              .setImportance(in.readInt())
              .setCanBypassDnd(in.readInt() != 0)
              .setHasSound(in.readInt() != 0)
              .setSound(in.readParcelable(Uri.class.getClassLoader()))
              .setShouldShowLights(in.readInt() != 0)
              .setLightColor(in.readInt())
              .setShouldVibrate(in.readInt() != 0)
              .setVibrationPattern(in.createLongArray())
              .setLockscreenVisibility(in.readInt())
              .setCanShowBadge(in.readInt() != 0)
              .setGroup(in.readString())
              .setDeleted(in.readInt() != 0)
              .setExtras(in.readBundle(CwChannel.class.getClassLoader()))
              .build();
        }

        @Override
        public CwChannel[] newArray(int size) {
          return new CwChannel[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The id is a custom Parcelable, so the reader passes CwChannelId's class loader to find its
    // class.
    dest.writeParcelable(getId(), flags);
    dest.writeInt(isDefaultChannel() ? 1 : 0);
    // TextUtils keeps the CharSequence's spans, which writeString would lose. The reader must use
    // TextUtils.CHAR_SEQUENCE_CREATOR to match.
    TextUtils.writeToParcel(getName(), dest, flags);
    dest.writeInt(getImportance());
    dest.writeInt(getCanBypassDnd() ? 1 : 0);
    dest.writeInt(getHasSound() ? 1 : 0);
    // A null sound is written as a null parcelable and reads back as null.
    dest.writeParcelable(getSound(), flags);
    dest.writeInt(getShouldShowLights() ? 1 : 0);
    dest.writeInt(getLightColor());
    dest.writeInt(getShouldVibrate() ? 1 : 0);
    // writeLongArray writes the length before the values, and createLongArray reads it back. A
    // null array is written as length -1 and comes back as null.
    dest.writeLongArray(getVibrationPattern());
    dest.writeInt(getLockscreenVisibility());
    dest.writeInt(getCanShowBadge() ? 1 : 0);
    dest.writeString(getGroup());
    dest.writeInt(isDeleted() ? 1 : 0);
    // The bundle goes last. Any new property has to be added at the same position in CREATOR's
    // chain.
    dest.writeBundle(getExtras());
  }
}
