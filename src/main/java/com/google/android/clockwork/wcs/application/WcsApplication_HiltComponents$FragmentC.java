/*
 * Declares the fragment-scope component type; it adds no members of its own.
 */
package com.google.android.clockwork.wcs.application;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public class WcsApplication_HiltComponents$FragmentC implements FragmentComponent, GeneratedComponent { }
