/*
 * Empty final class: nothing is declared inside its body at all.
 */
package com.google.android.gms.fitness;

public final class RecordingApi {
}
