// Stand-in for the wearable support library's ComplicationData (not served by any registry).
package android.support.wearable.complications;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data a complication provider sends: a type and the fields that type allows, kept in a
 * Bundle. The project's builder for it is android.support.wearable.preference.PreferenceIconHelper.
 */
public final class ComplicationData implements Parcelable {
  public static final int TYPE_NOT_CONFIGURED = 1;
  public static final int TYPE_EMPTY = 2;
  public static final int TYPE_SHORT_TEXT = 3;
  public static final int TYPE_LONG_TEXT = 4;
  public static final int TYPE_RANGED_VALUE = 5;
  public static final int TYPE_ICON = 6;
  public static final int TYPE_SMALL_IMAGE = 7;
  public static final int TYPE_LARGE_IMAGE = 8;
  public static final int TYPE_NO_PERMISSION = 9;
  public static final int TYPE_NO_DATA = 10;

  public static final int IMAGE_STYLE_PHOTO = 1;
  public static final int IMAGE_STYLE_ICON = 2;

  /** Fields each type must have, indexed by type. */
  public static final String[][] REQUIRED_FIELDS = {
    null,
    {},
    {},
    {"SHORT_TEXT"},
    {"LONG_TEXT"},
    {"RANGED_VALUE", "RANGED_VALUE_MIN", "RANGED_VALUE_MAX"},
    {"ICON"},
    {"SMALL_IMAGE", "IMAGE_STYLE"},
    {"LARGE_IMAGE"},
    {},
    {},
  };

  /** Fields each type may have besides the required ones, indexed by type. */
  public static final String[][] OPTIONAL_FIELDS = {
    null,
    {},
    {},
    {"SHORT_TITLE", "ICON", "ICON_BURN_IN_PROTECTION", "SMALL_IMAGE", "SMALL_IMAGE_BURN_IN_PROTECTION",
      "IMAGE_STYLE", "TAP_ACTION", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"LONG_TITLE", "ICON", "ICON_BURN_IN_PROTECTION", "SMALL_IMAGE", "SMALL_IMAGE_BURN_IN_PROTECTION",
      "IMAGE_STYLE", "TAP_ACTION", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"SHORT_TEXT", "SHORT_TITLE", "ICON", "ICON_BURN_IN_PROTECTION", "SMALL_IMAGE",
      "SMALL_IMAGE_BURN_IN_PROTECTION", "IMAGE_STYLE", "TAP_ACTION", "CONTENT_DESCRIPTION",
      "IMAGE_CONTENT_DESCRIPTION"},
    {"TAP_ACTION", "ICON_BURN_IN_PROTECTION", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"TAP_ACTION", "SMALL_IMAGE_BURN_IN_PROTECTION", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"TAP_ACTION", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"SHORT_TEXT", "SHORT_TITLE", "ICON", "ICON_BURN_IN_PROTECTION", "SMALL_IMAGE",
      "SMALL_IMAGE_BURN_IN_PROTECTION", "IMAGE_STYLE", "CONTENT_DESCRIPTION", "IMAGE_CONTENT_DESCRIPTION"},
    {"SHORT_TEXT", "SHORT_TITLE", "LONG_TEXT", "LONG_TITLE", "ICON", "ICON_BURN_IN_PROTECTION",
      "SMALL_IMAGE", "SMALL_IMAGE_BURN_IN_PROTECTION", "IMAGE_STYLE", "LARGE_IMAGE", "TAP_ACTION",
      "RANGED_VALUE", "RANGED_VALUE_MIN", "RANGED_VALUE_MAX", "CONTENT_DESCRIPTION",
      "IMAGE_CONTENT_DESCRIPTION"},
  };

  public static final Creator<ComplicationData> CREATOR =
      new Creator<ComplicationData>() {
        @Override
        public ComplicationData createFromParcel(Parcel in) {
          return new ComplicationData(in);
        }

        @Override
        public ComplicationData[] newArray(int size) {
          return new ComplicationData[size];
        }
      };

  public final int mType;
  public final Bundle mFields;
  private ComponentName dataSource;

