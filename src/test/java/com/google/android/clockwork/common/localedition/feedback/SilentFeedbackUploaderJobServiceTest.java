/*
 * Stores two crash rows in the Room crash database and then runs the upload job with no
 * usage-reporting opt-in. The job is then expected to finish on its own, ask for no reschedule,
 * and leave the table empty. The service, its database and the row count all go through the same
 * application context.
 */
package com.google.android.clockwork.common.localedition.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.database.Cursor;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao_Impl;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;
import com.google.android.clockwork.common.localedition.feedback.database.CrashEntity;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowJobService;

/**
 * A silent-feedback upload job without a usage-reporting opt-in (no Play services link here)
 * deletes every stored crash and finishes without asking for a reschedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class SilentFeedbackUploaderJobServiceTest {
  @Test
  public void jobWithoutOptInDeletesStoredCrashesAndFinishes() throws Exception {
    SilentFeedbackUploaderJobService service =
        Robolectric.buildService(SilentFeedbackUploaderJobService.class).create().get();
    // The database comes from a holder keyed by the application context, so it is the same
    // instance the job will use.
    CrashDatabase database = (CrashDatabase) CrashDatabase.database.get(service.getApplicationContext());
    // The concrete DAO class is used so the test can reach its generated insertion adapter
    // directly.
    CrashDao_Impl dao = (CrashDao_Impl) database.crashDao();
    // Room refuses main-thread access: store two crashes from a worker, as the crash handler does.
    Thread writer =
        new Thread(
            () -> {
              for (int i = 0; i < 2; i++) {
                CrashEntity crash = new CrashEntity();
                crash.exceptionClassName = "java.lang.IllegalStateException";
                crash.messagesToRemove = Arrays.asList("token");
                crash.stackTrace = "trace " + i;
                crash.timestamp = 1000L + i;
                // Inserting through the adapter skips any DAO method, so both rows, with
                // timestamps 1000 and 1001, are stored just as built.
                dao.__insertionAdapterOfCrashEntity.insert(crash);
              }
            });
    writer.start();
    // The join waits for both inserts to finish before the count below is taken.
    writer.join();
    assertEquals(2, countCrashes(database));

    // onStartJob returns true because the job does its work after the call returns, and it reports
    // back through jobFinished.
    assertTrue(service.onStartJob(newJobParameters()));
    ShadowJobService shadow = shadowOf(service);
    // Polls for up to 200 rounds of 50 ms, about 10 s, idling the main looper so that jobFinished
    // calls posted to it can run.
    for (int i = 0; i < 200 && !shadow.getIsJobFinished(); i++) {
      Thread.sleep(50);
      ShadowLooper.shadowMainLooper().idle();
    }

    assertTrue(shadow.getIsJobFinished());
    assertFalse(shadow.getIsRescheduleNeeded());
    assertEquals(0, countCrashes(database));
  }

  /**
   * Counts the rows with raw SQL on the open helper's database, not through the DAO.
   */
  private static int countCrashes(CrashDatabase database) {
    Cursor cursor =
        database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM CrashEntity");
    try {
      // A COUNT(*) query returns one row, so moving to the first row is all the setup needed
      // before reading column 0.
      cursor.moveToFirst();
      return cursor.getInt(0);
    } finally {
      // The cursor is closed in the finally block, so it is closed even if reading the count
      // throws.
      cursor.close();
    }
  }

  /** JobParameters has no public constructor; the job only hands it back to jobFinished. */
  private static JobParameters newJobParameters() throws Exception {
    // allocateInstance creates the object without running any constructor, so all its fields keep
    // their default values.
    Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    field.setAccessible(true);
    return (JobParameters) ((sun.misc.Unsafe) field.get(null)).allocateInstance(JobParameters.class);
  }
}
