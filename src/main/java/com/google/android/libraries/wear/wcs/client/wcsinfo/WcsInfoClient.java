package com.google.android.libraries.wear.wcs.client.wcsinfo;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;


/** Interface for interacting with the WCS info service */
public interface WcsInfoClient {

  /** The identity of this client. */
  String ID = "WcsInfoClient";

  /** Returns WCS info version of client. */
  int getLocalApiVersion();

  /** Returns WCS info of client. */
  WcsInfo getLocalWcsInfo();

  /** Returns the WCS info api version of the remote service. */
  ListenableFuture getRemoteApiVersion();

  /** Returns the WCS info of the remote service. */
  ListenableFuture getRemoteWcsInfo();
}
