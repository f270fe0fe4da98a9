/*
 * Converts a watch face's androidx `UserStyleSchema` into the metadata `UserStyleSchema` proto,
 * with one category entry per setting, in schema order. `createStyleSchemaProto` branches on each
 * setting's concrete type and builds the type-specific message. Every branch shares
 * `getBaseUserStyleSetting` for the common fields and `getBaseOption` for option ids. Icons
 * anywhere in the tree are loaded through the `Context`, encoded as WEBP bytes, and attached only
 * when encoding yields bytes. Enum-valued data such as layers and complication types is written as
 * ordinals.
 */
package com.google.android.clockwork.wcs.watchfaces.editing.companion.comm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon

import androidx.wear.watchface.style.UserStyleSetting
import androidx.wear.watchface.style.WatchFaceLayer

import com.google.android.clockwork.api.common.watchfaces.metadata.BaseOption
import com.google.android.clockwork.api.common.watchfaces.metadata.BaseUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.BooleanOption
import com.google.android.clockwork.api.common.watchfaces.metadata.BooleanUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationBounds
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationOverlay
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationsOption
import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationsUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.CustomValueOption
import com.google.android.clockwork.api.common.watchfaces.metadata.CustomValueUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.DoubleRangeOption
import com.google.android.clockwork.api.common.watchfaces.metadata.DoubleRangeUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.ListOption
import com.google.android.clockwork.api.common.watchfaces.metadata.ListUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.LongRangeOption
import com.google.android.clockwork.api.common.watchfaces.metadata.LongRangeUserStyleSetting
import com.google.android.clockwork.api.common.watchfaces.metadata.UserStyleSchema
import com.google.android.clockwork.api.common.watchfaces.metadata.RectF as MetadataRectF
import com.google.android.clockwork.api.common.watchfaces.metadata.UserStyleSetting as MetadataUserStyleSetting
import com.google.android.clockwork.common.graphics.Bitmaps
import com.google.protobuf.BoolValue
import com.google.protobuf.ByteString
import com.google.protobuf.DoubleValue
import com.google.protobuf.FloatValue
import com.google.protobuf.Int32Value
import com.google.protobuf.Int64Value
import com.google.protobuf.StringValue

