package com.google.android.clockwork.wcs.api.complications;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Binder interface for the Complications API.
 */
public interface ComplicationsApi extends IInterface {
  /**
   * Interface fields are implicitly public static final, and as a compile-time constant this value
   * is copied into any code that reads it, so changing it needs those callers rebuilt.
   */
  static final int API_VERSION = 1;

  ComponentName getSystemProviderComponent(int systemProviderId);
  Bundle retrieveSystemComplicationHostedData(int systemProviderId);
  List getSystemComplicationProviders();
  /**
   * The only method with no return value: the proxy sends it one-way, so its outcome can reach the
   * caller only through callback.
   */
  void migrateToNewSystemComplicationProvider(ComponentName oldProvider, ComponentName newProvider, ComplicationOperationCallback callback);
  int getApiVersion();
  int getComplicationConfig(ComponentName watchFace, int complicationId, int complicationType, ComplicationConfigCallback callback);
  int getComplicationConfigs(ComponentName watchFace, int[] complicationIds, ComplicationConfigsCallback callback);
  int requestPreviewComplicationDataV2(ComponentName provider, int complicationType, ComplicationDataCallbackV2 callback);
  int sendUnsentComplicationData();
  int setActiveComplications(boolean active, ComponentName watchFace, int[] complicationIds);
  int setDataSenderV2(ComplicationApiDataSenderV2 dataSender);
  int setDefaultComplicationProviderWithFallbacks(ComponentName watchFace, int complicationId, List fallbackProviders, int systemProviderId);
  int unsetDataSenderV2();
  int updateComplicationConfig(ComponentName watchFace, int complicationId, ComponentName provider, int complicationType, boolean enabled);
  List getComplicationProviderApps(int[] complicationTypes);
}
