/*
 * Holds one coroutine dispatcher, set once in the constructor and exposed as a public final field.
 */
package com.google.android.libraries.wear.protogen.manager.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProtogenCoroutineDispatcher {

  public final CoroutineDispatcher dispatcher;

  public ProtogenCoroutineDispatcher(CoroutineDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
