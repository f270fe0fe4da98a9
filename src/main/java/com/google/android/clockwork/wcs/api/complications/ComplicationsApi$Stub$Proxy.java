/*
 * Client-side half of a Binder interface for watch-face complications: each method packs its
 * arguments into a Parcel, sends it under a fixed transaction code and unpacks the single result
 * from the reply. Every method follows the same order: obtain a parcel carrying the interface
 * token, write the arguments, transact, read the result, then recycle the reply. The codes and the
 * order of fields must match what ComplicationsApi$Stub.dispatchTransaction reads for the same
 * code, or the other side will decode the wrong values. migrateToNewSystemComplicationProvider is
 * the only call that reads no reply.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;

import java.util.ArrayList;
import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class ComplicationsApi$Stub$Proxy extends BaseProxy implements ComplicationsApi
{
  @Override
  public int setActiveComplications(boolean active, ComponentName watchFace, int[] complicationIds) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    int flags = 0;
    // The boolean goes over the wire as an int, 1 or 0; case 4 in the Stub reads it back with
    // Codecs.createBoolean before the ComponentName and the id array, in this same order.
    parcel.writeInt((active)?1:0);
    Codecs.writeParcelable(parcel, watchFace);
    parcel.writeIntArray(complicationIds);
    // Code 4 is TRANSACTION_setActiveComplications in the Stub; the int read next is the value
    // case 4 writes after writeNoException.
    Parcel reply = transactAndReadException(4, parcel);
    int result = reply.readInt();
    // Recycling returns the reply Parcel to Android's pool, so the result must be read before this
    // line and the parcel not touched after it.
    reply.recycle();
    return result;
  }
  
  @Override
  public int updateComplicationConfig(ComponentName watchFace, int complicationId, ComponentName provider, int complicationType, boolean enabled) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, watchFace);
    parcel.writeInt(complicationId);
    Codecs.writeParcelable(parcel, provider);
    parcel.writeInt(complicationType);
    parcel.writeInt((enabled)?1:0);
    // The five fields are written in the same order that case 7 reads them: watch face, id,
    // provider, type, enabled flag.
    Parcel reply = transactAndReadException(7, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  public ComplicationsApi$Stub$Proxy(IBinder binder)
  {
    // The descriptor must equal the one the Stub passes to BaseStub and checks in asInterface,
    // since both sides identify the interface by this string.
    super(binder, "com.google.android.clockwork.wcs.api.complications.ComplicationsApi");
  }
  
  @Override
  public int getApiVersion() throws RemoteException {
    // No arguments, so the token-only parcel is sent directly under code 12.
    Parcel reply = transactAndReadException(12, this.obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public int getComplicationConfig(ComponentName watchFace, int complicationId, int complicationType, ComplicationConfigCallback callback) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, watchFace);
    parcel.writeInt(complicationId);
    parcel.writeInt(complicationType);
    // The callback is sent as a binder object; case 13 in the Stub wraps it with
    // ComplicationConfigCallback$Stub.asInterface, so later calls on it go back to this process.
    Codecs.writeStrongBinder(parcel, callback);
    Parcel reply = transactAndReadException(13, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public int getComplicationConfigs(ComponentName watchFace, int[] complicationIds, ComplicationConfigsCallback callback) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, watchFace);
    parcel.writeIntArray(complicationIds);
    Codecs.writeStrongBinder(parcel, callback);
    Parcel reply = transactAndReadException(9, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public List getComplicationProviderApps(int[] complicationTypes) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeIntArray(complicationTypes);
    Parcel reply = transactAndReadException(11, parcel);
    // The reply holds a typed list, written by writeTypedList in case 11, so it is rebuilt element
    // by element with ProviderApp.CREATOR.
    ArrayList result = reply.createTypedArrayList(ProviderApp.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public List getSystemComplicationProviders() throws RemoteException {
    Parcel reply = transactAndReadException(8, this.obtainAndWriteInterfaceToken());
    // Case 8 writes an untyped list with writeList, so it is read back with Codecs.readArrayList
    // rather than a typed creator, and the elements are not checked against one type here.
    ArrayList result = Codecs.readArrayList(reply);
    reply.recycle();
    return result;
  }
  
  @Override
  public ComponentName getSystemProviderComponent(int systemProviderId) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeInt(systemProviderId);
    Parcel reply = transactAndReadException(6, parcel);
    // Paired with Codecs.writeParcelableAsReturnValue in case 6 of the Stub.
    ComponentName result = (ComponentName)Codecs.createParcelable(reply, ComponentName.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public void migrateToNewSystemComplicationProvider(ComponentName oldProvider, ComponentName newProvider, ComplicationOperationCallback callback) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, oldProvider);
    Codecs.writeParcelable(parcel, newProvider);
    Codecs.writeStrongBinder(parcel, callback);
    // Sent one-way with no reply parcel; case 18 in the Stub writes nothing to the reply, so any
    // outcome can only reach the caller through the callback.
    this.transactOneway(18, parcel);
  }
  
  @Override
  public int requestPreviewComplicationDataV2(ComponentName provider, int complicationType, ComplicationDataCallbackV2 callback) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, provider);
    parcel.writeInt(complicationType);
    Codecs.writeStrongBinder(parcel, callback);
    Parcel reply = transactAndReadException(14, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public Bundle retrieveSystemComplicationHostedData(int systemProviderId) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeInt(systemProviderId);
    Parcel reply = transactAndReadException(17, parcel);
    // Paired with Codecs.writeParcelableAsReturnValue in case 17 of the Stub.
    Bundle result = (Bundle)Codecs.createParcelable(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public int sendUnsentComplicationData() throws RemoteException {
    Parcel reply = transactAndReadException(3, this.obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public int setDataSenderV2(ComplicationApiDataSenderV2 dataSender) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The sender is passed as a binder; case 15 turns it back into a ComplicationApiDataSenderV2
    // on the receiving side.
    Codecs.writeStrongBinder(parcel, dataSender);
    Parcel reply = transactAndReadException(15, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public int setDefaultComplicationProviderWithFallbacks(ComponentName watchFace, int complicationId, List fallbackProviders, int systemProviderId) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, watchFace);
    parcel.writeInt(complicationId);
    // Case 5 rebuilds this list with ComponentName.CREATOR, so every element must be a
    // ComponentName even though the parameter is a raw List.
    parcel.writeTypedList(fallbackProviders);
    parcel.writeInt(systemProviderId);
    Parcel reply = transactAndReadException(5, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
  
  @Override
  public int unsetDataSenderV2() throws RemoteException {
    Parcel reply = transactAndReadException(16, this.obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
