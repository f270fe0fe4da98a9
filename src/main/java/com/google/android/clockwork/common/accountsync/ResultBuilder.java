package com.google.android.clockwork.common.accountsync;

/**
 * Mutable parts of a {@link Result}, filled by the caller and read once by Result's builder
 * constructor (which always writes version 1). errors must be set before that.
 */
public final class ResultBuilder {
  public int code;
  public Object operation;
  public Object errors;
  public Object warnings;
}
