// Stand-in for the performance library's tracing NoopList (not served by any registry): the list a
// span's children are replaced with once they have been read; it stays empty and drops what is added.
package com.google.android.libraries.performance.primes.tracing;

import java.util.AbstractList;

public final class NoopList extends AbstractList {
  public static final NoopList NOOP_LIST = new NoopList();

  private NoopList() {}

  @Override
  public Object get(int index) {
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public boolean add(Object element) {
    return false;
  }
}
