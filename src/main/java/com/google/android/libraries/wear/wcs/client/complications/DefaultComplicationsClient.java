/*
 * Implements the complications client over a binder connection managed by the Client base class.
 * Each operation goes through execute with one of two lambda shapes: one returns the value from a
 * synchronous ComplicationsApi call, the other receives a future that an AIDL callback stub sets
 * later. Status integers from the service are normalised through convertApiStatusToSdkStatus. Data
 * sender handling is stateful: setDataSender stores a binder wrapper in apiDataSenderV2 and
 * registers it under a fixed listener key, and unsetDataSender clears the field, detaches the
 * wrapper, then unregisters under the same key.
 */
package com.google.android.libraries.wear.wcs.client.complications;

import com.google.common.util.concurrent.SettableFuture;
import com.google.common.collect.ImmutableMap;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.clockwork.wcs.api.complications.ComplicationConfigCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigCallback$Stub;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigMapping;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigsCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigsCallback$Stub;
import com.google.android.clockwork.wcs.api.complications.ComplicationDataCallbackV2;
import com.google.android.clockwork.wcs.api.complications.ComplicationDataCallbackV2$Stub;
import com.google.android.clockwork.wcs.api.complications.ComplicationOperationCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationOperationCallback$Stub;
import com.google.android.clockwork.wcs.api.complications.ComplicationsApi;
import com.google.android.clockwork.wcs.api.complications.ComplicationsApi$Stub;
import com.google.android.clockwork.wcs.api.complications.SystemComplicationProvider;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

import java.util.Iterator;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.LogUtil;

public class DefaultComplicationsClient extends Client implements ComplicationsClient {

   /**
    * Shared key so that the listener registered by setDataSender is the one removed by
    * unsetDataSender.
    */
   private static final ListenerKey SET_DATA_SENDER_LISTENER_KEY = new ListenerKey("wcs.sdk.complications.set_data_sender_listener");

   private static final String TAG = "DefaultComplicationsClient";
   
   /**
    * Wrapper handed to the service by the latest setDataSender; null when none has been set or
    * after unsetDataSender.
    */
   volatile ComplicationApiDataSenderV2Impl apiDataSenderV2;

   public DefaultComplicationsClient(ClientConfiguration config, 
      ConnectionManager connectionManager) {
      // Tells the base class how to wrap a raw binder as ComplicationsApi and how to read the
      // remote API version from it.
      super(config, connectionManager, ComplicationsApi$Stub::asInterface, 
         IComplicationsApi -> ((ComplicationsApi) IComplicationsApi).getApiVersion());
   }
   
   /**
    * Maps a service status to a ComplicationsClientResult: 0 and 3 to 6 pass through unchanged,
    * anything else, including 1, 2 and negative values, becomes 1 (UNKNOWN_ERROR). For example a
    * remote 2 yields 1, so UNKNOWN_LISTENER is never produced from a service status.
    */
   static int convertApiStatusToSdkStatus(int statusCode) {
      int result = 1;
      switch (statusCode) {
          case 0: 
             result = 0;
             break;
          case 3:
             result = 3;
             break;
          case 4:
             result = 4;
             break;
          case 5:
             result = 5;
             break;
          case 6:
             result = 6;
             break;
          default:
             break;
      }
      return result;
   }
   
   private static ComplicationApiDataSenderV2Impl createApiDataSenderV2(
      ComplicationClientDataSenderV2 dataSender) {
      return new ComplicationApiDataSenderV2Impl(dataSender);
   }

   /**
    * Builds a one-shot binder callback that completes resultFuture with the normalised status when
    * the service reports completion.
    */
   private ComplicationOperationCallback createComplicationOperationCallback(
      SettableFuture resultFuture) {
      return new ComplicationOperationCallback$Stub() {

         @Override
            public void onCompleted(int statusCode) {
            resultFuture.set(convertApiStatusToSdkStatus(statusCode));
         }
      };
   }
   
   /**
    * Builds an immutable map from data source id to provider component; buildOrThrow throws
    * IllegalArgumentException if two providers share an id, so duplicates are rejected rather than
    * one being kept.
    */
   static ImmutableMap transformSystemProviderListToMap(List systemProviderList) {
      ImmutableMap.Builder builder = new ImmutableMap.Builder();
      for (Iterator iter = systemProviderList.iterator(); iter.hasNext(); ) {
         SystemComplicationProvider provider = (SystemComplicationProvider)iter.next();
         builder.put(provider.getDataSourceId(), provider.getComponentName());
      }
      
      return builder.buildOrThrow();
   }

