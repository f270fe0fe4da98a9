/*
 * Static entry point that hands out WCS client objects, each built from a fresh configuration
 * object and the ConnectionManager obtained from Instances.MANAGER_INSTANCE. Nine clients come
 * from SingletonProvider fields whose factory lambdas take a Context, and each getter casts the
 * provider's Object result to the client interface. Media control and tiles go through lazy
 * suppliers instead, because their getters also take a ListeningExecutorService from the caller.
 * Every client here is built on that one shared manager, so bindToSelfForTesting, which sets a
 * flag on it, reaches all of them.
 */
package com.google.android.libraries.wear.wcs;

import android.content.Context;

import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.wcs.baseclient.Instances;
import com.google.android.libraries.wear.wcs.client.companion.CompanionConnectionStatusClient;
import com.google.android.libraries.wear.wcs.client.companion.CompanionConnectionStatusClientConfiguration;
import com.google.android.libraries.wear.wcs.client.companion.CompanionRemoteActionClient;
import com.google.android.libraries.wear.wcs.client.companion.CompanionRemoteActionClientConfiguration;
import com.google.android.libraries.wear.wcs.client.companion.DefaultCompanionConnectionStatusClient;
import com.google.android.libraries.wear.wcs.client.companion.DefaultCompanionRemoteActionClient;
import com.google.android.libraries.wear.wcs.client.complications.ComplicationsClient;
import com.google.android.libraries.wear.wcs.client.complications.ComplicationsClientConfiguration;
import com.google.android.libraries.wear.wcs.client.complications.DefaultComplicationsClient;
import com.google.android.libraries.wear.wcs.client.hun.DefaultHeadsUpNotificationClient;
import com.google.android.libraries.wear.wcs.client.hun.HeadsUpNotificationClient;
import com.google.android.libraries.wear.wcs.client.hun.HeadsUpNotificationClientConfiguration;
import com.google.android.libraries.wear.wcs.client.media.LazyMediaControlClientSupplier;
import com.google.android.libraries.wear.wcs.client.media.MediaControlClient;
import com.google.android.libraries.wear.wcs.client.media.MediaControlClientConfiguration;
import com.google.android.libraries.wear.wcs.client.notification.DefaultNotificationClient;
import com.google.android.libraries.wear.wcs.client.notification.NotificationClient;
import com.google.android.libraries.wear.wcs.client.notification.NotificationClientConfiguration;
import com.google.android.libraries.wear.wcs.client.ongoingactivity.DefaultOngoingActivityClient;
import com.google.android.libraries.wear.wcs.client.ongoingactivity.OngoingActivityClient;
import com.google.android.libraries.wear.wcs.client.ongoingactivity.OngoingActivityClientConfiguration;
import com.google.android.libraries.wear.wcs.client.tiles.LazyTilesClientSupplier;
import com.google.android.libraries.wear.wcs.client.tiles.TilesClient;
import com.google.android.libraries.wear.wcs.client.tiles.TilesClientConfiguration;
import com.google.android.libraries.wear.wcs.client.watchface.DefaultWcsWatchFaceEditingClient;
import com.google.android.libraries.wear.wcs.client.watchface.WcsWatchFaceEditingClient;
import com.google.android.libraries.wear.wcs.client.watchface.WcsWatchFaceEditingClientConfiguration;
import com.google.android.libraries.wear.wcs.client.watchfacepicker.DefaultWatchFacePickerClient;
import com.google.android.libraries.wear.wcs.client.watchfacepicker.WatchFaceClientConfiguration;
import com.google.android.libraries.wear.wcs.client.watchfacepicker.WatchFacePickerClient;
import com.google.android.libraries.wear.wcs.client.wcsinfo.DefaultWcsInfoClient;
import com.google.android.libraries.wear.wcs.client.wcsinfo.WcsInfoClient;
import com.google.android.libraries.wear.wcs.client.wcsinfo.WcsInfoClientConfiguration;

