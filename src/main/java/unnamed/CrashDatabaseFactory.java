/*
 * Stateless singleton creator: each createNewInstance call builds a new Room database named
 * CrashDatabase, and the lazy supplier decides how often it is called.
 */
package unnamed;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/** Builds the crash database on the first get of CrashDatabase.database. */
public final class CrashDatabaseFactory implements LazyContextSupplier$InstanceCreator<CrashDatabase> {
  public static final CrashDatabaseFactory INSTANCE = new CrashDatabaseFactory();

  private CrashDatabaseFactory() {}

  @Override
  public CrashDatabase createNewInstance(Context context) {
    // The application context keeps the long-lived database from holding on to an activity or
    // service.
    return Room.databaseBuilder(context.getApplicationContext(), CrashDatabase.class, "CrashDatabase").build();
  }
}
