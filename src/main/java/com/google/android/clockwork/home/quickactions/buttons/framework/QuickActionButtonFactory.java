/*
 * Contract for making one quick action button: isSupported reports availability,
 * buildButtonAndInflateViews inflates and returns it, destroy drops registrations, and the dump
 * method writes its state.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.view.ViewGroup;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

public interface QuickActionButtonFactory {
    QuickActionButton buildButtonAndInflateViews(ViewGroup group);

    void destroy();

    void dumpState$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TLKAAM0(IndentingPrintWriter writer);

    boolean isSupported();
}
