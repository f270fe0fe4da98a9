package com.google.android.clockwork.home.ios.sendmessage;

/** What a picked row reports to: the controller of the reply being sent. */
final class DisambigAdapter$OnSelectListener {
  final SendMessageController controller;

  DisambigAdapter$OnSelectListener(SendMessageController controller) {
    this.controller = controller;
  }
}
