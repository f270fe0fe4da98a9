package com.google.android.clockwork.home.moduleframework;

/**
 * Generic interface for objects to register with the {@link ModuleBus}. Objects can use the
 * Subscribe and Produce annotations to get notification of specific Events and provide
 * Producers for other Modules to access, respectively.
 */
public interface ModuleBus$Registrant {}
