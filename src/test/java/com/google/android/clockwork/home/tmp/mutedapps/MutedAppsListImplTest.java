/*
 * Checks how the muted apps list writes its setting while earlier writes are still pending. A
 * hand-made SettingManager answers each set with a SingleSubject held open, recording the subject
 * and the value written. In the first test an app is muted twice and both writes then succeed in
 * the order they were issued, and the app must still be muted. In the second test nothing
 * completes, and the last value written must already hold both apps.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import static org.junit.Assert.assertTrue;

import com.google.android.clockwork.api.common.settings.MutedApps;
import com.google.android.libraries.wear.common.result.SuccessOrFailure;
import com.google.android.libraries.wear.common.stream.impl.SingleValueStreamImpl;
import com.google.android.libraries.wear.common.stream.impl.ValueStreamImpl;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.manager.SettingManager;
import io.reactivex.subjects.SingleSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The muted apps list applies each write's outcome when the setting write completes. */
public final class MutedAppsListImplTest {
  /** Holds each write open until the test completes it. */
  private final List<SingleSubject<SuccessOrFailure>> writes = new ArrayList<>();
  /** The value of each write, in order. */
  private final List<Object> writtenValues = new ArrayList<>();

  /**
   * Other SettingManager calls answer null or do nothing.
   */
  private final SettingManager settingManager =
      new SettingManager() {
        @Override public ValueStreamImpl subscribeTo(SharedSetting setting) { return null; }
        @Override
        public ValueStreamImpl subscribeTo(WatchSpecificSetting setting, String watchPath) {
          return null;
        }
        @Override public SingleValueStreamImpl get(SharedSetting sharedSetting) { return null; }
        @Override
        public SingleValueStreamImpl set(SharedSetting setting, Object value) {
          // Left uncompleted here, so the list sees the write as pending until a test calls
          // onSuccess.
          SingleSubject<SuccessOrFailure> write = SingleSubject.create();
          writes.add(write);
          writtenValues.add(value);
          return new SingleValueStreamImpl(write);
        }
        @Override public void set(WatchSpecificSetting setting, String watchPath, Object value) {}
      };

  @Test
  public void appMutedTwiceBeforeTheFirstWriteCompletesStaysMuted() {
    MutedAppsListImpl mutedApps = new MutedAppsListImpl(settingManager);

    mutedApps.muteApp("com.example.chat");
    mutedApps.muteApp("com.example.chat");
    // Completes the writes in the order they were issued, after both mutes have been made.
    for (SingleSubject<SuccessOrFailure> write : writes) {
      write.onSuccess(SuccessOrFailure.SUCCESS);
    }

    assertTrue(mutedApps.isMutedApp("com.example.chat"));
  }

  @Test
  public void twoAppsMutedBeforeTheFirstWriteCompletesAreBothWritten() {
    MutedAppsListImpl mutedApps = new MutedAppsListImpl(settingManager);

    mutedApps.muteApp("com.example.chat");
    mutedApps.muteApp("com.example.mail");

    // Read without completing any write, so the second write's value must already include the
    // first app while the first write is still open.
    MutedApps lastWritten = (MutedApps) writtenValues.get(writtenValues.size() - 1);
    assertTrue(lastWritten.packageName_.contains("com.example.chat"));
    assertTrue(lastWritten.packageName_.contains("com.example.mail"));
  }
}
