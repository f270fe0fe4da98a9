/*
 * Public base for playback state, with the three state codes, a create factory and Parcel writing.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.common.collect.ImmutableList;
import unnamed.StreamItemIdAndRevisionCreator;

public abstract class PlaybackState implements Parcelable {
   public static final int STATE_PAUSED = 2;
   public static final int STATE_PLAYING = 1;
   public static final int STATE_UNKNOWN = 0;

   public static final Creator CREATOR = new StreamItemIdAndRevisionCreator(15);

   /**
    * ImmutableList.copyOf copies the list, so later changes to the caller's list do not reach the
    * state; a null list or a null element throws NullPointerException.
    */
   public static PlaybackState create(int state, boolean supportsNext, boolean supportsPrevious, long position, long lastPositionUpdateTime, List customActions) {
      return new AutoValue_PlaybackState(state, supportsNext, supportsPrevious, position, lastPositionUpdateTime, ImmutableList.copyOf(customActions));
   }

   public abstract int state();

   public abstract boolean supportsNext();

   public abstract boolean supportsPrevious();

   public abstract long position();

   public abstract long lastPositionUpdateTime();

   public abstract ImmutableList customActions();

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Order is state, next flag, previous flag, position, update time, actions. Booleans go out as
    * ints 1 or 0, and writeTypedList writes a leading count followed by the list's Parcelable
    * elements.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.state());
      out.writeInt(this.supportsNext() ? 1 : 0);
      out.writeInt(this.supportsPrevious() ? 1 : 0);
      out.writeLong(this.position());
      out.writeLong(this.lastPositionUpdateTime());
      out.writeTypedList(this.customActions());
   }
}
