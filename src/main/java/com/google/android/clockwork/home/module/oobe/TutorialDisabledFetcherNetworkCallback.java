package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.JsonRequest;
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
      BasicNetwork baseHttpStack = new BasicNetwork(new BaseHttpStack((byte) 0));
      File volley = new File(context.getCacheDir(), "volley");
      // Setup the network to use the newly created cache
      RequestQueue queue = new RequestQueue(new Cache(volley, (byte) 0), baseHttpStack, (byte) 0);
      // Stop any running dispatchers, then start the cache and network dispatchers
      queue.stop();
      queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache,
          queue.mDelivery);
      queue.mCacheDispatcher.start();
      for (int i = 0; i < queue.mDispatchers.length; i++) {
        NetworkDispatcher dispatcher = new NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache,
            queue.mDelivery);
        queue.mDispatchers[i] = dispatcher;
        dispatcher.start();
      }

      Response.Listener callback = new Response.Listener(fetcher, queue);

      // Make the request
      Request jsonRequest;
      String baseUrl = TutorialDisabledFetcher.useDebugUrl
          ? TutorialDisabledFetcher.SYS_UI_3_JSON_DEBUG
          : TutorialDisabledFetcher.SYS_UI_3_JSON;
      CalendarFilter.logD(TutorialDisabledFetcher.TAG, "Download json file: %s", baseUrl);
      jsonRequest = new JsonRequest(baseUrl, callback, callback, (byte) 0);
      RetryPolicy retryPolicy = new RetryPolicy(10000, 3);
      jsonRequest.mRetryPolicy = retryPolicy;
      queue.add(jsonRequest);
      connectivityManager.unregisterNetworkCallback(this);
      fetcher.context.unregisterReceiver(TutorialDisabledFetcher.debugUrlReceiver);
  }
}
