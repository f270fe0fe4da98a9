/*
 * Checks that GserviceStreamGroupingRuleLoader, for the HELIUM theme, takes its
 * packages-grouped-by-group-key set from a Gservices value. The device sets a package-manager
 * system feature, and Gservices values come from an in-memory provider registered under the
 * gservices authority. FeatureManager is initialised before the loader is built.
 */
package com.google.android.clockwork.wcs.notification.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.google.android.clockwork.home.updates.HomeUpdateNotifServiceTest;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.common.collect.ImmutableSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class GserviceStreamGroupingRuleLoaderTest {
  @Test
  public void localEditionHeliumDeviceKeepsTheFlagsPackages() {
    Application application = RuntimeEnvironment.getApplication();
    // The system feature is set before Gservices and FeatureManager are initialised.
    shadowOf(application.getPackageManager()).setSystemFeature("cn.google", true);
    WcsApplication.initGservices(application);
    HomeUpdateNotifServiceTest.GservicesSettings gservices =
        new HomeUpdateNotifServiceTest.GservicesSettings();
    // The value holds this app's package with a min_version_code:0 token, then two packages, the
    // second with a leading space; the expected set holds only a and b, trimmed.
    gservices.values.put("cw:le_helium_stream_packages_grouped_by_group_key",
        application.getPackageName() + ";min_version_code:0;com.example.a; com.example.b");
    ShadowContentResolver.registerProviderInternal("com.google.android.gsf.gservices", gservices);
    FeatureManager featureManager = new FeatureManager();
    featureManager.initialize(application);

    GserviceStreamGroupingRuleLoader loader =
        new GserviceStreamGroupingRuleLoader(application, featureManager, StreamTheme.HELIUM);
    // The assertion reads the loader's field directly, once the constructor has run.
    assertEquals(ImmutableSet.of("com.example.a", "com.example.b"), loader.packagesGroupedByGroupKey);
  }
}
