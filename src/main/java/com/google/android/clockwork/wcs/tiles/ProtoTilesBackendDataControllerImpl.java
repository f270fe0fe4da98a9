/*
 * Forwards tile activation and deactivation to providers whose tiles are of type 1, using a fresh
 * service binding for each notice. Each public method first looks the provider up in the tile
 * configuration store. It stops with a warning log if the provider is absent or of another type.
 * Otherwise it binds, and once connected builds a protobuf event whose only set field is the tile
 * id, serializes it into an exactly sized byte array, wraps it in a parcelable event object, sends
 * it as a one-way binder transaction and unbinds. The two paths differ only in event type and
 * transaction code, and nothing is reported back to the caller.
 */
package com.google.android.clockwork.wcs.tiles;

import android.content.ComponentName;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.tiles.TileAddEventData;
import androidx.wear.tiles.TileRemoveEventData;
import androidx.wear.tiles.TileProvider$Stub$Proxy;
import androidx.wear.tiles.proto.EventProto$TileAddEvent;
import androidx.wear.tiles.proto.EventProto$TileAddEvent$Builder;
import androidx.wear.tiles.proto.EventProto$TileRemoveEvent;
import androidx.wear.tiles.proto.EventProto$TileRemoveEvent$Builder;

import com.google.android.aidl.Codecs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.wcs.dataproviders.ProviderAction;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder$OnConnectedCallback;
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.dataproviders.ProtoTilesProviderServiceBinder;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

import java.io.IOException;
import java.util.List;

/** Uses {@link ProtoTilesProviderServiceBinder} to interact with providers. */
public final class ProtoTilesBackendDataControllerImpl implements ProtoTilesBackendDataController {

  /**
   * Context, handler and logger are only handed on to each new ProtoTilesProviderServiceBinder;
   * the controller keeps no per-provider state of its own.
   */
  private final Context context;
  private final DefaultMinimalHandler timeoutHandler;
  private final CwEventLogger eventLogger;
  /**
   * Searched on every notice by checkProtoTilesProvider, so a provider missing from the store's
   * available tiles at call time gets no notice.
   */
  private final TileConfigurationStore tileConfigurationStore;

  public ProtoTilesBackendDataControllerImpl(
      Context context,
      DefaultMinimalHandler timeoutHandler,
      CwEventLogger eventLogger,
      TileConfigurationStore tileConfigurationStore) {
    this.context = context;
    this.timeoutHandler = timeoutHandler;
    this.eventLogger = eventLogger;
    this.tileConfigurationStore = tileConfigurationStore;
  }

  @Override
  public void sendDeactivationNotice(final int tileId, final ComponentName tileProvider) {
    // Returns quietly to the caller when the check fails; the reason is logged inside
    // checkProtoTilesProvider.
    if (!checkProtoTilesProvider(tileProvider)) {
      return;
    }
    // A new binder is created per notice, so two notices to the same provider use separate
    // bindings.
    final ProtoTilesProviderServiceBinder binder = createProtoTilesServiceBinder(tileProvider);
    binder.bind(
        new ServiceBinder$OnConnectedCallback() {
          @Override
          public void onConnected(Object tileProviderBinder) {

            // Serialize the tile remove event
            GeneratedMessageLite.Builder builder = new EventProto$TileRemoveEvent$Builder();
            // A builder that has already produced a message copies its instance before being
            // mutated, so the earlier message stays unchanged; a freshly created builder skips
            // this.
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ((EventProto$TileRemoveEvent) builder.instance).tileId_ = tileId;
            GeneratedMessageLite removeEvent = (EventProto$TileRemoveEvent) builder.build();
            byte[] serializedEvent;
            try {
              // -1 means the size has not been computed yet; the computed size is cached on the
              // message so later serializations skip the schema walk.
              int serializedSize = removeEvent.memoizedSerializedSize;
              if (serializedSize == -1) {
                serializedSize =
                    Protobuf.INSTANCE.schemaFor(removeEvent).getSerializedSize(removeEvent);
                removeEvent.memoizedSerializedSize = serializedSize;
              }
              // The array is sized exactly to the message, and checkNoSpaceLeft after writing
              // verifies that every byte was filled.
              serializedEvent = new byte[serializedSize];
              CodedOutputStream stream = CodedOutputStream.newInstance(serializedEvent);
              Protobuf.INSTANCE
                  .schemaFor(removeEvent)
                  .writeTo(
                      removeEvent, CodedOutputStreamWriter.forCodedOutput(stream));
              stream.checkNoSpaceLeft();
            } catch (IOException e) {
              // Writing into an in-memory array does no real I/O, so the checked IOException is
              // rethrown unchecked instead of being declared.
              throw new RuntimeException(
                  "Serializing "
                      + removeEvent.getClass().getName()
                      + " to a byte array threw an IOException (should never happen).",
                  e);
            }
            // Final so the ProviderAction below can capture it.
            final TileRemoveEventData tileRemoveEvent = new TileRemoveEventData(serializedEvent, 1);

            // Send the event to the provider.
            binder.doProviderAction(
                new ProviderAction() {
                  @Override
                  public void doWithProvider(Object provider) throws RemoteException {
                    // The provider is cast to the generated stub proxy so the parcel can be
                    // written by hand rather than through a typed interface method.
                    TileProvider$Stub$Proxy proxy = (TileProvider$Stub$Proxy) provider;
                    // The parcel begins with the interface token, which the receiving stub checks
                    // before it reads the event.
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    Codecs.writeParcelable(parcel, tileRemoveEvent);
                    // Transaction 7 delivers the tile remove event.
                    proxy.transactOneway(7, parcel);
                  }
                });

            // Unbind from the provider.
            binder.unbind();
          }

          @Override
          public void onConnectionFailed(Exception ex) {
            // A failed binding drops the notice: nothing is retried and the caller is not told.
            return;
          }
        });
  }

