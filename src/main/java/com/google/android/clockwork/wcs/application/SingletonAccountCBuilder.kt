/*
 * Declares an empty builder type with no members or behavior.
 */
package com.google.android.clockwork.wcs.application

@Suppress("ClassName")
internal class `DaggerWcsApplication_HiltComponents_SingletonC$SingletonAccountCBuilder` {

}
