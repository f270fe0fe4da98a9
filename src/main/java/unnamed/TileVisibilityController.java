package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.content.ComponentName;
import android.text.TextUtils;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collection;

/**
 * Controller for tile visibility. Tells tile renderers when tiles are in view and sends tile
 * accessibility events.
 */
public final class TileVisibilityController {

  public final TilesController controller;
  public final TileViewFactory dataSource;
  public final TilesSessionLogger recorder;
  public boolean isForeground;
  public boolean isAttached;
  public int previousTileId;
  public int currentTileId;
  public int focusedTileId;
  public long lastUpdateTime;
  public Integer lastCommittedId;

  public TileVisibilityController(
      TilesController controller, TileViewFactory dataSource, TilesSessionLogger recorder) {
    this.controller = controller;
    this.dataSource = dataSource;
    this.recorder = recorder;
  }

  /**
   * While a session is open, starts a new tile view entry if the focused tile isn't the one being
   * logged, and announces the focused tile's labels for accessibility.
   */
  public void sendTileAccessibilityEvents() {
    // focusedTileId is used as a position, so -1 selects the Jovi tile.
    TileState tileState = controller.getTileAt(focusedTileId);
    if (tileState == null) {
      return;
    }

    TilesSessionLogger recorder = this.recorder;
    if (!recorder.sessionOpen) {
      return;
    }

    ComponentName component = tileState.component;
    int tileId = tileState.id;
    int position = this.focusedTileId;
    GeneratedMessageLite.Builder currentTileView = recorder.currentTileView;
    EntryFlags loggedEntry;
    // A new entry starts only when the component, tile id or position differs from the entry being
    // logged. Repeated calls for the same tile keep one entry and its start time.
    if (currentTileView == null
        || !TextUtils.equals(
            ((EntryFlags) currentTileView.instance).componentName,
            component.flattenToShortString())
        || (loggedEntry = (EntryFlags) currentTileView.instance).tileId != tileId
        || loggedEntry.position != position) {
      // The focused tile changed, so start a new tile view entry.
      recorder.finishTileView();
      // finishTileView runs first, so the previous entry is closed before recorder.currentTileView is
      // replaced.
      EntryFlagsBuilder builder = new EntryFlagsBuilder();
      String componentName = component.flattenToShortString();
      // The same check comes before every field write: copyOnWrite runs whenever the high bit of
      // memoizedSerializedSize is clear, before the instance is mutated.
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryFlags withComponent = (EntryFlags) builder.instance;
      withComponent.bitField |= 1;
      withComponent.componentName = componentName;
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryFlags withTileId = (EntryFlags) builder.instance;
      withTileId.bitField |= 0x10;
      withTileId.tileId = tileId;
      if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
        builder.copyOnWrite();
      }
      EntryFlags withPosition = (EntryFlags) builder.instance;
      withPosition.bitField |= 4;
      withPosition.position = position;
      recorder.currentTileView = builder;
      // The start time is reset only when a new entry begins.
      recorder.sessionStartMillis = recorder.clock.getCreatedAt();
    }

    // send accessibility events for all tiles on the page
    if (controller.accessibilityManager.isEnabled()
        && controller.accessibilityManager.isTouchExplorationEnabled()) {
      for (AttachableDrawable drawable :
          (Collection<AttachableDrawable>) tileState.contents.values()) {
        // Hosts with no parent view, and tiles with an empty label, send no announcement.
        if (drawable.parent != null && !TextUtils.isEmpty(drawable.label)) {
          AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
          accessibilityEvent.getText().add(drawable.label);
          accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
          accessibilityEvent.setSource(drawable.parent);
          accessibilityEvent.setClassName(drawable.parent.getClass().getName());
          accessibilityEvent.setPackageName(drawable.parent.getContext().getPackageName());
          ViewParent parentView = drawable.parent.getParentForAccessibility();
          // Without an accessibility parent, the event is not sent.
          if (parentView != null) {
            parentView.requestSendAccessibilityEvent(drawable.parent, accessibilityEvent);
          }
        }
      }
    }
  }

  /**
   * Enables updates on changed tile and all its neighbors and disables them for the rest. If we're
   * in ambient then updates are always disabled.
   */
  public void setTileUpdatesAround(boolean ambient, int position) {
    controller.forEachTile(new UpdatesEnabledVisitor(ambient, position));
  }

  /** Sets the focus and visibility of the current tile and of the previous tile. */
  public void updateVisibilityForTiles(boolean isVisible) {
    // currentTileId and previousTileId are positions, while setTileFocused takes the tile's id.
    // One flag drives both focus and renderer visibility.
    TileState currentTileState = controller.getTileAt(currentTileId);
    if (currentTileState != null) {
      controller.tileManager.setTileFocused(currentTileState.id, isVisible);
      setTileVisibility(currentTileId, isVisible ? 0 : 2);
    }

    // The previous tile gets the same flag as the current one. Skipping it when the two positions
    // are equal avoids notifying one tile twice.
    if (previousTileId != currentTileId) {
      TileState previousTileState = controller.getTileAt(previousTileId);

      if (previousTileState != null) {
        controller.tileManager.setTileFocused(previousTileState.id, isVisible);
        setTileVisibility(previousTileId, isVisible ? 0 : 2);
      }
    }
  }

  /** Passes the visibility to all renderers of the ProtoTiles tile at the specified position. */
  public void setTileVisibility(int position, int visibility) {
    TileState tileState = controller.getTileAt(position);
    if (tileState == null) {
      return;
    }

    // Only type 1 tiles carry TileRendererWrapper contents, which the cast below needs.
    if (tileState.type != 1) {
      return;
    }
    for (AttachableDrawable drawable :
        (Collection<AttachableDrawable>) tileState.contents.values()) {
      TileRendererWrapper tileRenderer = (TileRendererWrapper) drawable.attachable;

      if (tileRenderer != null) {
        tileRenderer.setTileVisibility(visibility);
      }
    }
  }

  // Sets the focus of the tile at the position while in foreground and attached.
  public void setTileUpdatesEnabled(int position, boolean enabled) {
    // Focus changes are ignored unless the controller is both in foreground and attached.
    if (!isForeground || !isAttached) {
      return;
    }
    TileState tileState = controller.getTileAt(position);
    if (tileState != null) {
      controller.tileManager.setTileFocused(tileState.id, enabled);
    }
  }
}
