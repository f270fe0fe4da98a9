/*
 * Names the UI modes as plain constants with no fields, including MODE_NONE.
 */
package com.google.android.clockwork.home.common.uimode;

public enum UiMode {
  MODE_NONE, MODE_WATCH_FACE, MODE_STREAM, MODE_QUICK_SETTINGS, MODE_LAUNCHER, MODE_WATCH_FACE_PICKER, MODE_TILES, MODE_JOVI, MODE_TUTORIAL_SPLASH
}
