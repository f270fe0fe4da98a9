package com.google.android.clockwork.home.module.retaildata;

/** Represents a class that initializes and generates retail data for the Launcher. */
public interface RetailDataGenerator {
  /**
   * Expected to run after initialize. RetailDataModule calls it again on each attract-mode start.
   */
  void generateData();

  void initialize();

  /** Releases what initialize() created, when the module is destroyed. */
  default void destroy() {}
}
