/*
 * Declares the activity-retained component type. It hands out builders for activity components and
 * exposes the retained-lifecycle entry point. As a generated component, the component managers can
 * return it.
 */
package com.google.android.clockwork.wcs.application;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class WcsApplication_HiltComponents$ActivityRetainedC
    implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {}
