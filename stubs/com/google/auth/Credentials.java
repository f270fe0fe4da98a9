// Stand-in for the Google auth library's Credentials: what a request carries to prove who sends it.
package com.google.auth;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

public abstract class Credentials {
    /** The headers (name to values) a request to the URI carries. */
    public abstract Map<String, List<String>> getRequestMetadata(URI uri) throws IOException;
}
