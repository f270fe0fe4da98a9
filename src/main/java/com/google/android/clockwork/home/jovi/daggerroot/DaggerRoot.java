/*
 * Builds the app's root dependency graph from the application context. The constructor creates a
 * JoviComponent and has it inject this object, which fills rootComponent. getComponent and
 * getInjector both hand out that injector, and create delegates to the module, so every accessor
 * relies on the constructor having finished that injection.
 */
package com.google.android.clockwork.home.jovi.daggerroot;

import dagger.internal.Preconditions;
import android.content.Context;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import unnamed.ArgHolder;
import unnamed.ArgHolderFactory;
import unnamed.ComponentHandle;
import unnamed.JoviComponent;
import unnamed.RootComponent;

/** Root dagger component, built from the application context and injected into itself. */
public final class DaggerRoot implements RootComponent, ArgHolderFactory {

  private final JoviComponent module;
  /**
   * Filled by module.inject in the constructor and null until then.
   */
  public DispatchingAndroidInjector rootComponent;

  public DaggerRoot(Context appContext) {
    // Keeps only the application context, so the graph does not hold on to a shorter-lived
    // activity or service context.
    Context context = appContext.getApplicationContext();
    Preconditions.checkNotNull(context);
    Preconditions.checkBuilderRequirement(context, Context.class);
    module = new JoviComponent(context);
    module.inject(this);
  }

  @Override
  public final ComponentHandle getComponent() {
    // The receiver of the method reference is evaluated now: a null rootComponent throws here, and
    // a later reassignment of the field is not seen by the returned handle.
    return rootComponent::inject;
  }

  @Override
  public final AndroidInjector getInjector() {
    return rootComponent;
  }

  @Override
  public final ArgHolder create() {
    return module.create();
  }
}
