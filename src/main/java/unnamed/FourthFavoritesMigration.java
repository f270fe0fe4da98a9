package unnamed;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase_Impl;

/**
 * Favorites database step from version 4 to 5. What each step changed is not kept in the
 * code; the step brings the database to the tables its entities and DAOs define, creating those
 * that are missing.
 */
public final class FourthFavoritesMigration extends Migration {
    public FourthFavoritesMigration() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        FavoritesDatabase_Impl.createAllTables(database);
    }
}
