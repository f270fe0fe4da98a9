/*
 * Empty holder class with only a package-private no-argument constructor.
 */
package com.google.android.clockwork.home.module.oobe;

public final class OobeServiceBase$OobeEngineCreator {

  OobeServiceBase$OobeEngineCreator() {}
}
