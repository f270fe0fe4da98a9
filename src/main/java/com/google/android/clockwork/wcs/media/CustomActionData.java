package com.google.android.clockwork.wcs.media;

/// Represents a custom action that can be performed by a given transport.
public abstract class CustomActionData {
  /// Returns the short name of the action.
  public abstract String getAction();

  /// Returns the human-readable name of the action.
  public abstract String getName();

  /// Returns the identifier of the icon.
  public abstract String getIconToken();

  /// Returns a Builder instance that is used to create a new CustomActionData.
  public static CustomActionData$Builder builder() {
    // The returned builder type has no setter for action, so build() throws unless action is set
    // on the concrete builder.
    return new AutoValue_CustomActionData$Builder();
  }
}
