package com.google.android.clockwork.wcs.media;

/// Builder for CustomActionData.
public abstract class CustomActionData$Builder {
  /// Sets the human-readable name of the action.
  public abstract void setName(String name);

  /// Sets the identifier of the icon.
  public abstract void setIconToken(String iconToken);

  /// Creates the CustomActionData once all data has been filled in.
  public abstract CustomActionData build();
}
