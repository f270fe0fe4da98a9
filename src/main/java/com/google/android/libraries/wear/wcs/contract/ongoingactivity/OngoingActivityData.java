/*
 * Defines the parcelable value type for an ongoing activity. builder() yields a prefilled builder,
 * subclasses supply the getters, and writeToParcel together with CREATOR carries instances through
 * a Parcel. writeToParcel emits the properties in a fixed order that
 * OngoingActivityData$1.createFromParcel reads back in the same order, so the two must change
 * together.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


public abstract class OngoingActivityData implements Parcelable
{
    public static final Parcelable.Creator<OngoingActivityData> CREATOR;
    
    public static OngoingActivityData$Builder builder() {
        // A single clock reading seeds both postTimeInMillis and whenInMillis, so a default-built
        // value has them exactly equal.
        final long currentTimeMillis = System.currentTimeMillis();
        // Presets all thirteen properties, with contentText as the empty string and the rest as
        // zero, false or null. As a result, build on this builder passes its required-property
        // check even if the caller sets nothing more.
        return new AutoValue_OngoingActivityData$Builder().setCategory(null).setPostTimeInMillis(currentTimeMillis).setAnimatedIcon(null).setStaticIcon(null).setContentIntent(null).setPausedAtInMillis(0L).setWhenInMillis(currentTimeMillis).setShowWhen(false).setShowChronometer(false).setChronometerCountDown(false).setColor(0).setLocusId(null).setContentText("");
    }
    
    public abstract Icon getAnimatedIcon();
    
    public abstract String getCategory();
    
    public abstract boolean getChronometerCountDown();
    
    public abstract int getColor();
    
    public abstract PendingIntent getContentIntent();
    
    public abstract CharSequence getContentText();
    
    public abstract String getLocusId();
    
    public abstract long getPausedAtInMillis();
    
    public abstract long getPostTimeInMillis();
    
    public abstract boolean getShowChronometer();
    
    public abstract boolean getShowWhen();
    
    public abstract Icon getStaticIcon();
    
    public abstract long getWhenInMillis();
    
    static {
        CREATOR = new OngoingActivityData$1();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * The flags argument n is not used, and both icons are written with flags 0.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.getCategory());
        parcel.writeLong(this.getPostTimeInMillis());
        parcel.writeParcelable(this.getAnimatedIcon(), 0);
        parcel.writeParcelable(this.getStaticIcon(), 0);
        PendingIntent.writePendingIntentOrNullToParcel(this.getContentIntent(), parcel);
        parcel.writeLong(this.getPausedAtInMillis());
        parcel.writeLong(this.getWhenInMillis());
        parcel.writeBoolean(this.getShowWhen());
        parcel.writeBoolean(this.getShowChronometer());
        parcel.writeBoolean(this.getChronometerCountDown());
        parcel.writeInt(this.getColor());
        parcel.writeString(this.getLocusId());
        TextUtils.writeToParcel(this.getContentText(), parcel, 0);
    }
}
