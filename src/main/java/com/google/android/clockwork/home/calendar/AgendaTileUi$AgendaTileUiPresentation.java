/*
 * Single callback that AgendaTileUi calls after each update of its remote views.
 */
package com.google.android.clockwork.home.calendar;

interface AgendaTileUi$AgendaTileUiPresentation {
  void refresh();
}
