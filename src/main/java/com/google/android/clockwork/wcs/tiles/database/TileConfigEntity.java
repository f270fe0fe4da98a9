/*
 * Abstract value type for a tile config row, read through getters; create builds an
 * AutoValue_TileConfigEntity, which rejects null names.
 */
package com.google.android.clockwork.wcs.tiles.database;

public abstract class TileConfigEntity {
  public abstract String getClassName();
  
  public abstract int getId();
  
  public abstract int getIndex();
  
  public abstract String getPackageName();
  
  public static TileConfigEntity create(int id, String packageName, String className, int index){
    return new AutoValue_TileConfigEntity(id, packageName, className, index);
  }
}
