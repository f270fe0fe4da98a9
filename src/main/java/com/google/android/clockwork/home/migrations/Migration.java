/*
 * Contract for a one-time step: check it with shouldMigrate, run it with migrate and identify it
 * with getName.
 */
package com.google.android.clockwork.home.migrations;

public interface Migration {
   boolean shouldMigrate();

   void migrate();

   String getName();
}
