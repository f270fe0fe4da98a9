package com.google.android.libraries.wear.wcs.client.complications;

import android.content.ComponentName;

import java.util.List;

import unnamed.jur;

public interface ComplicationsClient {

   String ID = "Complications";

   /**
    * DefaultComplicationsClient supports this only from API level 30 and throws before that.
    */
   jur getComplicationConfig(ComponentName componentName, int slotId, int type);

   jur getComplicationConfigs(ComponentName componentName, int... slotIds);

   jur getComplicationProviderApps(int[] types);

   /**
    * This is the version the client itself implements, so it needs no connection.
    * getRemoteApiVersion asks the connected service instead.
    */
   int getLocalApiVersion();

   jur getPreviewComplicationDataV2(ComponentName componentName, int type);

   jur getRemoteApiVersion();

   jur getSystemProviderComponent(int providerId);

   jur getSystemProviders();

   jur migrateToNewSystemComplicationProvider(ComponentName oldProviderComponent, ComponentName newProviderComponent);

   jur retrieveSystemComplicationHostedData(int providerId);

   jur sendUnsentComplicationData();

   jur setActiveComplications(boolean active, ComponentName componentName, int[] slotIds);

   jur setDataSender(ComplicationClientDataSenderV2 dataSender);

   jur setDefaultComplicationProviderWithFallbacks(ComponentName defaultProvider, int slotId, List fallbackProviders, int type);

   jur unsetDataSender();

   jur updateComplicationConfig(ComponentName watchFace, 
      int slotId, ComponentName provider, int type, boolean enable);
}
