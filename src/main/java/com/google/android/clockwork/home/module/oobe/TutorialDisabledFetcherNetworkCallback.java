/*
 * When a network becomes available, builds a new Volley request queue backed by a disk cache in
 * the app cache directory. It picks the debug or normal JSON URL from the fetcher's static flag
 * and enqueues one JSON request whose success and error results both go to the same listener. It
 * then unregisters itself and the fetcher's debug receiver, so each registration yields one fetch
 * and later debug broadcasts no longer change the URL.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.clockwork.calendar.CalendarFilter;

import java.io.File;

/**
 * Triggers the actual tutorial disable json fetch
 * after {@link TutorialDisabledFetcherNetworkCallback#onAvailable} is called.
 */
public final class TutorialDisabledFetcherNetworkCallback extends ConnectivityManager.NetworkCallback {

  private final TutorialDisabledFetcher fetcher;
  private final ConnectivityManager connectivityManager;

  public TutorialDisabledFetcherNetworkCallback(TutorialDisabledFetcher fetcher, ConnectivityManager connectivityManager) {
    this.fetcher = fetcher;
    this.connectivityManager = connectivityManager;
  }

  @Override
  public final void onAvailable(Network network) {
    Context context = fetcher.context;
      BasicNetwork baseHttpStack = new BasicNetwork(new HurlStack());
      // The cache sits in a "volley" subdirectory of the app's cache directory.
      File volley = new File(context.getCacheDir(), "volley");
      // Setup the network to use the newly created cache
      RequestQueue queue = new RequestQueue(new DiskBasedCache(volley), baseHttpStack);
      // Stop any running dispatchers, then start the cache and network dispatchers
      queue.start();

      // One listener object, given the fetcher and the queue, is passed below as both the success
      // and the error listener.
      Response.Listener callback = new Response.Listener(fetcher, queue);

      // Make the request
      Request jsonRequest;
      // The flag is read only now, so a debug broadcast that arrived before the network came up
      // still takes effect.
      String baseUrl = TutorialDisabledFetcher.useDebugUrl
          ? TutorialDisabledFetcher.SYS_UI_3_JSON_DEBUG
          : TutorialDisabledFetcher.SYS_UI_3_JSON;
      CalendarFilter.logD(TutorialDisabledFetcher.TAG, "Download json file: %s", baseUrl);
      jsonRequest = new JsonObjectRequest(baseUrl, callback, callback);
      // Starts with a 10000 ms timeout and allows up to 3 retries; the default backoff multiplier
      // lengthens the timeout on each retry.
      RetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
      jsonRequest.setRetryPolicy(retryPolicy);
      queue.add(jsonRequest);
      // Unregistering after the request is enqueued stops later availability callbacks from
      // starting duplicate fetches.
      connectivityManager.unregisterNetworkCallback(this);
      fetcher.context.unregisterReceiver(TutorialDisabledFetcher.debugUrlReceiver);
  }
}
