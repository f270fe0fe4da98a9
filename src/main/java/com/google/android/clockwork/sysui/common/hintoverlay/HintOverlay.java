/*
 * Carries one tutorial hint across processes as a Parcel: writeToParcel flattens every field in a
 * fixed order, and CREATOR rebuilds a hint by reading the fields back in that same order. The only
 * schema the two sides share is that sequence. Adding, removing or reordering a field must
 * therefore be done the same way in both, or every later field is read into the wrong slot.
 */
package com.google.android.clockwork.sysui.common.hintoverlay;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tutorial hint: its id, kind and texts, where it sits, how long it shows and in which display
 * modes it is blocked (a bit set). The OOBE flow builds these and sends them in intents
 * ("hint_overlay"), so it is parcelable.
 */
public final class HintOverlay implements Parcelable {
  public static final Parcelable.Creator<HintOverlay> CREATOR =
      new Parcelable.Creator<HintOverlay>() {
        @Override
        public HintOverlay createFromParcel(Parcel in) {
          // Starts from an empty hint and fills each public field, and the order of the reads
          // below is the wire format, matching writeToParcel one for one.
          HintOverlay hint = new HintOverlay();
          hint.id = in.readInt();
          hint.type = in.readInt();
          hint.hintType = in.readInt();
          hint.position = in.readInt();
          hint.text = in.readString();
          hint.subtext = in.readString();
          hint.primaryText = in.readString();
          hint.secondaryText = in.readString();
          hint.contentDescription = in.readString();
          hint.duration = in.readInt();
          hint.blockedModes = in.readInt();
          hint.visibleEdges = in.readInt();
          hint.layoutStyle = in.readInt();
          hint.x = in.readInt();
          hint.y = in.readInt();
          hint.width = in.readInt();
          hint.height = in.readInt();
          // The flag travels as an int, written as 1 or 0, and any nonzero value reads back as
          // true.
          hint.handlesTouches = in.readInt() != 0;
          // ComponentName's static parcel helpers also carry a null component, so a hint without
          // one comes back as null.
          hint.componentName = ComponentName.readFromParcel(in);
          return hint;
        }

        @Override
        public HintOverlay[] newArray(int size) {
          return new HintOverlay[size];
        }
      };

  public int id;
  public int type;
  public int hintType;
  public int position;
  public String text;
  public String subtext;
  public String primaryText;
  public String secondaryText;
  public String contentDescription;
  /** Show time; -1 keeps the hint until it is hidden. */
  public int duration;
  public int blockedModes;
  public int visibleEdges;
  public int layoutStyle;
  public int x;
  public int y;
  public int width;
  public int height;
  public boolean handlesTouches;
  public ComponentName componentName;

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(id);
    out.writeInt(type);
    out.writeInt(hintType);
    out.writeInt(position);
    out.writeString(text);
    out.writeString(subtext);
    out.writeString(primaryText);
    out.writeString(secondaryText);
    out.writeString(contentDescription);
    out.writeInt(duration);
    out.writeInt(blockedModes);
    out.writeInt(visibleEdges);
    out.writeInt(layoutStyle);
    out.writeInt(x);
    out.writeInt(y);
    out.writeInt(width);
    out.writeInt(height);
    out.writeInt(handlesTouches ? 1 : 0);
    ComponentName.writeToParcel(componentName, out);
  }
}
