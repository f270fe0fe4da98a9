/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

public final class BaseGcoreApi {
}
