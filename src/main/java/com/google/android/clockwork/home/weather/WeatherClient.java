/*
 * Starts asynchronous weather requests: getWeatherFuture creates an unset future, queues it to a
 * handler as message 1, and returns it at once, leaving the handler to complete it. The handler
 * reaches this client only through a WeakReference, so queued messages do not keep the client
 * alive.
 */
package com.google.android.clockwork.home.weather;

import android.content.Context;
import android.os.Message;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.clock.Clock;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeatherClient {
    public final WeatherFetcher fetcher;
    private final Clock clock;
    public final FusedLocationProviderClient fusedLocationClient;
    public final Executor backgroundExecutor;
    private final NetworkRequestHandler networkRequestHandler;

    public final ListenableFuture getWeatherFuture() {
        SettableFuture create = SettableFuture.create();
        // The future travels as the message's obj; sendToTarget only enqueues it on the handler,
        // so this method never blocks on the request.
        Message obtainMessage = networkRequestHandler.obtainMessage(1);
        obtainMessage.obj = create;
        obtainMessage.sendToTarget();
        return create;
    }

    WeatherClient(WeatherFetcher fetcher, Clock clock, Context context, Executor backgroundExecutor) {
        this.fetcher = fetcher;
        this.clock = clock;
        this.backgroundExecutor = backgroundExecutor;
        // A weak reference lets the client be collected while messages for this handler are still
        // queued.
        this.networkRequestHandler = new NetworkRequestHandler(new WeakReference<>(this));
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

}
