/*
 * Builds a compact stream in a started launcher with a linear layout manager but no cards, and
 * checks that the navigation listener's next and previous scrolls both complete and report true on
 * the empty stream.
 */
package com.google.android.clockwork.home.compactstream;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Card by card navigation of the compact stream. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.compactnav")
public final class CompactStreamNavigationListenerTest {
  @Test
  public void nextAndPreviousInAStreamWithoutCardsAreHandled() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    CompactStreamLayout stream = new CompactStreamLayout(application);
    // The stream is scrolled through its layout manager, so one is set before navigation.
    stream.setLayoutManager(new LinearLayoutManager(application));
    CompactStreamNavigationListener navigation = new CompactStreamNavigationListener(stream);

    // With no cards there is no next position, yet the call must still return true.
    assertTrue(navigation.smoothScrollToNextPosition());
    assertTrue(navigation.smoothScrollToPreviousPosition());
  }
}
