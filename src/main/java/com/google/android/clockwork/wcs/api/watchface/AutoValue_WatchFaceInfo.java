/*
 * An immutable value holder for `WatchFaceInfo`: the constructor stores seven values in public
 * final fields, and each getter returns its field unchanged. `toBuilder` passes this object to a
 * `WatchFaceInfo$Builder` so a modified copy can be made. Equality, hashing, the string form and
 * parceling come from the abstract parent, so only the component name and name decide `equals`.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.content.ComponentName;
import android.content.Intent;

public final class AutoValue_WatchFaceInfo
  extends WatchFaceInfo
{
  public final ComponentName componentName;
  public final Intent intent;
  public final String name;
  public final int rank;
  public final boolean isDefault;
  public final String editorName;
  public final boolean isVisible;
  
  /**
   * Nothing is checked for null here; a null `componentName` is stored, and the parent's
   * `toString` then throws when it calls `flattenToShortString`.
   */
  public AutoValue_WatchFaceInfo(ComponentName componentName, Intent intent, String name, int rank, boolean isDefault, String editorName, boolean isVisible)
  {
    this.componentName = componentName;
    this.intent = intent;
    this.name = name;
    this.rank = rank;
    this.isDefault = isDefault;
    this.editorName = editorName;
    this.isVisible = isVisible;
  }
  
  @Override
  public final ComponentName getComponentName()
  {
    return componentName;
  }
  
  @Override
  public final String getEditorName()
  {
    return editorName;
  }
  
  @Override
  public final Intent getIntent()
  {
    return intent;
  }
  
  @Override
  public final String getName()
  {
    return name;
  }
  
  @Override
  public final int getRank()
  {
    return rank;
  }
  
  @Override
  public final boolean isDefault()
  {
    return isDefault;
  }
  
  @Override
  public final boolean isVisible()
  {
    return isVisible;
  }
  
  @Override
  public final WatchFaceInfo$Builder toBuilder()
  {
    return new WatchFaceInfo$Builder(this);
  }
}
