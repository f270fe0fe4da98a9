package com.google.android.libraries.wear.common.result;

/** Denotes the result of a command in which only success or failure is known without a value. */
public enum SuccessOrFailure {
  SUCCESS,
  FAILURE,
}
