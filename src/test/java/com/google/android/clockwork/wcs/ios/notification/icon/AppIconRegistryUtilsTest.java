package com.google.android.clockwork.wcs.ios.notification.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.android.clockwork.home.ios.notification.IosAppLookupApiClient$SearchResult;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class AppIconRegistryUtilsTest {
  private final List<String> counted = new ArrayList<>();

  private final CwEventLogger logger =
      new CwEventLogger() {
        @Override public void flushCounters() {}
        @Override public void flushCountersSync() {}
        @Override public boolean isLoggingEnabled() { return true; }
        @Override
        public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
            GeneratedMessageLite.Builder builder) {}
        @Override
        public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
            GeneratedMessageLite.Builder builder, CwClientEvents$ClientEvent$Type event) {}
        @Override public void incrementCounter(ClearcutCounter counter) {
          counted.add(counter.getQualifiedName());
        }
        @Override
        public void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions) {}
        @Override public void incrementCounter(CommonCounter counter) {}
        @Override public void incrementHistogram(HistogramCounter counter, int a, int b) {}
        @Override public CwTimer newTimer(TimerCounter timer) { return () -> {}; }
      };

  @Test
  public void searchResultWithoutAppInfoCountsAFailedRewrite() {
    assertNull(AppIconRegistryUtils.rewriteIconUrlAsSecure(
        new IosAppLookupApiClient$SearchResult(), new DefaultWcsLogger(logger)));
    assertEquals(
        List.of(HomeCounter.WEAR_HOME_IOS_APP_ICON_URL_REWRITE_FAILURE.getQualifiedName()), counted);
  }
}
