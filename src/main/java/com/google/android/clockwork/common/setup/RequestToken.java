package com.google.android.clockwork.common.setup;

/**
 * Names one request sent to the other side of a setup connection by its command id, so that a
 * failure event echoing that id can be matched to the request: tokens with the same id are equal.
 */
public final class RequestToken {
  public final long id;

  public RequestToken(long id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof RequestToken && ((RequestToken) other).id == id;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(id);
  }

  @Override
  public String toString() {
    return "RequestToken[" + id + "]";
  }
}
