package com.google.android.libraries.wear.protogen.manager.local

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Entity representation of bool settings.
 */
@Entity(tableName = "bool_setting")
internal data class BoolSetting(@PrimaryKey @JvmField val path: String, @JvmField val value: Boolean)
