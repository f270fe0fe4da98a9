/*
 * Builds a watch face package in the shadow package manager: a face listed by the enumerate intent
 * with preview metadata, a fallback face, and a control service. Binding to that control service
 * is answered by an in-test IWatchFaceControlService stub. A favorite is added through
 * WatchFacePickerService and its id read from the favorite order. WcsWatchFaceEditingService then
 * starts a session on that favorite, ends it with the session token, refuses a second end, and
 * fails a start on an unknown favorite. All asynchronous results go into one queue that next()
 * reads while idling the main looper.
 */
package com.google.android.clockwork.wcs.service.watchface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import androidx.wear.watchface.control.IHeadlessWatchFace;
import androidx.wear.watchface.control.IHeadlessWatchFace$Stub$Proxy;
import androidx.wear.watchface.control.IInteractiveWatchFace$Stub$Proxy;
import androidx.wear.watchface.control.IPendingInteractiveWatchFace;
import androidx.wear.watchface.control.IWatchFaceControlService$Stub;
import androidx.wear.watchface.control.data.DefaultProviderPoliciesParams;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.IdTypeAndDefaultProviderPolicyWireFormat;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.editor.IEditorService;
import com.google.android.clockwork.common.watchfaces.WatchFaceConstants;
import com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener$Stub;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi;
import com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback$Stub;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi$Stub;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.service.watchfacepicker.WatchFacePickerService;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A favorite of a watch face package whose control service answers starts an editing session
 * (the listener gets its token), endSession with that token ends it, and an unknown favorite fails
 * with 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class WcsWatchFaceEditingServiceTest {
  /**
   * Single queue shared by the picker callback and the session listener; next() is its only
   * reader, so events come out in arrival order.
   */
  private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

  /**
   * Minimal ResolveInfo: the package is set on both serviceInfo and applicationInfo, and a fixed
   * label avoids any resource lookup.
   */
  private static ResolveInfo service(ComponentName name, Bundle metaData) {
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = name.getPackageName();
    info.serviceInfo.name = name.getClassName();
    info.serviceInfo.nonLocalizedLabel = "Face";
    info.serviceInfo.metaData = metaData;
    info.serviceInfo.applicationInfo = new ApplicationInfo();
    info.serviceInfo.applicationInfo.packageName = name.getPackageName();
    return info;
  }

  /** The next listener or callback event; the main looper runs meanwhile (service connections). */
  private String next() throws InterruptedException {
    // At most 1000 rounds of 10 ms, about 10 seconds; the looper is idled each round because
    // service connections are delivered on the main thread.
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      String event = events.poll(10, TimeUnit.MILLISECONDS);
      if (event != null) {
        return event;
      }
    }
    // Fails the test instead of hanging when no event arrives in time.
    throw new AssertionError("no event");
  }

  @Test
  public void favoriteSessionStartsAndEndsWithItsToken() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The watch face package (the host's part): a face with a preview and a control service.
    ComponentName face = new ComponentName("com.example.faces", "com.example.faces.Face");
    ComponentName control = new ComponentName("com.example.faces", "com.example.faces.Control");
    Bundle preview = new Bundle();
    // The same preview bundle is used for the face and the fallback.
    preview.putInt("com.google.android.wearable.watchface.preview", 0x7f080001);
    Intent enumerate = WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT;
    // The face is registered for the bare enumerate intent, so it is listed, and again with its
    // component set, so a lookup of that single face also resolves.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(enumerate, service(face, preview));
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(enumerate).setComponent(face), service(face, preview));
    // The device's fallback watch face, which the active watch face starts on.
    ComponentName fallback =
        new ComponentName("com.android.systemui", "com.android.systemui.wallpapers.ImageWallpaper");
    // The fallback is registered only for an explicit lookup, so it never appears in the plain
    // listing.
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(enumerate).setComponent(fallback), service(fallback, preview));
    Intent controlIntent =
        new Intent("com.google.android.wearable.action.WATCH_FACE_CONTROL").setPackage("com.example.faces");
    // The control service is found by action within the face's package and has no metadata.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(controlIntent, service(control, null));
    // The headless proxy wraps a plain Binder; its only role here is to be a non-null instance for
    // the service to hand on.
    IHeadlessWatchFace headless = new IHeadlessWatchFace$Stub$Proxy(new Binder());
    // Makes bindService with the explicit control intent connect to the stub below instead of a
    // real package.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(controlIntent).setComponent(control), control, new IWatchFaceControlService$Stub() {
          @Override public IEditorService getEditorService() { return null; }
          // The stub reports API version 2 and returns the same headless instance for any
          // parameters.
          @Override public int getApiVersion() { return 2; }
          @Override public void getInteractiveWatchFaceInstance(String id) {}
          @Override public IHeadlessWatchFace createHeadlessWatchFaceInstance(
              HeadlessWatchFaceInstanceParams params) { return headless; }
          @Override public IInteractiveWatchFace$Stub$Proxy getOrCreateInteractiveWatchFace(
              WallpaperInteractiveWatchFaceInstanceParams params, IPendingInteractiveWatchFace pending) {
            return null;
          }
          @Override public IdTypeAndDefaultProviderPolicyWireFormat[] getDefaultProviderPolicies(
              DefaultProviderPoliciesParams params) { return new IdTypeAndDefaultProviderPolicyWireFormat[0]; }
        });

    // The picker service is bound directly with an empty intent.
    WatchFacePickerApi picker = WatchFacePickerApi$Stub.asInterface(
        Robolectric.buildService(WatchFacePickerService.class).create().get().onBind(new Intent()));
    picker.addFavoriteAsync(face, new FavoritesOperationCallback$Stub() {
      @Override public void onCompleted(int status) { events.add("added " + status); }
    });
    // Status 0 from the add callback.
    assertEquals("added 0", next());
    int[] order = picker.getFavoriteOrder();
    // The favorite just added is taken to be the last id in the order.
    int favoriteId = order[order.length - 1];

    WcsWatchFaceEditingApi api = WcsWatchFaceEditingApi$Stub.asInterface(
        Robolectric.buildService(WcsWatchFaceEditingService.class).create().get().onBind(new Intent()));
    WatchFaceEditingSessionApiListener$Stub listener = new WatchFaceEditingSessionApiListener$Stub() {
      @Override public void onSessionStarted(String editSessionId, Bundle config) {
        // The listener reports the session id only when the config carries a
        // HeadlessWatchFaceClient binder; otherwise "no client" would be used as the token below
        // and the end calls would not match.
        events.add(config.getBinder("HeadlessWatchFaceClient") == null ? "no client" : editSessionId);
      }
      @Override public void onSessionStartFailed(int status) { events.add("failed " + status); }
      @Override public void onSessionFinished(String editSessionId, int reason) {
        events.add("finished " + editSessionId + " " + reason);
      }
    };
    // startEditingSession returns 1 straight away; the session id arrives later through the
    // listener.
    assertEquals(1, api.startEditingSession(favoriteId, false, listener));
    String token = next();
    // Edited favorite info for the same favorite id and face, with the instance id derived from
    // the favorite id, empty maps and lists, and a 4 by 4 bitmap icon.
    WatchFaceFavoriteInfo edited = WatchFaceFavoriteInfo.create(favoriteId,
        WatchFaceFavoriteInfo.generateInstanceIdFromFavoriteId(favoriteId), face, ImmutableMap.of(),
        ImmutableList.of(), Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)), 0);
    // Ending with the token returns 1, and the listener then gets finished with reason 0.
    assertEquals(1, api.endSession(token, edited));
    assertEquals("finished " + token + " 0", next());
    // A second end with the same token returns 2, because the session has already been ended.
    assertEquals(2, api.endSession(token, edited));

    // Id favoriteId plus 100 names no favorite; the return value is ignored and the failure
    // arrives through the listener with status 2.
    api.startEditingSession(favoriteId + 100, false, listener);
    assertEquals("failed 2", next());
  }
}
