/*
 * Checks that the bound picker service lists, from the watch-face services the package manager
 * returns, only those with a preview entry and without the hidden category. A helper builds a
 * resolve entry for one service in a fixed example package. The test registers three such entries
 * against the enumerate intent and binds the service. It then narrows the returned list to that
 * package, so the app's own faces don't change the count.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.clockwork.common.watchfaces.WatchFaceConstants;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFacePickerApi$Stub;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The picker API lists the installed watch faces that have a preview, leaving out hidden ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class WatchFacePickerServiceTest {
  /**
   * Builds a resolve entry whose service and application share one package, so the ComponentName
   * built from it matches the one asserted below. The label goes on both the service and the
   * resolve entry, and metaData may be an empty Bundle.
   */
  private static ResolveInfo watchFace(String className, String label, Bundle metaData) {
    ServiceInfo service = new ServiceInfo();
    service.packageName = "com.example.faces";
    service.name = className;
    service.nonLocalizedLabel = label;
    service.metaData = metaData;
    service.applicationInfo = new ApplicationInfo();
    service.applicationInfo.packageName = service.packageName;
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = service;
    info.nonLocalizedLabel = label;
    return info;
  }

  @Test
  public void listsWatchFacesWithPreviewExceptHidden() throws Exception {
    WatchFacePickerService service =
        Robolectric.buildService(WatchFacePickerService.class).create().get();
    // Three faces cover the cases: one with only a preview, one with a preview and the hidden
    // category value, and one with no metadata keys at all.
    Bundle analog = new Bundle();
    analog.putInt("com.google.android.wearable.watchface.preview", 0x7f080001);
    Bundle hidden = new Bundle();
    hidden.putInt("com.google.android.wearable.watchface.preview", 0x7f080002);
    hidden.putString("com.google.android.wearable.watchface.category", "hidden_category_meta");
    Bundle noPreview = new Bundle();
    Intent enumerate = WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT;
    // All three entries are added to the same enumerate intent, so a single query returns them
    // alongside any face the app itself declares.
    shadowOf(service.getPackageManager())
        .addResolveInfoForIntent(enumerate, watchFace("com.example.faces.Analog", "Analog", analog));
    shadowOf(service.getPackageManager())
        .addResolveInfoForIntent(enumerate, watchFace("com.example.faces.Secret", "Secret", hidden));
    shadowOf(service.getPackageManager())
        .addResolveInfoForIntent(enumerate, watchFace("com.example.faces.Bare", "Bare", noPreview));

    // The binder from onBind is wrapped as the API interface, so the call goes through the stub as
    // a client's would.
    WatchFacePickerApi api = WatchFacePickerApi$Stub.asInterface(service.onBind(new Intent()));
    // The app's own default face (DefaultWatchFace, declared with a preview) is listed too.
    List<?> faces = ((List<?>) api.getAllWatchFaces()).stream()
        .filter(f -> ((WatchFaceInfo) f).getComponent().getPackageName().equals("com.example.faces"))
        .collect(Collectors.toList());

    // Only the preview-only face is left, because the hidden face and the face without a preview
    // are both dropped.
    assertEquals(1, faces.size());
    WatchFaceInfo face = (WatchFaceInfo) faces.get(0);
    assertEquals(new ComponentName("com.example.faces", "com.example.faces.Analog"), face.getComponent());
    // The name comes from the label given to the helper.
    assertEquals("Analog", face.getName());
  }
}
