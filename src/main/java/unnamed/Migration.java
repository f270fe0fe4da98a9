package unnamed;

/** A single migration operation. */
public interface Migration {
  /** Returns the name of the migration for logging. */
  String getName();

  /** Migrates the required settings. */
  void migrate();

  /** Returns {@code true} if the migration should (re)run. */
  boolean needsMigration();
}
