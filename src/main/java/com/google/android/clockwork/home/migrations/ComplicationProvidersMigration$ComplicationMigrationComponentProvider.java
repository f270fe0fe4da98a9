package com.google.android.clockwork.home.migrations;

/** Provides a list of complication providers that should be migrated. */
interface ComplicationProvidersMigration$ComplicationMigrationComponentProvider {}
