package com.google.android.clockwork.home.jovi.daggerroot;

import dagger.internal.Preconditions;
import android.content.Context;

import unnamed.ArgHolder;
import unnamed.ArgHolderFactory;
import unnamed.ComponentHandle;
import unnamed.JoviComponent;
import unnamed.RootComponent;
import unnamed.RootComponentImpl;

/** Root dagger component, built from the application context and injected into itself. */
public final class DaggerRoot implements RootComponent, ArgHolderFactory {

  private final JoviComponent module;
  public RootComponentImpl rootComponent;

  public DaggerRoot(Context appContext) {
    // Only the application context is kept, so the component does not hold on to an activity or
    // other short-lived context.
    Context context = appContext.getApplicationContext();
    Preconditions.checkNotNull(context);
    Preconditions.checkBuilderRequirement(context, Context.class);
    module = new JoviComponent(context);
    // getComponent returns this injector, which injects receivers from the same graph.
    rootComponent = new RootComponentImpl(module);
  }

  @Override
  public final ComponentHandle getComponent() {
    return rootComponent;
  }

  @Override
  public final ArgHolder create() {
    return module.create();
  }
}
