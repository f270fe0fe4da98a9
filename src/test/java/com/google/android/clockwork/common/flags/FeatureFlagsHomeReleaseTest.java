package com.google.android.clockwork.common.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which this test does not need. The flags are a
// process singleton: a sandbox of its own gives the test the first read, as a process start does.
@Config(
    application = android.app.Application.class,
    instrumentedPackages = "com.google.android.clockwork.common.flags.starttest")
public class FeatureFlagsHomeReleaseTest {
  @Test
  public void overrideLinesInTheFlagsFileWinOverTheDefaults() throws Exception {
    // Overrides are read only on non-user builds.
    ShadowBuild.setType("userdebug");
    Context context = RuntimeEnvironment.getApplication();
    try (FileWriter writer = new FileWriter(new File(context.getFilesDir(),
        "com.google.android.clockwork.common.flags.CommonFeatureFlags"))) {
      writer.write("TUTORIAL_RANK_AS_INTERRUPTIVE,false\nRANK_CHRONOLOGICALLY,true\n");
    }

    CommonFeatureFlags flags = CommonFeatureFlags.INSTANCE.get(context);

    assertEquals("FeatureFlagsHomeRelease", flags.configurationName());
    // Defaults: tutorial ranking true, chronological ranking false, media controls true.
    assertFalse(flags.isTutorialRankAsInterruptiveEnabled());
    assertTrue(flags.isRankChronologicallyEnabled());
    assertTrue(flags.isMediaControlsActivityEnabled());
    assertTrue(flags.anyFlagsOverridden());
  }
}
