/*
 * Receiving side of the same complications Binder interface: it turns incoming transactions back
 * into calls on the abstract ComplicationsApi methods a subclass implements. asInterface picks,
 * for a given IBinder, either the in-process implementation or a ComplicationsApi$Stub$Proxy that
 * marshals calls. dispatchTransaction switches on the transaction code, reads the arguments in the
 * order the Proxy wrote them, calls the implementation and writes a no-exception marker followed
 * by the result. Codes it does not list report false so the base class can deal with them.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class ComplicationsApi$Stub extends BaseStub implements ComplicationsApi
{
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationsApi";
  /**
   * Transaction codes shared with the Proxy; the values run from 3 to 18, none is 10, and
   * dispatchTransaction has no case 10, 1 or 2, so those codes fall to default.
   */
  static final int TRANSACTION_getApiVersion = 12;
  static final int TRANSACTION_getComplicationConfig = 13;
  static final int TRANSACTION_getComplicationConfigs = 9;
  static final int TRANSACTION_getComplicationProviderApps = 11;
  static final int TRANSACTION_getSystemComplicationProviders = 8;
  static final int TRANSACTION_getSystemProviderComponent = 6;
  static final int TRANSACTION_migrateToNewSystemComplicationProvider = 18;
  static final int TRANSACTION_requestPreviewComplicationDataV2 = 14;
  static final int TRANSACTION_retrieveSystemComplicationHostedData = 17;
  static final int TRANSACTION_sendUnsentComplicationData = 3;
  static final int TRANSACTION_setActiveComplications = 4;
  static final int TRANSACTION_setDataSenderV2 = 15;
  static final int TRANSACTION_setDefaultComplicationProviderWithFallbacks = 5;
  static final int TRANSACTION_unsetDataSenderV2 = 16;
  static final int TRANSACTION_updateComplicationConfig = 7;
  
  public ComplicationsApi$Stub()
  {
    super("com.google.android.clockwork.wcs.api.complications.ComplicationsApi");
  }
  
  /**
   * Returns null for a null binder; if the binder is a local object registered under this
   * descriptor, queryLocalInterface hands back the implementation itself and calls skip parceling
   * entirely, otherwise the binder is wrapped in a Proxy that transacts across processes.
   */
  public static ComplicationsApi asInterface(IBinder binder)
  {
    ComplicationsApi api;
    if (binder == null) {
      api = null;
    } else {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.clockwork.wcs.api.complications.ComplicationsApi");
      if (localInterface instanceof ComplicationsApi) {
        api = (ComplicationsApi)localInterface;
      } else {
        api = new ComplicationsApi$Stub$Proxy(binder);
      }
    }
    return api;
  }
  
  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Stays true for every listed code and is cleared only in default.
    boolean handled = true;
    switch(code) {
        case 3: {
            // Cases 3, 8, 12 and 16 take no arguments, so they read nothing from data and do not
            // call enforceNoDataAvail.
            int result = this.sendUnsentComplicationData();
            // The marker is written before the result; the Proxy reads the result only after
            // transactAndReadException has handled the start of the reply.
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 4: {
            // Fields are read in the exact order the Proxy wrote them: flag, watch face, id array.
            boolean active = Codecs.createBoolean(data);
            ComponentName watchFace = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int[] complicationIds = data.createIntArray();
            // Called after the last argument is read and before the implementation runs, so
            // whatever it checks about leftover data is settled before any side effect.
            this.enforceNoDataAvail(data);
            int result = this.setActiveComplications(active, watchFace, complicationIds);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 5: {
            ComponentName watchFace = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int complicationId = data.readInt();
            // The list is rebuilt with ComponentName.CREATOR, matching the Proxy's writeTypedList,
            // so the implementation receives a list of ComponentName.
            ArrayList fallbackProviders = data.createTypedArrayList(ComponentName.CREATOR);
            int systemProviderId = data.readInt();
            this.enforceNoDataAvail(data);
            int result = this.setDefaultComplicationProviderWithFallbacks(watchFace, complicationId, fallbackProviders, systemProviderId);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 6: {
            int systemProviderId = data.readInt();
            this.enforceNoDataAvail(data);
            ComponentName result = this.getSystemProviderComponent(systemProviderId);
            reply.writeNoException();
            // Paired with Codecs.createParcelable on the Proxy side.
            Codecs.writeParcelableAsReturnValue(reply, result);
            break;
        }
        case 7: {
            ComponentName watchFace = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int complicationId = data.readInt();
            ComponentName provider = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int complicationType = data.readInt();
            boolean enabled = Codecs.createBoolean(data);
            this.enforceNoDataAvail(data);
            int result = this.updateComplicationConfig(watchFace, complicationId, provider, complicationType, enabled);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 8: {
            List result = this.getSystemComplicationProviders();
            reply.writeNoException();
            // Written as an untyped list; the Proxy reads it with Codecs.readArrayList.
            reply.writeList(result);
            break;
        }
        case 9: {
            ComponentName watchFace = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int[] complicationIds = data.createIntArray();
            // The incoming binder is wrapped with ComplicationConfigsCallback$Stub.asInterface, so
            // a caller in the same process gets its own object back and a remote caller gets a
            // proxy.
            ComplicationConfigsCallback callback = ComplicationConfigsCallback$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            int result = this.getComplicationConfigs(watchFace, complicationIds, callback);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 11: {
            int[] complicationTypes = data.createIntArray();
            this.enforceNoDataAvail(data);
            List result = this.getComplicationProviderApps(complicationTypes);
            reply.writeNoException();
            // The implementation must return ProviderApp elements, since the Proxy rebuilds this
            // list with ProviderApp.CREATOR.
            reply.writeTypedList(result);
            break;
        }
        case 12: {
            int result = this.getApiVersion();
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 13: {
            ComponentName watchFace = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int complicationId = data.readInt();
            int complicationType = data.readInt();
            ComplicationConfigCallback callback = ComplicationConfigCallback$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            int result = this.getComplicationConfig(watchFace, complicationId, complicationType, callback);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 14: {
            ComponentName provider = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            int complicationType = data.readInt();
            ComplicationDataCallbackV2 callback = ComplicationDataCallbackV2$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            // The callback is a binder from the caller, so the implementation can report back
            // through it after this method has already returned its int.
            int result = this.requestPreviewComplicationDataV2(provider, complicationType, callback);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 15: {
            ComplicationApiDataSenderV2 dataSender = ComplicationApiDataSenderV2$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            int result = this.setDataSenderV2(dataSender);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 16: {
            int result = this.unsetDataSenderV2();
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }
        case 17: {
            int systemProviderId = data.readInt();
            this.enforceNoDataAvail(data);
            Bundle result = this.retrieveSystemComplicationHostedData(systemProviderId);
            reply.writeNoException();
            Codecs.writeParcelableAsReturnValue(reply, result);
            break;
        }
        case 18: {
            ComponentName oldProvider = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            ComponentName newProvider = (ComponentName)Codecs.createParcelable(data, ComponentName.CREATOR);
            ComplicationOperationCallback callback = ComplicationOperationCallback$Stub.asInterface(data.readStrongBinder());
            this.enforceNoDataAvail(data);
            // Nothing is written to reply, not even the no-exception marker, matching the Proxy's
            // one-way call that reads no reply.
            this.migrateToNewSystemComplicationProvider(oldProvider, newProvider, callback);
            break;
        }
        default: {
            // Any unlisted code, such as 1, 2 or 10, is reported as not handled.
            handled = false;
        }
    }
    return handled;
  }
}
