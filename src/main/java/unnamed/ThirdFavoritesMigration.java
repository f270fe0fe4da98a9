package unnamed;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase_Impl;

/**
 * Favorites database step from version 3 to 4. What each step changed is not kept in the
 * code; the step brings the database to the tables its entities and DAOs define, creating those
 * that are missing.
 */
public final class ThirdFavoritesMigration extends Migration {
    public ThirdFavoritesMigration() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        FavoritesDatabase_Impl.createAllTables(database);
    }
}
