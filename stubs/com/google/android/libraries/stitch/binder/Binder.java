// Stand-in for the internal stitch binder library's Binder (not served by any registry).
package com.google.android.libraries.stitch.binder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small dependency container: modules bind objects to their types, and lookups fall back to
 * the parent binder. Several objects may be bound to one type (getAll).
 */
public class Binder {
  private final Binder parent;
  private final Map<Class<?>, List<Object>> bindings = new HashMap<>();

  public Binder() {
    this(null);
  }

  public Binder(Binder parent) {
    this.parent = parent;
  }

  public Binder getParent() {
    return parent;
  }

  public synchronized <T> Binder bind(Class<T> type, T instance) {
    bindings.computeIfAbsent(type, k -> new ArrayList<>()).add(instance);
    return this;
  }

  /** The object bound to the type here or in a parent, or null. */
  public synchronized <T> T getOptional(Class<T> type) {
    List<Object> bound = bindings.get(type);
    if (bound != null && !bound.isEmpty()) {
      return type.cast(bound.get(0));
    }
    return parent == null ? null : parent.getOptional(type);
  }

  public <T> T get(Class<T> type) {
    T instance = getOptional(type);
    if (instance == null) {
      throw new IllegalStateException("Unbound type: " + type.getName());
    }
    return instance;
  }

  /** Every object bound to the type, here and in the parents. */
  public synchronized <T> List<T> getAll(Class<T> type) {
    List<T> all = parent == null ? new ArrayList<>() : parent.getAll(type);
    List<Object> bound = bindings.get(type);
    if (bound != null) {
      for (Object o : bound) {
        all.add(type.cast(o));
      }
    }
    return all;
  }
}
