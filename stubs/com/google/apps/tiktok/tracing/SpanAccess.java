// Stand-in for the tracing library's acknowledgement token (not served) that callers pass when
// they open a span directly.
package com.google.apps.tiktok.tracing;

public enum SpanAccess {
    I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS
}