/** A class with utility methods for converting an EditingSession to protos. */
object EditingSessionConversionUtils {
  /**
   * Creates the [UserStyleSchema] container proto and populates fields.
   *
   * @param schema The watch face's style schema.
   * @param context A [Context] needed to load bitmaps.
   * @return The populated [UserStyleSchema] container proto containing the full list of settings
   *   and options defined in the schema.
   */
  @JvmStatic
  fun createStyleSchemaProto(
    schema: androidx.wear.watchface.style.UserStyleSchema,
    context: Context
  ): UserStyleSchema {
    // A single builder collects every category, so the proto's category order matches
    // `schema.userStyleSettings` order.
    val builder = UserStyleSchema.newBuilder()
    // The if/else chain has no final else, so a setting that is none of the six handled types adds
    // no category and raises no error.
    for (setting in schema.userStyleSettings) {
      // Each branch passes the same seven setting fields to `getBaseUserStyleSetting`; only the
      // type-specific part of the message differs between branches.
      if (setting is UserStyleSetting.BooleanUserStyleSetting) {
        // Each option is cast to the option class matching its setting; an option of another class
        // would throw `ClassCastException` here and abort the whole conversion.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setBooleanUserStyleSetting(
              BooleanUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .addAllOptions(
                  setting.options.map { option ->
                    option as UserStyleSetting.BooleanUserStyleSetting.BooleanOption
                    // A boolean option carries only its id and its true/false value.
                    BooleanOption.newBuilder()
                      .setBase(getBaseOption(option.id))
                      .setValue(BoolValue.newBuilder().setValue(option.value))
                      .build()
                  }
                )
            )
        )
      } else if (setting is UserStyleSetting.LongRangeUserStyleSetting) {
        // Besides the options, range settings write explicit minimum, maximum and default values
        // so the receiver need not derive them from the option list.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setLongRangeUserStyleSetting(
              LongRangeUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .setMinimumValue(Int64Value.newBuilder().setValue(setting.minimumValue))
                .setMaximumValue(Int64Value.newBuilder().setValue(setting.maximumValue))
                .setDefaultValue(
                  Int64Value.newBuilder()
                    .setValue(
                      (setting.options[setting.defaultOptionIndex]
                          as UserStyleSetting.LongRangeUserStyleSetting.LongRangeOption)
                        .value
                    )
                )
                .addAllOptions(
                  setting.options.map { option ->
                    option as UserStyleSetting.LongRangeUserStyleSetting.LongRangeOption
                    // Each option value is copied as-is into an `Int64Value` wrapper.
                    LongRangeOption.newBuilder()
                      .setBase(getBaseOption(option.id))
                      .setValue(Int64Value.newBuilder().setValue(option.value))
                      .build()
                  }
                )
            )
        )
      } else if (setting is UserStyleSetting.DoubleRangeUserStyleSetting) {
        // This mirrors the long-range branch with doubles. The default comes from
        // `options[defaultOptionIndex]`, so an index outside the option list throws. For example,
        // index 1 over option values 0.25 and 0.75 yields a default of 0.75.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setDoubleRangeUserStyleSetting(
              DoubleRangeUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .setMinimumValue(DoubleValue.newBuilder().setValue(setting.minimumValue))
                .setMaximumValue(DoubleValue.newBuilder().setValue(setting.maximumValue))
                .setDefaultValue(
                  DoubleValue.newBuilder()
                    .setValue(
                      (setting.options[setting.defaultOptionIndex]
                          as UserStyleSetting.DoubleRangeUserStyleSetting.DoubleRangeOption)
                        .value
                    )
                )
                .addAllOptions(
                  setting.options.map { option ->
                    option as UserStyleSetting.DoubleRangeUserStyleSetting.DoubleRangeOption
                    // Each option keeps its own id so the receiver can refer to it by id rather
                    // than by value.
                    DoubleRangeOption.newBuilder()
                      .setBase(getBaseOption(option.id))
                      .setValue(DoubleValue.newBuilder().setValue(option.value))
                      .build()
                  }
                )
            )
        )
      } else if (setting is UserStyleSetting.ListUserStyleSetting) {
        // List options go through `createListOptionProto` because they carry a display name and an
        // optional icon.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setListUserStyleSetting(
              ListUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .addAllOptions(
                  setting.options.map {
                    // The default option is converted again below as a separate message, so its
                    // icon is loaded and encoded twice.
                    createListOptionProto(
                      context,
                      it as UserStyleSetting.ListUserStyleSetting.ListOption
                    )
                  }
                )
                .setDefaultOption(
                  createListOptionProto(
                    context,
                    setting.defaultOption as UserStyleSetting.ListUserStyleSetting.ListOption
                  )
                )
            )
        )
      } else if (setting is UserStyleSetting.ComplicationSlotsUserStyleSetting) {
        // Each option lists its overlays. An overlay's enabled flag and bounds are written only
        // when the overlay defines them, so an unset field in the proto corresponds to a null
        // value here.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setComplicationsUserStyleSetting(
              ComplicationsUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .addAllOptions(
                  setting.options.map { option ->
                    option
                      as UserStyleSetting.ComplicationSlotsUserStyleSetting.ComplicationSlotsOption
                    // The lambda parameters named `builder` below shadow the outer schema builder.
                    // Inside them, `builder` means the overlay or option builder, not the
                    // `UserStyleSchema` builder.
                    ComplicationsOption.newBuilder()
                      .setBase(getBaseOption(option.id))
                      .setDisplayName(StringValue.newBuilder().setValue(option.displayName.toString()))
                      .addAllComplicationOverlays(
                        option.complicationSlotOverlays.map { overlay ->
                          ComplicationOverlay.newBuilder()
                            .setComplicationId(
                              Int32Value.newBuilder().setValue(overlay.complicationSlotId)
                            )
                            .also { builder ->
                              overlay.enabled?.let {
                                // The wrapper is set only for a non-null flag, keeping an explicit
                                // false distinct from an absent value.
                                builder.setEnabled(BoolValue.newBuilder().setValue(it))
                              }
                            }
                            .also { builder ->
                              overlay.complicationSlotBounds?.let {
                                // `it` here is the overlay's non-null slot bounds, and `apply`
                                // makes `putTypeToBounds` act on the new `ComplicationBounds`
                                // builder.
                                builder.setComplicationBounds(
                                  ComplicationBounds.newBuilder().apply {
                                    // One map entry is written per complication type present in
                                    // `perComplicationTypeBounds`; types missing from that map get
                                    // no entry.
                                    for ((type, bounds) in it.perComplicationTypeBounds) {
                                      // The map key is the enum ordinal of the complication type,
                                      // so the key depends on the enum's declaration order. For
                                      // example, a type declared fourth is stored under key 3. The
                                      // four rectangle edges are copied unchanged.
                                      putTypeToBounds(
                                        type.ordinal,
                                        MetadataRectF.newBuilder()
                                          .setLeft(FloatValue.newBuilder().setValue(bounds.left))
                                          .setRight(FloatValue.newBuilder().setValue(bounds.right))
                                          .setBottom(FloatValue.newBuilder().setValue(bounds.bottom))
                                          .setTop(FloatValue.newBuilder().setValue(bounds.top))
                                          .build()
                                      )
                                    }
                                  }
                                )
                              }
                            }
                            .build()
                        }
                      )
                      .also { builder ->
                        option.icon?.let {
                          // The option icon is loaded as a drawable and compressed to WEBP, the
                          // same path used for list options and setting icons.
                          val bytes =
                            Bitmaps.toByteArray(
                              it.loadDrawable(context),
                              Bitmap.CompressFormat.WEBP
                            )
                          // When no bytes come back, the icon field is left unset and the option
                          // is still added.
                          if (bytes != null) {
                            // `ByteString.copyFrom` copies the array, so the proto does not share
                            // the array returned by `Bitmaps.toByteArray`.
                            builder.setIcon(ByteString.copyFrom(bytes))
                          }
                        }
                      }
                      .build()
                  }
                )
            )
        )
      } else if (setting is UserStyleSetting.CustomValueUserStyleSetting) {
        // Custom-value options are written with only their id; no per-option value or other data
        // goes into the proto.
        builder.addUserStyleCategories(
          MetadataUserStyleSetting.newBuilder()
            .setCustomUserStyleSetting(
              CustomValueUserStyleSetting.newBuilder()
                .setBase(
                  getBaseUserStyleSetting(
                    context,
                    setting.id,
                    setting.description.toString(),
                    setting.displayName.toString(),
                    setting.defaultOptionIndex,
                    setting.affectedWatchFaceLayers,
                    setting.icon
                  )
                )
                .addAllOptions(
                  setting.options.map { option ->
                    option as UserStyleSetting.CustomValueUserStyleSetting.CustomValueOption
                    // Each option's id is its only payload here.
                    CustomValueOption.newBuilder().setBase(getBaseOption(option.id)).build()
                  }
                )
            )
        )
      }
    }
    // The result holds one category for each setting of a handled type, in schema order.
    return builder.build()
  }

  /**
   * Converts a list style option into a [ListOption] proto.
   *
   * @param context A [Context] needed to load the icon bitmap.
   * @param option The list style option to convert.
   * @return The configured [ListOption] proto.
   */
  private fun createListOptionProto(
    context: Context,
    option: UserStyleSetting.ListUserStyleSetting.ListOption
  ): ListOption {
    // The display name is converted with `toString()`, so any styling on a `CharSequence` name is
    // not carried into the proto.
    return ListOption.newBuilder()
      .setBase(getBaseOption(option.id))
      .setDisplayName(StringValue.newBuilder().setValue(option.displayName.toString()))
      .also { builder ->
        option.icon?.let {
          // The icon handling matches the setting and complication-option icons: load the
          // drawable, encode it as WEBP, and attach it only if bytes result.
          val bytes =
            Bitmaps.toByteArray(it.loadDrawable(context), Bitmap.CompressFormat.WEBP)
          // A missing encoding leaves the icon unset rather than failing the option.
          if (bytes != null) {
            // The encoded bytes are copied into an immutable `ByteString`.
            builder.setIcon(ByteString.copyFrom(bytes))
          }
        }
      }
      .build()
  }

  /**
   * Option ids are byte arrays, copied into a `ByteString`, unlike setting ids, which are written
   * as strings.
   */
  private fun getBaseOption(id: UserStyleSetting.Option.Id) =
    BaseOption.newBuilder().setOptionId(ByteString.copyFrom(id.value)).build()

  /**
   * Builds the fields shared by all six setting types. Scalars go into protobuf wrapper types so
   * that each field's presence is explicit. Each affected layer becomes its enum ordinal, in the
   * collection's iteration order; for example, two affected layers produce two integers.
   */
  private fun getBaseUserStyleSetting(
    context: Context,
    id: UserStyleSetting.Id,
    description: String,
    displayName: String,
    defaultOptionIndex: Int,
    layers: Collection<WatchFaceLayer>,
    icon: Icon?,
  ): BaseUserStyleSetting =
    BaseUserStyleSetting.newBuilder()
      .setId(StringValue.newBuilder().setValue(id.value))
      .setDescription(StringValue.newBuilder().setValue(description))
      .setDisplayName(StringValue.newBuilder().setValue(displayName))
      .setDefaultOptionIndex(Int32Value.newBuilder().setValue(defaultOptionIndex))
      .addAllAffectsLayers(layers.map { affectsLayer -> affectsLayer.ordinal })
      .also { builder ->
        icon?.let {
          // The setting icon is optional; when it is null, no loading or encoding happens.
          val bytes =
            Bitmaps.toByteArray(
              it.loadDrawable(context),
              Bitmap.CompressFormat.WEBP
            )
          // A null encoding result leaves the setting without an icon rather than failing the
          // conversion.
          if (bytes != null) {
            // The encoded bytes are copied into the proto's icon field.
            builder.setIcon(ByteString.copyFrom(bytes))
          }
        }
      }
      .build()
}
