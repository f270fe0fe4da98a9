package unnamed;

import com.google.android.clockwork.home.migrations.MigrationsManager;
import java.util.List;

public final class MigrationsRunner extends NamedRunnable {
    final CompanionHomeInitializer home;

    public MigrationsRunner(CompanionHomeInitializer companionHomeInitializer) {
        super("RunMigrationsRunnable");
        this.home = companionHomeInitializer;
    }

    @Override
    public final void run() {
        // The size is read once from the list. Migrations run in list order, and
        // each is skipped unless needsMigration returns true.
        Object migrations = ((MigrationsManager) this.home.migrationsManagerProvider.get()).migrations;
        int size = ((List) migrations).size();
        for (int i = 0; i < size; i++) {
            Migration migration = (Migration) ((List) migrations).get(i);
            if (migration.needsMigration()) {
                LogUtil.info("MigrationsManager", "Running migration: ".concat(migration.getName()));
                migration.migrate();
            }
        }
    }
}