  /**
   * Unlike the support library, where a ComplicationData is made only through its Builder, this
   * public constructor takes any type and Bundle, does not check required fields, and does not
   * copy the Bundle.
   */
  public ComplicationData(int type, Bundle fields) {
    this.mType = type;
    this.mFields = fields;
    this.mFields.setClassLoader(ComplicationData.class.getClassLoader());
  }

  private ComplicationData(Parcel in) {
    this.mType = in.readInt();
    this.mFields = in.readBundle(ComplicationData.class.getClassLoader());
    this.dataSource = in.readParcelable(ComponentName.class.getClassLoader());
  }

  public static boolean isTypeSupported(int type) {
    return type >= TYPE_NOT_CONFIGURED && type <= TYPE_NO_DATA;
  }

  private static boolean isFieldValidForType(String field, int type) {
    if (!isTypeSupported(type)) {
      return false;
    }
    for (String f : REQUIRED_FIELDS[type]) {
      if (f.equals(field)) {
        return true;
      }
    }
    for (String f : OPTIONAL_FIELDS[type]) {
      if (f.equals(field)) {
        return true;
      }
    }
    return false;
  }

  public static void checkFieldValidForTypeThrowingException(String field, int type) {
    if (!isTypeSupported(type)) {
      throw new IllegalStateException("Type " + type + " can not be recognised");
    }
    if (!isFieldValidForType(field, type)) {
      throw new IllegalStateException("Field " + field + " is not supported for type " + type);
    }
  }

  /** Returns whether the field is valid for the type, without throwing. */
  public static boolean checkFieldValidForTypeWithoutThrowingException(String field, int type) {
    return isFieldValidForType(field, type);
  }

  public int getType() {
    return mType;
  }

  public boolean isActive(long dateTimeMillis) {
    return dateTimeMillis >= mFields.getLong("START_TIME", 0)
        && dateTimeMillis <= mFields.getLong("END_TIME", Long.MAX_VALUE);
  }

