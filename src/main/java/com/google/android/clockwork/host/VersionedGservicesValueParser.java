/*
 * A stateless singleton reached only through INSTANCE, because its constructor is private.
 */
package com.google.android.clockwork.host;

public final class VersionedGservicesValueParser {
  public static final VersionedGservicesValueParser INSTANCE = new VersionedGservicesValueParser();

  private VersionedGservicesValueParser() {}

}