   /**
    * Keys each config by its watch face slot id; the list size is only the initial capacity, and a
    * repeated slot id keeps the last mapping.
    */
   static SparseArray transformListToSparseArray(List list) {
      SparseArray result = new SparseArray(list.size());
      for (Iterator iter = list.iterator(); iter.hasNext(); ) {
         ComplicationConfigMapping mapping = (ComplicationConfigMapping)iter.next();
         result.put(mapping.getWatchFaceSlotId(), mapping.getComplicationConfig());
      }
      return result;
   }

   
   @Override
      public ListenableFuture getComplicationConfig(final ComponentName watchFace, final int slotId, 
         final int complicationType) {
      // Only R and later are supported; on older releases the call throws at once instead of
      // returning a failed future.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         return execute((api, resultFuture) -> {
               // The future completes only when the service calls back with the config.
               ComplicationConfigCallback callback = new ComplicationConfigCallback$Stub() {
                     @Override
                       public void onComplicationConfigAvailable(ComplicationConfig config) {
                        resultFuture.set(config);
                     }
                  };
               ((ComplicationsApi) api).getComplicationConfig(watchFace, 
                 slotId, complicationType, callback);
            });
      } else {
         throw new UnsupportedOperationException(
            "ComplicationsClient#getComplicationConfig is unsupported before R.");
      }
   }

   /**
    * Resolves to a SparseArray of ComplicationConfig keyed by slot id, built from the mappings the
    * service returns.
    */
   @Override
      public ListenableFuture getComplicationConfigs(final ComponentName watchFace, final int... slots) {
      return execute((api, resultFuture) -> {
            ((ComplicationsApi) api).getComplicationConfigs(watchFace, slots, new ComplicationConfigsCallback$Stub() {
                  @Override
                    public void onComplicationConfigsAvailable(List mappings) {
                     resultFuture.set(transformListToSparseArray(mappings));
                  }
               });
         });
   }

   
   
   /**
    * Synchronous remote call; the returned list is copied into an ImmutableList before the future
    * completes.
    */
   @Override
      public ListenableFuture getComplicationProviderApps(final int[] types) {
      return execute(api -> {
            return ImmutableList.copyOf(((ComplicationsApi) api).getComplicationProviderApps(types));
         });
   }

   /**
    * Constant version of this client's API, answered locally without contacting the service.
    */
   @Override
      public int getLocalApiVersion() {
      return 1;
   }

   
   @Override
      public ListenableFuture getPreviewComplicationDataV2(ComponentName component, int complicationType) {
      return execute((api, resultFuture) -> {

            // Create the complication data callback
            ComplicationDataCallbackV2 callback = (ComplicationDataCallbackV2)new ComplicationDataCallbackV2$Stub() {
                  public void onComplicationDataReceived(ComponentName componentName, int requestedType, ComplicationDataWrapper wrapper) {
                     resultFuture.set(wrapper);
                  }
                  
                  // The service reports failure through this method; the future fails with
                  // IllegalArgumentException whose message carries the reason and requested type,
                  // so callers see it as an exception on get.
                  public void onFailure(ComponentName componentName, int requestedType, String message) {
                     LogUtil.warn("DefaultComplicationsClient", "Failed to get preview data: ".concat(String.valueOf(message)));
                     resultFuture.setException(new IllegalArgumentException("Failed to get preview data: "+message+" with requested type:"+requestedType));
                  }
               };
            
            ((ComplicationsApi) api).requestPreviewComplicationDataV2(component, complicationType, callback);
         });
   }

   
   @Override
      public ListenableFuture getRemoteApiVersion() {
      return execute(api -> {
            return ((ComplicationsApi) api).getApiVersion();
         });
   }

   @Override
      public ListenableFuture getSystemProviderComponent(final int integerId) {
      return execute(api -> {
            return ((ComplicationsApi) api).getSystemProviderComponent(integerId);
         });
   }

   
   @Override
      public ListenableFuture getSystemProviders() {
      return execute(api -> {
            return transformSystemProviderListToMap(((ComplicationsApi) api).getSystemComplicationProviders());
         });
   }

   /**
    * Completes asynchronously through the operation callback with the normalised status the
    * service reports for the migration.
    */
   @Override
      public ListenableFuture migrateToNewSystemComplicationProvider(
      final ComponentName oldComplicationProvider, final ComponentName newComplicationProvider) {
      return execute((api, resultFuture) -> {
            ((ComplicationsApi) api).migrateToNewSystemComplicationProvider(oldComplicationProvider, 
               newComplicationProvider, createComplicationOperationCallback(
                  resultFuture));
         });
   }

   @Override
      public ListenableFuture retrieveSystemComplicationHostedData(int complicationId) {
      return execute(api -> {
            return ((ComplicationsApi) api).retrieveSystemComplicationHostedData(complicationId);
         });
   }


   @Override
      public ListenableFuture sendUnsentComplicationData() {
      // The service returns the status synchronously, so it is normalised directly inside the
      // lambda.
      return execute(api -> {
            return convertApiStatusToSdkStatus(((ComplicationsApi) api).sendUnsentComplicationData());
         });
   }

   @Override
      public ListenableFuture setActiveComplications(boolean active, ComponentName watchFaceComponent, int slotsToActivate[]) {
      return execute(api -> {
            return convertApiStatusToSdkStatus(((ComplicationsApi) api).setActiveComplications(active, watchFaceComponent, slotsToActivate));
         });
   }


   @Override
      public ListenableFuture setDataSender(final ComplicationClientDataSenderV2 dataSender) {
      // The wrapper is stored in apiDataSenderV2 before registration so a later unsetDataSender
      // can find and detach it.
      ComplicationApiDataSenderV2Impl dataSenderImpl = apiDataSenderV2 = createApiDataSenderV2(dataSender);
      return registerListener(SET_DATA_SENDER_LISTENER_KEY, api -> {
            return convertApiStatusToSdkStatus(((ComplicationsApi) api).setDataSenderV2(dataSenderImpl));
         });
   }

   
   @Override
      public ListenableFuture setDefaultComplicationProviderWithFallbacks(final ComponentName provider, 
      final int slotId, final List fallbacks, final int type) {
      return execute(api -> {
            return convertApiStatusToSdkStatus(((ComplicationsApi) api).setDefaultComplicationProviderWithFallbacks(provider, slotId, fallbacks, type));
         });
   }

   @Override
      public ListenableFuture unsetDataSender() {
      ComplicationApiDataSenderV2Impl localDataSender;
      // Read and cleared together before unregistering, so a second call to unsetDataSender
      // takes the UNKNOWN_LISTENER path.
      synchronized (this) {
         localDataSender = apiDataSenderV2;
         apiDataSenderV2 = null;
      }
      // With no stored wrapper (never set, or already unset) the call completes at once with
      // UNKNOWN_LISTENER and never contacts the service.
      if(localDataSender == null) {
         LogUtil.warn(TAG, "Failed to unset an invalid data sender.");
         return CommonUtils.immediateFuture(ComplicationsClientResult.UNKNOWN_LISTENER);
      }
      Preconditions.checkNotNull(localDataSender);
      // Detaching the wrapper first means any data the service still delivers is logged and
      // answered false, even before unregistration completes.
      localDataSender.unsetSysUiDataSender();

      // Unregisters under the same key used by setDataSender; the future resolves to the
      // normalised status from unsetDataSenderV2.
      final ListenableFuture unregistedListenerFuture = 
         unregisterListener(SET_DATA_SENDER_LISTENER_KEY, api -> {
               return convertApiStatusToSdkStatus(((ComplicationsApi) api).unsetDataSenderV2());
            });

      return unregistedListenerFuture;
   }

   /**
    * As with the other synchronous calls, the status the service returns is narrowed by
    * convertApiStatusToSdkStatus before the future completes.
    */
   @Override
      public ListenableFuture updateComplicationConfig(final ComponentName watchFace, 
         final int slotId, final ComponentName provider, final int type, final boolean fallbackEnabled) {
      return execute(api -> {
            return convertApiStatusToSdkStatus(((ComplicationsApi) api).updateComplicationConfig(watchFace, slotId, provider, type, fallbackEnabled));
         });
   }
}