import unnamed.SingletonProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Main class for communicating with the WCS platform. */
public final class WcsSdk {

  /**
   * The factory pairs a new WatchFaceClientConfiguration with the connection manager looked up
   * through the same context it receives. The second argument is a literal label, while several
   * other providers use the client interface's simple name.
   */
  private static final SingletonProvider WATCH_FACE_PICKER_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultWatchFacePickerClient(
                  new WatchFaceClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          "WatchFaceClient");

  /**
   * Built the same way as the picker client. Its getter also passes the application context, so
   * the factory sees that context when it runs.
   */
  private static final SingletonProvider WATCH_FACE_EDITING_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultWcsWatchFaceEditingClient(
                  new WcsWatchFaceEditingClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          "WatchFaceEditingClient");

  /**
   * The label comes from ComplicationsClient.class.getSimpleName(), so renaming that interface
   * changes the provider's name string.
   */
  private static final SingletonProvider COMPLICATIONS_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultComplicationsClient(
                  new ComplicationsClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          ComplicationsClient.class.getSimpleName());

  /**
   * Media control needs a caller-supplied ListeningExecutorService, so it is built by a supplier at call time
   * rather than by a context-only factory.
   */
  private static final LazyMediaControlClientSupplier MEDIA_CONTROL_CLIENT_INSTANCE =
      new LazyMediaControlClientSupplier();

  /**
   * Built on the shared connection manager like the others, but getNotificationClient passes the
   * caller's context unchanged rather than the application context.
   */
  private static final SingletonProvider NOTIFICATION_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultNotificationClient(
                  new NotificationClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          NotificationClient.class.getSimpleName());
  /**
   * As with notifications, this factory receives whatever context the getter was given.
   */
  private static final SingletonProvider ONGOING_ACTIVITY_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultOngoingActivityClient(
                  new OngoingActivityClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          OngoingActivityClient.class.getSimpleName());
  /**
   * Uses the literal label "HunClient" instead of the interface's simple name.
   */
  private static final SingletonProvider HUN_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultHeadsUpNotificationClient(
                  new HeadsUpNotificationClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          "HunClient");

  /**
   * Gets its own configuration object but shares the connection manager with every other client
   * here.
   */
  private static final SingletonProvider COMPANION_CONNECTION_STATUS_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultCompanionConnectionStatusClient(
                  new CompanionConnectionStatusClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          CompanionConnectionStatusClient.class.getSimpleName());

  /**
   * Configuration and manager are wired the same way as for the connection-status client.
   */
  private static final SingletonProvider COMPANION_REMOTE_ACTION_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultCompanionRemoteActionClient(
                  new CompanionRemoteActionClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          CompanionRemoteActionClient.class.getSimpleName());

  /**
   * getWcsInfoClient supplies the application context, matching the watch-face and complications
   * getters.
   */
  private static final SingletonProvider WCS_INFO_CLIENT_INSTANCE =
      new SingletonProvider(
          context ->
              new DefaultWcsInfoClient(
                  new WcsInfoClientConfiguration(),
                  (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)),
          WcsInfoClient.class.getSimpleName());

  /**
   * Like media control, tiles take a ListeningExecutorService per call, so a supplier builds the client
   * instead of a SingletonProvider.
   */
  private static final LazyTilesClientSupplier TILES_CLIENT_INSTANCE =
      new LazyTilesClientSupplier();

  /**
   * All access goes through the static getters, so no WcsSdk object is ever created.
   */
  private WcsSdk() {}

  /**
   * Binds all the local clients returned by this SDK to self rather than the remote WCS app.
   */
  public static void bindToSelfForTesting(Context context, boolean bindToSelf) {
    ((ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context)).setBindToSelf(bindToSelf);
  }

