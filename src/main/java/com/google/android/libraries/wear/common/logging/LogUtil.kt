/*
 * Sets USER to true when Build.TYPE is "user", which decides the log level to check.
 */
package com.google.android.libraries.wear.common.logging

import android.os.Build

@JvmField
internal val USER = Build.TYPE == "user"
