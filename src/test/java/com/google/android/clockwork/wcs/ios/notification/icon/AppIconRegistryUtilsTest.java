/*
 * Passes a search result with no app info to rewriteIconUrlAsSecure. The method must return null
 * and log a single failure counter through a DefaultWcsLogger wrapping a recording logger. The
 * counter is matched by qualified name against WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE.
 */
package com.google.android.clockwork.wcs.ios.notification.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.home.ios.notification.IosAppLookupApiClient$SearchResult;
import com.google.android.clockwork.home.module.wetmode.WetModeReceiverTest;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class AppIconRegistryUtilsTest {
  @Test
  public void searchResultWithoutAppInfoCountsAFailedRewrite() {
    // The wet mode test's logger records each counter it is given.
    WetModeReceiverTest events = new WetModeReceiverTest();
    assertNull(AppIconRegistryUtils.rewriteIconUrlAsSecure(
        new IosAppLookupApiClient$SearchResult(), new DefaultWcsLogger(events.logger)));
    // Exactly one entry means the failure is counted once and nothing else is logged on this path.
    assertEquals(1, events.counted.size());
    // Comparing qualified names rather than objects matches the counter by identity of name alone.
    assertEquals(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE.getQualifiedName(),
        ((ClearcutCounter) events.counted.get(0)).getQualifiedName());
  }
}
