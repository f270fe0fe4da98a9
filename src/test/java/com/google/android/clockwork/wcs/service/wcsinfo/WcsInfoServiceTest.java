/*
 * Resolves the info bind action to a service in the app's own package, then builds that service,
 * binds it and reads the reported API versions through a proxy on the returned binder. The resolve
 * step covers the manifest route and the proxy step covers the call across the binder.
 */
package com.google.android.clockwork.wcs.service.wcsinfo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi$Stub$Proxy;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A client's bind by the core services info action reaches the info service, whose binder
 * (handed in by the core services' component) reports each API's version across the binder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class WcsInfoServiceTest {
  @Test
  public void bindByActionReportsApiVersions() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent("com.google.android.wearable.app.BIND_WCSINFO_SERVICE")
        .setPackage(app.getPackageName());
    // setPackage limits resolution to this app, so the assertion below fails if the action isn't
    // declared here.
    ResolveInfo handler = app.getPackageManager().resolveService(bind, 0);
    assertEquals(WcsInfoService.class.getName(), handler.serviceInfo.name);

    WcsInfoService service = Robolectric.buildService(WcsInfoService.class, bind).create().get();
    // The same intent used for resolving is passed to onBind.
    IBinder binder = service.onBind(bind);
    // Wrapping the binder in the proxy sends the call through the binder interface rather than
    // calling the service object directly.
    WcsInfo info = new WcsInfoApi$Stub$Proxy(binder).getWcsInfo();

    // The watch face picker API reports version 2, and the other two report 1.
    assertEquals(1, info.getWcsInfoApiVersion());
    assertEquals(1, info.getTilesApiVersion());
    assertEquals(2, info.getWatchFacePickerApiVersion());
  }
}
