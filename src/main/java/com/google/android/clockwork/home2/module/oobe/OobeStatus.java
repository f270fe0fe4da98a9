/*
 * Two modes passed to each state at construction and kept in its mOobeStatus field.
 */
package com.google.android.clockwork.home2.module.oobe;

public enum OobeStatus {
  MODAL,
  NORMAL
}
