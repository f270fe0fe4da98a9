/*
 * Declares the activity-scope component type, which also serves as the entry point for building
 * fragment components.
 */
package com.google.android.clockwork.wcs.application;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WcsApplication_HiltComponents$ActivityC
    implements ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
