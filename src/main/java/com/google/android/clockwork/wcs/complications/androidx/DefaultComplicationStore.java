/*
 * Reads and writes complication rows, one per watch face favorite slot, through the favorites
 * database's complication DAO. Rows are keyed by the flattened watch face component name, the
 * favorite id and the slot id. The get-or-create path looks a row up, inserts an unconfigured
 * default from createEmptyEntity when none exists, and returns it through entityToConfig. The set
 * path inserts or updates a row, but a write not made by the user replaces neither a user-set row
 * nor an identical one. Each step runs inside a Trace section opened by TraceEvent.beginScope and
 * closed by Trace.endSection on both the normal and the thrown path.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;
import android.os.Trace;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.AutoValue_ComplicationEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.AutoValue_ComplicationEntity$Builder;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao_Impl;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity$Builder;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.base.Preconditions;

import java.util.Objects;

public final class DefaultComplicationStore implements AndroidxCompatComplicationStore {
  /**
   * Taken once from the database; the update path casts it to ComplicationDao_Impl, so it must be
   * that concrete type.
   */
  public final ComplicationDao dao;

  public DefaultComplicationStore(FavoritesDatabase database) {
    this.dao = database.complicationsDao();
  }

  @Override
  public ComplicationConfig getOrCreateComplicationConfigForFavorite(
      ComponentName componentName, int favoriteId, int slotId) {
    TraceEvent.beginScope("DefaultComplicationStore.getOrCreateComplicationConfigForFavorite get");
    ComplicationEntity existingEntity;
    ComplicationConfig existingConfig = null;
    try {
      // The key uses flattenToString, matching the form both write paths store; a null result
      // means this favorite slot has no row yet.
      existingEntity = dao.get(componentName.flattenToString(), favoriteId, slotId);
      if (existingEntity != null) {
        existingConfig = entityToConfig(existingEntity);
      }
    } catch (Throwable t) {
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      // The section is closed before rethrowing so a failure does not leave it open; an error from
      // closing is kept as suppressed instead of replacing t.
      throw t;
    }
    Trace.endSection();
    if (existingEntity != null) {
      return existingConfig;
    }

    TraceEvent.beginScope("DefaultComplicationStore.getOrCreateComplicationConfigForFavorite insert");
    ComplicationConfig newConfig;
    try {
      ComplicationEntity newEntity = createEmptyEntity(componentName, favoriteId, slotId);
      // insert returns a long id that is narrowed to int and copied into the entity as
      // complicationId, because createEmptyEntity leaves that field unset.
      int complicationId = (int) dao.insert(newEntity);
      ComplicationEntity$Builder savedBuilder = newEntity.toBuilder();
      savedBuilder.setComplicationId(complicationId);
      ComplicationEntity savedEntity = savedBuilder.build();
      newConfig = entityToConfig(savedEntity);
    } catch (Throwable t) {
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    Trace.endSection();
    return newConfig;
  }

  @Override
  public boolean setComplicationConfigForFavorite(
      ComponentName componentName,
      int favoriteId,
      int slotId,
      ComponentName provider,
      int type,
      boolean setByUser) {
    TraceEvent.beginScope("DefaultComplicationStore.setComplicationConfigForFavorite");
    boolean result;
    try {
      // The row is built from the arguments, with configActionPending false and a null provider
      // when provider is null; complicationId is set only when an existing row supplies it.
      ComplicationEntity$Builder newConfigBuilder = ComplicationEntity.newBuilder();
      newConfigBuilder.setWatchFaceComponent(componentName.flattenToString());
      newConfigBuilder.setWatchFaceFavoriteId(favoriteId);
      newConfigBuilder.setWatchFaceSlotId(slotId);
      ((AutoValue_ComplicationEntity$Builder) newConfigBuilder).provider =
          provider == null ? null : provider.flattenToString();
      newConfigBuilder.setType(type);
      newConfigBuilder.setConfigActionPending(false);
      newConfigBuilder.setSetByUser(setByUser);

      // The "dao.get" section stays open until the row has been written.
      TraceEvent.beginScope("dao.get");
      try {
        // Uses the same key as the builder, so an existing row keeps its complicationId and is
        // updated rather than duplicated.
        ComplicationEntity existingRow = dao.get(componentName.flattenToString(), favoriteId, slotId);

        if (existingRow == null) {
          long rowId = dao.insert(newConfigBuilder.build());
          // An insert result of -1 signals failure and becomes a false result.
          result = rowId != -1;
        } else {
          newConfigBuilder.setComplicationId(existingRow.complicationId());
          ComplicationEntity newRow = newConfigBuilder.build();

          // Example: an existing row set by the user with type 5, written again with type 6 and
          // setByUser false, returns false and is left unchanged; the same write over a row not
          // set by the user updates it.
          result = true;
          // A row set by the user always overwrites. Otherwise don't overwrite existing rows that are set by the user.
          if (((AutoValue_ComplicationEntity) newRow).setByUser) {}
          else if (((AutoValue_ComplicationEntity) existingRow).setByUser) {
            LogUtil.logD("ComplicationStore", "setByUser = False. Will not overwrite an existing row set by user.");
            result = false;
          }
          // Don't rewrite a row with the same data when the new row is not set by the user.
          else if (newRow.type() == existingRow.type()
              && Objects.equals(newRow.provider(), existingRow.provider())
              && newRow.configActionPending() == existingRow.configActionPending()) {
            LogUtil.logD(
                "ComplicationStore", "setByUser = False. Will not overwrite an existing row with same data.");
            result = false;
          }

          // The update runs in its own transaction through the DAO's update adapter; if handle
          // throws, endTransaction runs without setTransactionSuccessful and the change is rolled
          // back.
          if (result) {
            TraceEvent.beginScope("dao.update");
            try {
              ComplicationDao_Impl daoImpl = (ComplicationDao_Impl) dao;
              daoImpl.__db.beginTransaction();
              try {
                daoImpl.__updateAdapterOfComplicationEntity.handle(newRow);
                daoImpl.__db.setTransactionSuccessful();
              } finally {
                daoImpl.__db.endTransaction();
              }
            } catch (Throwable t) {
              try {
                Trace.endSection();
              } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
              }
              throw t;
            }
            Trace.endSection();
            // Row should already exist in the DB if we got here.
          }
        }
      } catch (Throwable t) {
        try {
          Trace.endSection();
        } catch (Throwable suppressed) {
          t.addSuppressed(suppressed);
        }
        throw t;
      }
      // Closes the dao.get section; the last endSection closes the method's own section, so
      // sections nest as the method, then dao.get, then dao.update.
      Trace.endSection();
    } catch (Throwable t) {
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    Trace.endSection();
    // true means a row was inserted or updated; false means the insert failed or the write was
    // skipped.
    return result;
  }

  /**
   * Builds the row for a slot with no saved config: null provider, type 1, no pending config
   * action, not set by the user, and complicationId unset so the caller fills it in after the
   * insert.
   */
  public static ComplicationEntity createEmptyEntity(
      ComponentName componentName, int favoriteId, int slotId) {
    TraceEvent.beginScope("DefaultComplicationStore.createEmptyEntity");
    ComplicationEntity entity;
    try {
      ComplicationEntity$Builder builder = ComplicationEntity.newBuilder();
      builder.setWatchFaceComponent(componentName.flattenToString());
      builder.setWatchFaceFavoriteId(favoriteId);
      builder.setWatchFaceSlotId(slotId);
      ((AutoValue_ComplicationEntity$Builder) builder).provider = null;
      // Not configured.
      builder.setType(1);
      builder.setConfigActionPending(false);
      builder.setSetByUser(false);
      entity = builder.build();
    } catch (Throwable t) {
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    Trace.endSection();
    return entity;
  }

  /**
   * Converts a row to a ComplicationConfig by unflattening the stored component strings; a watch
   * face component that does not parse makes checkNotNull throw, while a provider that does not
   * parse becomes null. The favorite id and setByUser are not passed to the config.
   */
  public static ComplicationConfig entityToConfig(ComplicationEntity row) {
    TraceEvent.beginScope("DefaultComplicationStore.entityToConfig");
    ComplicationConfig config;
    try {
      String provider = row.provider();
      config = ComplicationConfig.create(
          row.complicationId(),
          Preconditions.checkNotNull(ComponentName.unflattenFromString(row.watchFaceComponent())),
          row.watchFaceSlotId(),
          provider == null ? null : ComponentName.unflattenFromString(provider),
          row.type(),
          row.configActionPending());
    } catch (Throwable t) {
      try {
        Trace.endSection();
      } catch (Throwable suppressed) {
        t.addSuppressed(suppressed);
      }
      throw t;
    }
    Trace.endSection();
    return config;
  }
}
