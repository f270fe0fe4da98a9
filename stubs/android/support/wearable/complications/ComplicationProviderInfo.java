// Stand-in for the wearable support library's ComplicationProviderInfo (not served by any registry).
package android.support.wearable.complications;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

/** Describes a complication provider: its app, its name, its icon and the type it supplies. */
public final class ComplicationProviderInfo implements Parcelable {
  public static final Creator<ComplicationProviderInfo> CREATOR =
      new Creator<ComplicationProviderInfo>() {
        @Override
        public ComplicationProviderInfo createFromParcel(Parcel in) {
          return new ComplicationProviderInfo(in);
        }

        @Override
        public ComplicationProviderInfo[] newArray(int size) {
          return new ComplicationProviderInfo[size];
        }
      };

  public final String appName;
  public final String providerName;
  public final Icon providerIcon;
  public final int complicationType;
  public final ComponentName providerComponentName;

  public ComplicationProviderInfo(String appName, String providerName, Icon providerIcon, int complicationType) {
    this(appName, providerName, providerIcon, complicationType, null);
  }

  public ComplicationProviderInfo(
      String appName, String providerName, Icon providerIcon, int complicationType,
      ComponentName providerComponentName) {
    this.appName = appName;
    this.providerName = providerName;
    this.providerIcon = providerIcon;
    this.complicationType = complicationType;
    this.providerComponentName = providerComponentName;
  }

  private ComplicationProviderInfo(Parcel in) {
    this.appName = in.readString();
    this.providerName = in.readString();
    this.providerIcon = in.readParcelable(Icon.class.getClassLoader());
    this.complicationType = in.readInt();
    this.providerComponentName = in.readParcelable(ComponentName.class.getClassLoader());
  }

  public String getAppName() {
    return appName;
  }

  public String getProviderName() {
    return providerName;
  }

  public Icon getProviderIcon() {
    return providerIcon;
  }

  public int getComplicationType() {
    return complicationType;
  }

  public ComponentName getProviderComponentName() {
    return providerComponentName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(appName);
    out.writeString(providerName);
    out.writeParcelable(providerIcon, flags);
    out.writeInt(complicationType);
    out.writeParcelable(providerComponentName, flags);
  }

  @Override
  public String toString() {
    return "ComplicationProviderInfo{appName=" + appName + ", providerName=" + providerName
        + ", type=" + complicationType + ", component=" + providerComponentName + "}";
  }
}
