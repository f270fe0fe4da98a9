/*
 * Source-retained annotation, so it is absent from class files and invisible to reflection.
 */
package com.google.android.clockwork.sysui.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DockEvent$DockState {}
