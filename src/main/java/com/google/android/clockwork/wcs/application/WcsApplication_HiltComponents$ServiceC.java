/*
 * Declares the service-scope component type; it adds no members of its own.
 */
package com.google.android.clockwork.wcs.application;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public class WcsApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {}
