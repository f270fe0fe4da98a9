/*
 * A list of strokes that also carries canvas width and height plus text and integer metadata, and
 * can cross a Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order, with the scalars and strings first and the strokes last, so a change to one must be made
 * to the other as well. The copy constructor builds a fresh list holding a new Stroke per element.
 */
package com.google.android.libraries.handwriting.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StrokeList extends ArrayList implements Parcelable {
    private static final long serialVersionUID = 1;
    public static final StrokeList EMPTY = new StrokeList();
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new StrokeList(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new StrokeList[size];
        }
    };
    public int width;
    public int height;
    private String title;
    private String author;
    private String description;
    private String notes;
    private int revision;
    private int flags;

    public StrokeList() {
        super();
        this.revision = 0;
        this.flags = 0;
        this.title = "";
        this.author = "";
        this.description = "";
        this.notes = "";
    }

    /**
     * Runs the default constructor first, then overwrites each field in the exact order
     * writeToParcel wrote it. The strokes are read last into this list, which is empty at that
     * point.
     */
    public StrokeList(Parcel inputParcel) {
        this();
        this.width = inputParcel.readInt();
        this.height = inputParcel.readInt();
        this.title = inputParcel.readString();
        this.author = inputParcel.readString();
        this.description = inputParcel.readString();
        this.notes = inputParcel.readString();
        this.revision = inputParcel.readInt();
        this.flags = inputParcel.readInt();
        inputParcel.readTypedList(this, Stroke.CREATOR);
    }

    public StrokeList(StrokeList in) {
        // Capacity is presized to the source's stroke count, and the defaults set next are all
        // overwritten from the source below.
        super(in.size());

        this.revision = 0;
        this.flags = 0;
        this.title = "";
        this.author = "";
        this.description = "";
        this.notes = "";

        this.height = in.height;
        this.width = in.width;

        this.title = in.title;
        this.revision = in.revision;
        this.flags = in.flags;
        this.author = in.author;

        this.description = in.description;
        this.notes = in.notes;

        int count = in.size();
        for (int strokeIndex = 0; strokeIndex < count; strokeIndex++) {
            Stroke stroke = (Stroke) in.get(strokeIndex);
            // Each element is added as a new Stroke built from the source stroke, not as the same
            // object.
            add(new Stroke(stroke));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeString(this.title);
        out.writeString(this.author);
        out.writeString(this.description);
        out.writeString(this.notes);
        out.writeInt(this.revision);
        out.writeInt(this.flags);
        out.writeTypedList(this);
    }

    public final Stroke lastStroke() {
        // On an empty list, size() - 1 is -1, so this throws IndexOutOfBoundsException.
        return (Stroke) get(size() - 1);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
