/*
 * Holds optional module instances for the singleton component. Each field starts null and is
 * assigned directly, because the class has no setters and no build method.
 */
package com.google.android.clockwork.wcs.application

import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesJournalHiltModule
import com.google.android.libraries.wear.common.coroutine.module.CoroutineModule
import com.google.android.libraries.wear.protogen.manager.local.module.LocalSettingModule

import dagger.hilt.android.internal.modules.ApplicationContextModule

class `DaggerWcsApplication_HiltComponents_SingletonC$Builder` {
  @JvmField var applicationContextModule: ApplicationContextModule? = null

  @JvmField var coroutineModule: CoroutineModule? = null

  @JvmField var favoritesJournalHiltModule: FavoritesJournalHiltModule? = null

  @JvmField var localSettingModule: LocalSettingModule? = null
}
