package com.google.android.clockwork.common.accountsync;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the fields of a Result; callers set the public fields and call build. Results built
 * here have no errors unless errors is set, since Result requires a non-null error list.
 */
public final class Result$Builder {
  public int code;
  public Operation operation;
  public List errors = new ArrayList();
  public List accounts;

  public final Result build() {
    return new Result(this);
  }
}
