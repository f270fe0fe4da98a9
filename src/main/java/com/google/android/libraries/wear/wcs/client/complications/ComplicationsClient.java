/*
 * Declares the complication operations a watch face or system UI can request. Every method except
 * getLocalApiVersion returns an untyped ListenableFuture that the implementation completes once
 * the remote service answers. Methods that report a status resolve to a ComplicationsClientResult
 * code in the default implementation.
 */
package com.google.android.libraries.wear.wcs.client.complications;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.ComponentName;

import java.util.List;


public interface ComplicationsClient {

   String ID = "Complications";

   ListenableFuture getComplicationConfig(ComponentName componentName, int slotId, int type);

   ListenableFuture getComplicationConfigs(ComponentName componentName, int... slotIds);

   ListenableFuture getComplicationProviderApps(int[] types);

   int getLocalApiVersion();

   ListenableFuture getPreviewComplicationDataV2(ComponentName componentName, int type);

   ListenableFuture getRemoteApiVersion();

   ListenableFuture getSystemProviderComponent(int providerId);

   ListenableFuture getSystemProviders();

   ListenableFuture migrateToNewSystemComplicationProvider(ComponentName oldProviderComponent, ComponentName newProviderComponent);

   ListenableFuture retrieveSystemComplicationHostedData(int providerId);

   ListenableFuture sendUnsentComplicationData();

   ListenableFuture setActiveComplications(boolean active, ComponentName componentName, int[] slotIds);

   /**
    * Pairs with unsetDataSender; the default implementation keeps one stored sender wrapper, and a
    * later call replaces it.
    */
   ListenableFuture setDataSender(ComplicationClientDataSenderV2 dataSender);

   ListenableFuture setDefaultComplicationProviderWithFallbacks(ComponentName defaultProvider, int slotId, List fallbackProviders, int type);

   ListenableFuture unsetDataSender();

   ListenableFuture updateComplicationConfig(ComponentName watchFace, 
      int slotId, ComponentName provider, int type, boolean enable);
}
