package com.google.android.clockwork.home.common.oobe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tutorial hint shown over the screen: which hint it is, the icon and text to show, where and
 * how large the hint image is, how many times it plays, and the drag directions it points at (a
 * bit set). Sent between the OOBE parts in intents, so it is parcelable.
 */
public final class HintOverlay implements Parcelable {
    public static final Parcelable.Creator<HintOverlay> CREATOR =
            new Parcelable.Creator<HintOverlay>() {
                @Override
                public HintOverlay createFromParcel(Parcel in) {
                    HintOverlay hint = new HintOverlay();
                    hint.id = in.readInt();
                    hint.iconType = in.readInt();
                    hint.text = in.readString();
                    hint.contentDescription = in.readString();
                    hint.times = in.readInt();
                    hint.x = in.readInt();
                    hint.y = in.readInt();
                    hint.width = in.readInt();
                    hint.height = in.readInt();
                    hint.directions = in.readInt();
                    return hint;
                }

                @Override
                public HintOverlay[] newArray(int size) {
                    return new HintOverlay[size];
                }
            };

    public int id;
    public int iconType;
    public String text;
    public String contentDescription;
    /** How many times the hint animation plays; -1 repeats until the hint is hidden. */
    public int times;
    public int x;
    public int y;
    public int width;
    public int height;
    public int directions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(iconType);
        out.writeString(text);
        out.writeString(contentDescription);
        out.writeInt(times);
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(directions);
    }
}
