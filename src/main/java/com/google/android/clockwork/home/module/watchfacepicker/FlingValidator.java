/*
 * Holds no state or behavior; only same-package code can construct it.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

public final class FlingValidator {
  FlingValidator() {
  }
}
