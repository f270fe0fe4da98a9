/*
 * Adapts a surface built by SurfaceBuilder to the JoviSurfaceBase contract. initialize builds two
 * controllers from one builder set up with the hasBug flag. Events and position go to the
 * JoviSurfaceController, and visibility goes to the VisibilityController. handleEvent, setPosition
 * and setVisible use fields that initialize sets, so it must run first, while release and
 * setScrimVisible do nothing.
 */
package com.google.android.clockwork.home.module.jovi.surface.impl;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.LauncherContext;
import com.google.common.base.Preconditions;
import unnamed.SurfaceBuilder;
import com.google.android.clockwork.home.jovi.widgets.root.JoviSurfaceController;
import unnamed.VisibilityController;
import unnamed.JoviSurfaceBase;
import unnamed.ActivityBinding;
import unnamed.SurfaceOptions;
import unnamed.SurfaceEvent;

public class AssistantTileProviderBackedJoviSurfaceImpl extends JoviSurfaceBase {
  private JoviSurfaceController joviSurface;
  private VisibilityController tileController;
  
  public AssistantTileProviderBackedJoviSurfaceImpl() {}
  
  @Override
  public final void initialize(LauncherContext startEvent, ViewGroup container, Activity activity, boolean hasBug, SurfaceOptions options) {
	super.initialize(startEvent, container, activity, hasBug, options);
	ActivityBinding activityBinding;
	SurfaceBuilder builder;
	activityBinding = new ActivityBinding(activity);
	builder = Preconditions.createSurfaceBuilder(activity, activityBinding);
	// The flag is set on the config before either build call, so both controllers are built with
	// it.
	builder.getConfig().hasBug = hasBug;
	JoviSurfaceController controller = builder.buildSurfaceController();
	this.joviSurface = controller;
	VisibilityController visibilityController = builder.buildVisibilityController();
	this.tileController = visibilityController;
  }
  
  @Override
  public final void handleEvent(SurfaceEvent event) {
    this.joviSurface.handleEvent(event);
  }
  
  @Override
  public final void setPosition(int position) {
    this.joviSurface.setPosition(position);
  }
  
  @Override
  public final void release() {}
  
  @Override
  public final void setVisible(boolean isVisible) {
	this.tileController.setVisible(isVisible);
  }
  
  @Override
  public final void setScrimVisible(boolean isScrimVisible) {}
}