  /** True when a text field changes with the time it is shown at. */
  public boolean isTimeDependent() {
    for (String key : new String[] {"SHORT_TEXT", "SHORT_TITLE", "LONG_TEXT", "LONG_TITLE"}) {
      ComplicationText text = getParcelableField(key);
      if (text != null && text.isTimeDependent()) {
        return true;
      }
    }
    return false;
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  public <T extends Parcelable> T getParcelableField(String field) {
    return (T) mFields.getParcelable(field);
  }

  public float getRangedValue() {
    return mFields.getFloat("RANGED_VALUE");
  }

  public float getRangedMinValue() {
    return mFields.getFloat("RANGED_VALUE_MIN");
  }

  public float getRangedMaxValue() {
    return mFields.getFloat("RANGED_VALUE_MAX");
  }

  /** This data has no dynamic value expression; only the plain ranged value is kept. */
  public boolean hasRangedValueExpression() {
    return false;
  }

  public Object getRangedValueExpression() {
    return null;
  }

  public boolean hasShortTitle() {
    return mFields.containsKey("SHORT_TITLE");
  }

  public ComplicationText getShortTitle() {
    return getParcelableField("SHORT_TITLE");
  }

  public boolean hasShortText() {
    return mFields.containsKey("SHORT_TEXT");
  }

  public ComplicationText getShortText() {
    return getParcelableField("SHORT_TEXT");
  }

  public boolean hasLongTitle() {
    return mFields.containsKey("LONG_TITLE");
  }

  public ComplicationText getLongTitle() {
    return getParcelableField("LONG_TITLE");
  }

  public boolean hasLongText() {
    return mFields.containsKey("LONG_TEXT");
  }

  public ComplicationText getLongText() {
    return getParcelableField("LONG_TEXT");
  }

  public Icon getIcon() {
    return getParcelableField("ICON");
  }

  public Icon getBurnInProtectionIcon() {
    return getParcelableField("ICON_BURN_IN_PROTECTION");
  }

  public Icon getSmallImage() {
    return getParcelableField("SMALL_IMAGE");
  }

  public Icon getBurnInProtectionSmallImage() {
    return getParcelableField("SMALL_IMAGE_BURN_IN_PROTECTION");
  }

  public int getImageStyle() {
    return mFields.getInt("IMAGE_STYLE");
  }

  public Icon getLargeImage() {
    return getParcelableField("LARGE_IMAGE");
  }

  public PendingIntent getTapAction() {
    return getParcelableField("TAP_ACTION");
  }

  public boolean hasContentDescription() {
    return mFields.containsKey("CONTENT_DESCRIPTION");
  }

  public ComplicationText getContentDescription() {
    return getParcelableField("CONTENT_DESCRIPTION");
  }

  public ComplicationText getImageContentDescription() {
    return getParcelableField("IMAGE_CONTENT_DESCRIPTION");
  }

  public ComponentName getDataSource() {
    return dataSource;
  }

  public void setDataSource(ComponentName dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(mType);
    out.writeBundle(mFields);
    out.writeParcelable(dataSource, flags);
  }

  @Override
  public String toString() {
    return "ComplicationData{mType=" + mType + ", mFields=" + mFields + "}";
  }

  /** Collects the fields of one type and builds the data, checking the required ones. */
  public static final class Builder {
    private final int type;
    private final Bundle fields;

    public Builder(int type) {
      this.type = type;
      this.fields = new Bundle();
      if (type == TYPE_SMALL_IMAGE || type == TYPE_LONG_TEXT) {
        setImageStyle(IMAGE_STYLE_PHOTO);
      }
    }

    public Builder(ComplicationData data) {
      this.type = data.mType;
      this.fields = (Bundle) data.mFields.clone();
    }

    private Builder put(String field, Parcelable value) {
      checkFieldValidForTypeThrowingException(field, type);
      if (value == null) {
        fields.remove(field);
      } else {
        fields.putParcelable(field, value);
      }
      return this;
    }

    public Builder setShortText(ComplicationText shortText) {
      return put("SHORT_TEXT", shortText);
    }

    public Builder setShortTitle(ComplicationText shortTitle) {
      return put("SHORT_TITLE", shortTitle);
    }

    public Builder setLongText(ComplicationText longText) {
      return put("LONG_TEXT", longText);
    }

    public Builder setLongTitle(ComplicationText longTitle) {
      return put("LONG_TITLE", longTitle);
    }

    public Builder setIcon(Icon icon) {
      return put("ICON", icon);
    }

    public Builder setBurnInProtectionIcon(Icon icon) {
      return put("ICON_BURN_IN_PROTECTION", icon);
    }

    public Builder setSmallImage(Icon smallImage) {
      return put("SMALL_IMAGE", smallImage);
    }

    public Builder setLargeImage(Icon largeImage) {
      return put("LARGE_IMAGE", largeImage);
    }

    public Builder setImageStyle(int imageStyle) {
      checkFieldValidForTypeThrowingException("IMAGE_STYLE", type);
      fields.putInt("IMAGE_STYLE", imageStyle);
      return this;
    }

    public Builder setTapAction(PendingIntent tapAction) {
      return put("TAP_ACTION", tapAction);
    }

    public Builder setContentDescription(ComplicationText description) {
      return put("CONTENT_DESCRIPTION", description);
    }

    public Builder setImageContentDescription(ComplicationText description) {
      return put("IMAGE_CONTENT_DESCRIPTION", description);
    }

    public Builder setValue(float value) {
      checkFieldValidForTypeThrowingException("RANGED_VALUE", type);
      fields.putFloat("RANGED_VALUE", value);
      return this;
    }

    public Builder setMinValue(float value) {
      checkFieldValidForTypeThrowingException("RANGED_VALUE_MIN", type);
      fields.putFloat("RANGED_VALUE_MIN", value);
      return this;
    }

    public Builder setMaxValue(float value) {
      checkFieldValidForTypeThrowingException("RANGED_VALUE_MAX", type);
      fields.putFloat("RANGED_VALUE_MAX", value);
      return this;
    }

    public Builder setStartTime(long startTime) {
      fields.putLong("START_TIME", startTime);
      return this;
    }

    public Builder setEndTime(long endTime) {
      fields.putLong("END_TIME", endTime);
      return this;
    }

    public ComplicationData build() {
      for (String field : REQUIRED_FIELDS[type]) {
        if (!fields.containsKey(field)) {
          throw new IllegalStateException("Field " + field + " is required for type " + type);
        }
      }
      return new ComplicationData(type, fields);
    }
  }
}
