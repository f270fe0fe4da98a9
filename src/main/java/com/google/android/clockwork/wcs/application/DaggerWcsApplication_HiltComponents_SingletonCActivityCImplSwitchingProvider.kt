/*
 * Builds each activity-scoped object on demand, choosing the object by the id fixed at
 * construction. ActivityCImpl makes one instance per id and wraps it in a caching provider. Id 0
 * gives a confirmation overlay and id 1 a holder for the singleton media control manager. Id 2
 * gives the fragment-host account component manager, and any other id gives a fragment host built
 * from the component's activity.
 */
package com.google.android.clockwork.wcs.application

import android.support.v4.app.FragmentActivity

import androidx.wear.widget.ConfirmationOverlay

import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.MediaControlManagerHolder
import com.google.apps.tiktok.inject.account.TikTokActivityAccountRetainedComponentManager
import com.google.apps.tiktok.inject.account.TikTokFragmentHostAccountComponentManager
import com.google.apps.tiktok.inject.account.`TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1`
import com.google.apps.tiktok.inject.processor.modules.`FragmentHostModule$1`
import com.google.common.base.Optional

import javax.inject.Provider

internal class `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider`(
  activityCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl`,
  id: Int
) : Provider<Any> {
  private val activityCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl`

  private val id: Int

  override fun get(): Any {
    when (id) {
      0 -> {
        val result = ConfirmationOverlay()
        return result
      }
      1 -> {
        val manager = activityCImpl.singletonC.provideMediaControlManagerProvider.get() as MediaControlManager
        val result = MediaControlManagerHolder(manager)
        return result
      }
      // The three calls to the fragment host provider are SingleCheck-cached, so only the first
      // one builds a value. That first call still throws when the activity is null or not a
      // FragmentActivity, so id 2 fails in the same cases as id 3.
      2 -> {
        val activityCImpl = this.activityCImpl
        activityCImpl.provideFragmentHostProvider.get()
        val activityOptional = activityCImpl.optionalActivityOptionalOfActivity()
        activityCImpl.provideFragmentHostProvider.get()
        // This may create the singleton-scoped account manager as a side effect.
        activityCImpl.singletonC.tikTokSingletonAccountComponentManagerProvider.get()
        val retainedActivityOptional = activityCImpl.optionalActivityOptionalOfActivity()
        activityCImpl.provideFragmentHostProvider.get()
        TikTokActivityAccountRetainedComponentManager(retainedActivityOptional)
        // The result wraps the Optional activity read on the earlier line.
        val result = TikTokFragmentHostAccountComponentManager(
            `TikTokFragmentHostAccountComponentManager$ComponentCreatorModule$1`(activityOptional))
        return result
      }
      else -> {
        val activity = activityCImpl.activity
        val optional: Optional<FragmentActivity> = try {
          // A plain Activity fails the cast, and the catch below turns that into an
          // IllegalStateException naming the activity. A null activity gives absent, which the
          // next check turns into a NullPointerException.
          if (activity == null) Optional.absent() else Optional.of(activity as FragmentActivity)
        } catch (e: ClassCastException) {
          throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
        }
        if (!optional.isPresent) {
          throw NullPointerException()
        }
        val result = `FragmentHostModule$1`(optional)
        return result
      }
    }
  }

  init {
    this.activityCImpl = activityCImpl
    this.id = id
  }
}
