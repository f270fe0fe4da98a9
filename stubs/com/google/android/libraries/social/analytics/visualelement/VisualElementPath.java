// Stand-in for the internal social analytics library's VisualElementPath (not served by any registry).
package com.google.android.libraries.social.analytics.visualelement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chain of visual elements from the screen's root to the element an event happened on. */
public final class VisualElementPath {
  private final List<Object> elements = new ArrayList<>();

  public VisualElementPath add(Object element) {
    elements.add(element);
    return this;
  }

  public List<Object> getElements() {
    return Collections.unmodifiableList(elements);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VisualElementPath && elements.equals(((VisualElementPath) o).elements);
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }

  @Override
  public String toString() {
    return elements.toString();
  }
}
