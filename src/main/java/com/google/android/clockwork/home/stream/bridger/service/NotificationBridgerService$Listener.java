package com.google.android.clockwork.home.stream.bridger.service;

/**
 * Marks the bridger that NotificationBridgerService serves. In this generation the service reads
 * the bridger from its config and handles notification actions itself, so the listener declares
 * no callbacks of its own.
 */
public interface NotificationBridgerService$Listener {}
