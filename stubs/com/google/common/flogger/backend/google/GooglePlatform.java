// Stand-in for flogger's Google platform (not served by any registry).
package com.google.common.flogger.backend.google;

import com.google.common.flogger.backend.system.DefaultPlatform;

/** The server-side platform: behaves as flogger's default system platform. */
public class GooglePlatform extends DefaultPlatform {}
