/*
 * Talks to the WCS info service through the IPC client base class. The constructor gives the base
 * class a converter from a binder to WcsInfoApi, plus a call that asks the service for its API
 * version. The two remote getters run calls on the bound service through execute, and each returns
 * a future. The local getters answer without any IPC: a fixed version of 1, and info built by
 * WcsInfoUtil.
 */
package com.google.android.libraries.wear.wcs.client.wcsinfo;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi;
import com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi$Stub;
import com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoUtil;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;


/**
 * Default {@link WcsInfoClient} implementation.
 *
 * <p>This is a utility Client to provide the WCS information of the device in which this binary is
 * running.
 */
public final class DefaultWcsInfoClient extends Client implements WcsInfoClient {

  public DefaultWcsInfoClient(ClientConfiguration configuration, ConnectionManager connectionManager) {
    super(
        configuration,
        connectionManager,
        WcsInfoApi$Stub::asInterface,
        service -> ((WcsInfoApi) service).getApiVersion());
  }

  @Override
  public int getLocalApiVersion() {
    // A constant for this side, not read from anywhere; getRemoteApiVersion is the one that asks
    // the bound service.
    return 1;
  }

  @Override
  public WcsInfo getLocalWcsInfo() {
    return WcsInfoUtil.createLocalWcsInfo();
  }

  @Override
  public ListenableFuture getRemoteApiVersion() {
    // The lambda takes the service untyped, so it must cast to WcsInfoApi before making the call.
    return execute(service -> ((WcsInfoApi) service).getApiVersion());
  }

  @Override
  public ListenableFuture getRemoteWcsInfo() {
    return execute(service -> ((WcsInfoApi) service).getWcsInfo());
  }
}
