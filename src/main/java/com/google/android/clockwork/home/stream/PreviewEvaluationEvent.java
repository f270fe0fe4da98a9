package com.google.android.clockwork.home.stream;

/** The reason for the preview evaluation. */
public enum PreviewEvaluationEvent {
  /** The top item in the stream changed. */
  TOP_CHANGED,

  /** Change from ambient to interactive state. */
  ENTER_INTERACTIVE,

  /** Preview ended. */
  PREVIEW_END
}
