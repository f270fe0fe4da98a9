/*
 * A callback interface with one method, onPhenotypeFlagsChanged, which takes no arguments and
 * returns nothing.
 */
package com.google.android.clockwork.home.phenotype.listener;

public interface PhenotypeFlagListener {
    void onPhenotypeFlagsChanged();
}
