/*
 * Holds the bindings for one activity: the activity itself and the singleton component. The
 * constructor wraps SwitchingProviders for ids 0, 1 and 3 in SingleCheck, so each value is made on
 * the first get() and reused after that. Id 2 is wrapped in DoubleCheck instead. The component
 * also hands out fragment builders that share the same singleton component, and exposes the
 * activity as a Guava Optional that the provider branches read.
 */
package com.google.android.clockwork.wcs.application

import android.app.Activity

import com.google.common.base.Optional

import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

import javax.inject.Provider

class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC,
  @JvmField val activity: Activity?
) : `WcsApplication_HiltComponents$ActivityC`() {
  private val activityCImpl = this

  /**
   * Backed by SwitchingProvider id 0, which gives one ConfirmationOverlay per component.
   */
  @JvmField val provideConfirmationOverlayProvider: Provider<Any>

  /**
   * Backed by id 1, which gives a MediaControlManagerHolder around the singleton
   * MediaControlManager.
   */
  @JvmField val provideMediaControlsIntentProvider: Provider<Any>

  /**
   * Backed by id 3, whose get() throws if the activity is null or is not a FragmentActivity.
   */
  @JvmField val provideFragmentHostProvider: Provider<Any>

  init {
    provideConfirmationOverlayProvider = SingleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(this, 0))
    provideMediaControlsIntentProvider = SingleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(this, 1))
    // Ids do not follow field order, because SwitchingProvider picks its branch by id; id 3 must
    // stay on this field.
    provideFragmentHostProvider = SingleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(this, 3))
    // The account component manager provider is built but not kept.
    DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(this, 2))
  }

  /**
   * Makes a new builder on each call, and the builder shares only singletonC with this component.
   */
  override fun fragmentComponentBuilder(): `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCBuilder` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$FragmentCBuilder`(singletonC)
  }

  fun optionalActivityOptionalOfActivity(): Optional<Activity> {
    // Returns absent when the component was built without an activity.
    return Optional.fromNullable(activity)
  }
}
