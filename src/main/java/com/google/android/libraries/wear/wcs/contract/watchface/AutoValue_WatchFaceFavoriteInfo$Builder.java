/*
 * Accumulates the seven properties of a watch face favorite and builds an immutable
 * AutoValue_WatchFaceFavoriteInfo. The two primitives, id and lastUpdatedAt, have no null state,
 * so bits in set$0 track them. The five object properties count as set when they are non-null.
 * Their setters reject null at once, and build checks every property again, so build never returns
 * an object with a property missing. toBuilder on an existing favorite enters through the copying
 * constructor.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import android.content.ComponentName;
import android.graphics.drawable.Icon;


final class AutoValue_WatchFaceFavoriteInfo$Builder extends WatchFaceFavoriteInfo$Builder {
  /**
   * Bit 1 marks id as set and bit 2 marks lastUpdatedAt; a value of 3 means both are set.
   */
  private byte set$0;
  private int id;
  private ComponentName watchFaceComponent;
  private ImmutableMap style;
  private ImmutableList complicationInfos;
  private Icon preview;
  private String instanceId;
  private long lastUpdatedAt;

  public AutoValue_WatchFaceFavoriteInfo$Builder() {
  }

  AutoValue_WatchFaceFavoriteInfo$Builder(WatchFaceFavoriteInfo source) {
    this.id = source.id();
    this.watchFaceComponent = source.watchFaceComponent();
    this.style = source.style();
    this.complicationInfos = source.complicationInfos();
    this.preview = source.preview();
    this.instanceId = source.instanceId();
    this.lastUpdatedAt = source.lastUpdatedAt();
    // Marks both primitives as set, since the source already carries values for them. The object
    // fields are copied as references and are checked only when build runs.
    this.set$0 = (byte) 3;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setId(int id) {
    this.id = id;
    this.set$0 |= (byte) 1;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setWatchFaceComponent(ComponentName watchFaceComponent) {
    if (watchFaceComponent == null) {
      throw new NullPointerException("Null watchFaceComponent");
    }
    this.watchFaceComponent = watchFaceComponent;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setStyle(ImmutableMap style) {
    if (style == null) {
      throw new NullPointerException("Null style");
    }
    this.style = style;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setComplicationInfos(ImmutableList complicationInfos) {
    if (complicationInfos == null) {
      throw new NullPointerException("Null complicationInfos");
    }
    this.complicationInfos = complicationInfos;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setPreview(Icon preview) {
    if (preview == null) {
      throw new NullPointerException("Null preview");
    }
    this.preview = preview;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setInstanceId(String instanceId) {
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$Builder setLastUpdatedAt(long lastUpdatedAt) {
    this.lastUpdatedAt = lastUpdatedAt;
    this.set$0 |= (byte) 2;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo build() {
    // Fast path, taken when both primitives are flagged and every object field is non-null.
    if (this.set$0 == (byte) 3
        && this.watchFaceComponent != null
        && this.style != null
        && this.complicationInfos != null
        && this.preview != null
        && this.instanceId != null) {
      return new AutoValue_WatchFaceFavoriteInfo(
          this.id,
          this.watchFaceComponent,
          this.style,
          this.complicationInfos,
          this.preview,
          this.instanceId,
          this.lastUpdatedAt);
    }
    // Lists every missing property in declaration order. For example, a builder given everything
    // except preview and lastUpdatedAt throws with " preview lastUpdatedAt".
    StringBuilder missing = new StringBuilder();
    if ((this.set$0 & 1) == 0) {
      missing.append(" id");
    }
    if (this.watchFaceComponent == null) {
      missing.append(" watchFaceComponent");
    }
    if (this.style == null) {
      missing.append(" style");
    }
    if (this.complicationInfos == null) {
      missing.append(" complicationInfos");
    }
    if (this.preview == null) {
      missing.append(" preview");
    }
    if (this.instanceId == null) {
      missing.append(" instanceId");
    }
    if ((this.set$0 & 2) == 0) {
      missing.append(" lastUpdatedAt");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }
}
