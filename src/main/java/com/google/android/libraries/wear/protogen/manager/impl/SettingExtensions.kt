package com.google.android.libraries.wear.protogen.manager.impl

import com.google.android.libraries.wear.protogen.SettingSpec

/**
 * Returns whether the given [SettingSpec] is local, i.e. it has exactly one reader and one writer, and both are the
 * same app.
 */
val SettingSpec.isLocal: Boolean get() = readers.size == 1 && writers.size == 1 && readers[0] == writers[0]
