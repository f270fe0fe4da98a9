package com.google.android.clockwork.home2.module.retaildata;

/**
 * initialize() runs once before the first generateData(), and generateData() may run again for
 * each retail dream start.
 */
public interface RetailDataGenerator {
    void initialize();

    void generateData();

    /** Releases what initialize() created, when the module is destroyed. */
    default void destroy() {}
}
