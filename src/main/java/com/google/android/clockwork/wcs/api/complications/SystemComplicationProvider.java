package com.google.android.clockwork.wcs.api.complications;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One system complication provider as ComplicationsApi.getSystemComplicationProviders lists it: the
 * system data source id and the provider's component. The list travels untyped, so each element
 * carries its class name and is read back through CREATOR.
 */
public final class SystemComplicationProvider implements Parcelable {
  public static final Parcelable.Creator<SystemComplicationProvider> CREATOR =
      new Parcelable.Creator<SystemComplicationProvider>() {
        @Override
        public SystemComplicationProvider createFromParcel(Parcel source) {
          // Read order mirrors writeToParcel.
          int dataSourceId = source.readInt();
          ComponentName componentName = source.readParcelable(ComponentName.class.getClassLoader());
          return new SystemComplicationProvider(dataSourceId, componentName);
        }

        @Override
        public SystemComplicationProvider[] newArray(int size) {
          return new SystemComplicationProvider[size];
        }
      };

  private final int dataSourceId;
  private final ComponentName componentName;

  private SystemComplicationProvider(int dataSourceId, ComponentName componentName) {
    this.dataSourceId = dataSourceId;
    this.componentName = componentName;
  }

  public static SystemComplicationProvider create(int dataSourceId, ComponentName componentName) {
    return new SystemComplicationProvider(dataSourceId, componentName);
  }

  public int getDataSourceId() {
    return dataSourceId;
  }

  public ComponentName getComponentName() {
    return componentName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(dataSourceId);
    out.writeParcelable(componentName, flags);
  }
}
