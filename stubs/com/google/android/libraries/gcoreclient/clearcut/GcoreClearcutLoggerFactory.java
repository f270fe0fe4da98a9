// Stand-in for the vendor Play services wrapper library's GcoreClearcutLoggerFactory: makes clearcut
// loggers; the client-logging backend only keeps it.
package com.google.android.libraries.gcoreclient.clearcut;

public interface GcoreClearcutLoggerFactory {
}
