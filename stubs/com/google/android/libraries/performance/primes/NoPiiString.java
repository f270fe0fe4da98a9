// Stand-in for the internal performance library's NoPiiString (not served by any registry).
package com.google.android.libraries.performance.primes;

/** A metric name known to hold no personal data: built only from constants. */
public final class NoPiiString {
  private final String value;

  private NoPiiString(String value) {
    this.value = value;
  }

  public static NoPiiString fromConstant(String constant) {
    return constant == null ? null : new NoPiiString(constant);
  }

  public static NoPiiString concat(NoPiiString... parts) {
    StringBuilder sb = new StringBuilder();
    for (NoPiiString part : parts) {
      if (part != null) {
        sb.append(part.value);
      }
    }
    return new NoPiiString(sb.toString());
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NoPiiString && value.equals(((NoPiiString) o).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
