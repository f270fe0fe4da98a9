/*
 * Declares an empty final class with no members of its own.
 */
package com.google.android.gms.fitness;

public final class HistoryApi {
}
