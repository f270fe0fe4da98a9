/*
 * An empty final class with no fields or methods.
 */
package com.google.android.libraries.wear.protogen.manager.local.module;

public final class LocalSettingModule {}
