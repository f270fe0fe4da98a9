package com.google.android.libraries.wear.protogen.manager.local

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Entity representation of int settings.
 */
@Entity(tableName = "int_setting")
internal data class IntSetting(@PrimaryKey @JvmField val path: String, @JvmField val value: Int)