  /**
   * Same flow as sendDeactivationNotice, but with a TileAddEvent and transaction 6 instead of 7.
   */
  @Override
  public void sendActivationNotice(final int tileId, final ComponentName tileProvider) {
    if (!checkProtoTilesProvider(tileProvider)) {
      return;
    }
    final ProtoTilesProviderServiceBinder binder = createProtoTilesServiceBinder(tileProvider);
    binder.bind(
        new ServiceBinder$OnConnectedCallback() {
          @Override
          public void onConnected(Object tileProviderBinder) {

            // Serialize the tile add event
            GeneratedMessageLite.Builder builder = new EventProto$TileAddEvent$Builder();
            if (builder.isBuilt) {
              builder.copyOnWriteInternal();
              builder.isBuilt = false;
            }
            ((EventProto$TileAddEvent) builder.instance).tileId_ = tileId;
            GeneratedMessageLite addEvent = (EventProto$TileAddEvent) builder.build();
            byte[] serializedEvent;
            try {
              int serializedSize = addEvent.memoizedSerializedSize;
              if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(addEvent).getSerializedSize(addEvent);
                addEvent.memoizedSerializedSize = serializedSize;
              }
              serializedEvent = new byte[serializedSize];
              CodedOutputStream stream = CodedOutputStream.newInstance(serializedEvent);
              Protobuf.INSTANCE
                  .schemaFor(addEvent)
                  .writeTo(
                      addEvent, CodedOutputStreamWriter.forCodedOutput(stream));
              stream.checkNoSpaceLeft();
            } catch (IOException e) {
              throw new RuntimeException(
                  "Serializing "
                      + addEvent.getClass().getName()
                      + " to a byte array threw an IOException (should never happen).",
                  e);
            }
            // Captured by the one-way action below in the same way as the remove event.
            final TileAddEventData tileAddEvent = new TileAddEventData(serializedEvent, 1);

            // Send the event to the provider.
            binder.doProviderAction(
                new ProviderAction() {
                  @Override
                  public void doWithProvider(Object provider) throws RemoteException {
                    TileProvider$Stub$Proxy proxy = (TileProvider$Stub$Proxy) provider;
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    Codecs.writeParcelable(parcel, tileAddEvent);
                    // Transaction 6 delivers the tile add event.
                    proxy.transactOneway(6, parcel);
                  }
                });

            // Unbind from the provider.
            binder.unbind();
          }

          @Override
          public void onConnectionFailed(Exception ex) {
            return;
          }
        });
  }

  /**
   * Checks that the given tile provider exists and uses proto tiles. Will be false if the provider
   * uses non-proto tiles or does not exist.
   */
  private boolean checkProtoTilesProvider(ComponentName tileProvider) {
    // Linear search over every available tile; the first entry whose component equals tileProvider
    // wins, and a null tileProvider never matches, so it is logged as not found.
    TileProvider providerFound = null;

    for (TileProvider provider : tileConfigurationStore.getAvailableTiles()) {
      if (provider.getComponentName().equals(tileProvider)) {
        providerFound = provider;
        break;
      }
    }

    if (providerFound == null) {
      LogUtil.logW("ProtoTilesBDC", "Tile provider not found " + String.valueOf(tileProvider));
      return false;
    }

    // Tile type 1 is a ProtoTiles provider.
    if (providerFound.getTileType() != 1) {
      LogUtil.logW(
          "ProtoTilesBDC",
          "Requested tile provider is not a ProtoTiles provider: " + String.valueOf(tileProvider));
      return false;
    }

    return true;
  }

  private ProtoTilesProviderServiceBinder createProtoTilesServiceBinder(
      ComponentName tileProvider) {
    // Every binder shares this controller's timeout handler and event logger.
    return new ProtoTilesProviderServiceBinder(
        context, tileProvider, timeoutHandler, eventLogger);
  }
}