  /** Returns a singleton {@link CompanionConnectionStatusClient} instance. */
  public static CompanionConnectionStatusClient getCompanionConnectionStatusClient(Context context) {
    // The cast is needed because getInstance returns Object; a factory building a different type
    // would fail here with ClassCastException.
    return (CompanionConnectionStatusClient) COMPANION_CONNECTION_STATUS_CLIENT_INSTANCE.getInstance(context);
  }

  /** Returns a singleton {@link CompanionRemoteActionClient} instance. */
  public static CompanionRemoteActionClient getCompanionRemoteActionClient(Context context) {
    // The caller's context is handed on as is, so the factory's manager lookup uses that context
    // directly.
    return (CompanionRemoteActionClient) COMPANION_REMOTE_ACTION_CLIENT_INSTANCE.getInstance(context);
  }

  /** Returns a singleton {@link ComplicationsClient} instance, scoped to the application. */
  public static ComplicationsClient getComplicationsClient(Context context) {
    // Converting to the application context first ties the client, and the manager lookup inside
    // its factory, to the application rather than to a short-lived Activity or Service passed in.
    return (ComplicationsClient) COMPLICATIONS_CLIENT_INSTANCE.getInstance(context.getApplicationContext());
  }

  /** Returns a singleton {@link HeadsUpNotificationClient} instance. */
  public static HeadsUpNotificationClient getHeadsUpNotificationClient(Context context) {
    return (HeadsUpNotificationClient) HUN_CLIENT_INSTANCE.getInstance(context);
  }

  /** Returns a singleton {@link MediaControlClient} instance with the given {@link ListeningExecutorService}. */
  public static MediaControlClient getMediaControlClient(Context context, ListeningExecutorService executor) {
    // A new MediaControlClientConfiguration and a manager lookup are evaluated on every call
    // before the supplier's get runs. The executor is forwarded with them, and the result is
    // whatever that get returns.
    return MEDIA_CONTROL_CLIENT_INSTANCE.get(
        new MediaControlClientConfiguration(), (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context), executor);
  }

  /** Returns a singleton {@link NotificationClient} instance. */
  public static NotificationClient getNotificationClient(Context context) {
    return (NotificationClient) NOTIFICATION_CLIENT_INSTANCE.getInstance(context);
  }

  /** Returns a singleton {@link OngoingActivityClient} instance. */
  public static OngoingActivityClient getOngoingActivityClient(Context context) {
    return (OngoingActivityClient) ONGOING_ACTIVITY_CLIENT_INSTANCE.getInstance(context);
  }

  /** Returns a singleton {@link TilesClient} instance with the given {@link ListeningExecutorService}. */
  public static TilesClient getTilesClient(Context context, ListeningExecutorService taskExecutor) {
    // Same shape as getMediaControlClient: configuration and manager are evaluated on each call
    // and handed with taskExecutor to the tiles supplier.
    return TILES_CLIENT_INSTANCE.get(
        new TilesClientConfiguration(), (ConnectionManager) Instances.MANAGER_INSTANCE.getInstance(context), taskExecutor);
  }

  /** Returns a singleton {@link WatchFacePickerClient} instance. */
  public static WatchFacePickerClient getWatchFaceClient(Context context) {
    // Uses the application context, as the complications getter does.
    return (WatchFacePickerClient) WATCH_FACE_PICKER_CLIENT_INSTANCE.getInstance(context.getApplicationContext());
  }

  /** Returns a singleton {@link WcsWatchFaceEditingClient} instance. */
  public static WcsWatchFaceEditingClient getWatchFaceEditingClient(Context context) {
    return (WcsWatchFaceEditingClient) WATCH_FACE_EDITING_CLIENT_INSTANCE.getInstance(context.getApplicationContext());
  }

  /** Returns a singleton {@link WcsInfoClient} instance. */
  public static WcsInfoClient getWcsInfoClient(Context context) {
    // With this getter, all four of the complications, picker, editing and info getters give their
    // providers the application context, whatever the caller passed.
    return (WcsInfoClient) WCS_INFO_CLIENT_INSTANCE.getInstance(context.getApplicationContext());
  }
}
