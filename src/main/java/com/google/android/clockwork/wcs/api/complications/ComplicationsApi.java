/*
 * Declares the calls both Binder sides agree on: the Proxy marshals each one under a transaction
 * code and the Stub decodes and forwards it to an implementation. Most calls return an int, and
 * several take a callback binder through which results arrive later.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface for the Complications API.
 */
public interface ComplicationsApi extends IInterface {
  static final int API_VERSION = 1;

  ComponentName getSystemProviderComponent(int systemProviderId) throws RemoteException;
  Bundle retrieveSystemComplicationHostedData(int systemProviderId) throws RemoteException;
  List getSystemComplicationProviders() throws RemoteException;
  /**
   * The one void call; it is sent one-way, so its outcome can arrive only through the callback.
   */
  void migrateToNewSystemComplicationProvider(ComponentName oldProvider, ComponentName newProvider, ComplicationOperationCallback callback) throws RemoteException;
  int getApiVersion() throws RemoteException;
  int getComplicationConfig(ComponentName watchFace, int complicationId, int complicationType, ComplicationConfigCallback callback) throws RemoteException;
  int getComplicationConfigs(ComponentName watchFace, int[] complicationIds, ComplicationConfigsCallback callback) throws RemoteException;
  int requestPreviewComplicationDataV2(ComponentName provider, int complicationType, ComplicationDataCallbackV2 callback) throws RemoteException;
  int sendUnsentComplicationData() throws RemoteException;
  int setActiveComplications(boolean active, ComponentName watchFace, int[] complicationIds) throws RemoteException;
  int setDataSenderV2(ComplicationApiDataSenderV2 dataSender) throws RemoteException;
  /**
   * fallbackProviders must hold ComponentName values, since the Stub rebuilds the list with
   * ComponentName.CREATOR.
   */
  int setDefaultComplicationProviderWithFallbacks(ComponentName watchFace, int complicationId, List fallbackProviders, int systemProviderId) throws RemoteException;
  int unsetDataSenderV2() throws RemoteException;
  int updateComplicationConfig(ComponentName watchFace, int complicationId, ComponentName provider, int complicationType, boolean enabled) throws RemoteException;
  /**
   * The returned list must hold ProviderApp values, because both sides encode it with
   * ProviderApp.CREATOR.
   */
  List getComplicationProviderApps(int[] complicationTypes) throws RemoteException;
}
