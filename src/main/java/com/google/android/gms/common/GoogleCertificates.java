/*
 * Checks whether a package's signing certificate is accepted by calling a certificates API that
 * lives in a dynamically loaded module. init(Context) must run first to store the application
 * context; every query path then calls initDynamiteModuleLocked, which picks a local or remote
 * module version, loads it through one of several loader routes, instantiates it and caches a
 * binder proxy in a volatile static. Each query writes its request into a Parcel, sends a numbered
 * transaction (5, 6 or 7) and turns the reply into a GoogleCertificatesResult or a boolean.
 * Loading and remote failures are logged and returned as error results or false rather than
 * thrown. queryPackageNameOnly, isQueryByPackageNameAvailable and query relax the StrictMode
 * disk-read policy around the work and restore it afterwards.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.internal.IGoogleCertificatesApi$Stub$Proxy;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper$Stub$Proxy;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule$7;
import com.google.android.gms.dynamite.DynamiteModule$CursorHolder;
import com.google.android.gms.dynamite.DynamiteModule$FixedVersions;
import com.google.android.gms.dynamite.DynamiteModule$LoadingException;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$SelectionResult;
import com.google.android.gms.dynamite.IDynamiteLoader$Stub$Proxy;

import unnamed.WearUtils2;

final class GoogleCertificates {
    /**
     * Checks a package by name alone, with no certificate data from the caller. It initializes the
     * module, builds a lookup query that carries the wrapped application context, and sends
     * transaction 6. A true response returns the shared ALLOWED_INSTANCE. Otherwise it returns an
     * error result built from the response's message, or a default message when that is null.
     * Initialization and transport failures come back as error results and are never thrown.
     */
    static GoogleCertificatesResult queryPackageNameOnly(
            String packageName, boolean ignoreTestKeys) {
        GoogleCertificatesResult result;
        // allowThreadDiskReads returns the policy it replaced. The finally block puts that policy
        // back on every exit, including the early returns from the catch blocks, so the relaxed
        // policy never outlives this call.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

        try {
            // init(Context) must have been called first. Without it this check fails before any
            // module work starts.
            Preconditions.checkNotNull(sContext);

            try {
                // Initialization on the first use.
                initDynamiteModuleLocked();
            } catch (DynamiteModule$LoadingException e) {
                // Log and return an error result if the API could not be initialized.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                String message = e.getMessage();
                // String.valueOf turns a null message into "null", so concat never receives null.
                // For example, a message "X" becomes "module init: X".
                return GoogleCertificatesResult.error("module init: ".concat(String.valueOf(message)), e);
            }

            // packageName and ignoreTestKeys are passed through unchanged, and the other two flags
            // are fixed at false. The application context crosses the binder as an ObjectWrapper.
            GoogleCertificatesLookupQuery query = new GoogleCertificatesLookupQuery(
                    packageName,
                    ignoreTestKeys,
                    false,
                    (IBinder) ObjectWrapper.wrap(sContext),
                    false);

            GoogleCertificatesLookupResponse response;
            try {
                BaseProxy api = sGoogleCertificatesApi;
                Parcel args = api.obtainAndWriteInterfaceToken();
                Codecs.writeParcelable(args, query);
                // Transaction 6 selects the lookup on the remote interface. A transport failure
                // surfaces as a RemoteException and is handled by the catch below.
                Parcel reply = api.transactAndReadException(6, args);
                response = (GoogleCertificatesLookupResponse) Codecs.createParcelable(reply,
                        GoogleCertificatesLookupResponse.CREATOR);
                // The reply is recycled only after the response parcelable has been fully read
                // from it.
                reply.recycle();
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return GoogleCertificatesResult.error("module call", e);
            }

            if (response.result) {
                result = GoogleCertificatesResult.ALLOWED_INSTANCE;
            } else {
                String errorMsg = response.errorMessage;
                // A failure response may carry no message, so a fixed fallback text keeps the
                // error result non-null.
                if (errorMsg == null) {
                    errorMsg = "error checking package certificate";
                }

                int statusCode = GoogleCertificatesLookupResponse$Status.fromInt(response.statusValue);
                // When the status maps to 4, the error result carries a new NameNotFoundException
                // as its cause. Every other failing status produces an error result with no cause.
                if (statusCode == 4) {
                    result = GoogleCertificatesResult.error(errorMsg, new PackageManager.NameNotFoundException());
                } else {
                    result = GoogleCertificatesResult.error(errorMsg);
                }
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return result;
    }

    /**
     * Asks the loaded module, through transaction 7, whether it supports the name-only lookup. Any
     * loading or remote failure is logged and gives false, so callers cannot tell a failure apart
     * from "not available".
     */
    static boolean isQueryByPackageNameAvailable() {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            initDynamiteModuleLocked();

            // Transaction 7 sends only the interface token, with no arguments. The reply holds a
            // single boolean.
            Parcel reply = sGoogleCertificatesApi.transactAndReadException(7, sGoogleCertificatesApi.obtainAndWriteInterfaceToken());
            boolean available = Codecs.createBoolean(reply);
            reply.recycle();
            return available;
        } catch (DynamiteModule$LoadingException | RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
        return false;
    }

    /**
     * Wraps queryInternal in the same StrictMode relaxation the other entry points use.
     * queryInternal itself leaves the thread policy alone.
     */
    static GoogleCertificatesResult query(String packageName, GoogleCertificates$CertData certData,
                                           boolean allowDebugBuilds, boolean isTestBuild) {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return queryInternal(packageName, certData, allowDebugBuilds, isTestBuild);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Holds the application context set once by init. Every query path reads it. Writes happen
     * only inside the synchronized init.
     */
    private static Context sContext;
    /**
     * Stays null until a load succeeds, so a failed load is simply tried again on the next call.
     * It is volatile so that the unlocked fast-path read in initDynamiteModuleLocked sees a fully
     * built proxy.
     */
    private static volatile IGoogleCertificatesApi$Stub$Proxy sGoogleCertificatesApi;

    /**
     * Serializes the slow loading path so that concurrent first calls load the module only once.
     */
    private static final Object sInitLock = new Object();

    static {
        new GoogleCertificates$1(GoogleCertificates$CertData.extractBytes(""));
        new GoogleCertificates$2(GoogleCertificates$CertData.extractBytes(""));
    }

    static final GoogleCertificates$LazyCertData APP_RELEASE_CERT = new GoogleCertificates$3(
            GoogleCertificates$CertData.extractBytes(""));

    static final GoogleCertificates$LazyCertData APP_DEBUG_CERT = new GoogleCertificates$4(
            GoogleCertificates$CertData.extractBytes(""));

    /**
     * Loads the module and caches its API proxy using double-checked locking. Although named
     * Locked, it takes sInitLock itself. Steps, in order: select versions with DEFAULT_VERSIONS,
     * validate the selection, load locally or remotely (with a local fallback), restore this
     * thread's DynamiteModule thread-locals, then instantiate the module and publish the proxy. It
     * throws LoadingException on any failure and leaves the field null.
     */
    private static void initDynamiteModuleLocked() throws DynamiteModule$LoadingException {
        // This fast path skips the lock once the proxy has been published.
        if (sGoogleCertificatesApi != null) {
            return;
        }
        Preconditions.checkNotNull(sContext);

        synchronized (sInitLock) {
            // The check is repeated under the lock because another thread may have finished
            // loading while this one waited.
            if (sGoogleCertificatesApi != null) {
                return;
            }

            Context context = sContext;
            Boolean v2Mode = DynamiteModule.sUseV2;
            // The caller's cursor holder and start time are saved so they can be restored
            // afterwards. A fresh holder is installed for this load; its cursor is read by the
            // remote routes and closed once loading ends.
            DynamiteModule$CursorHolder previousHolder = (DynamiteModule$CursorHolder) DynamiteModule.sCurrentQueryResult.get();
            DynamiteModule$CursorHolder holder = new DynamiteModule$CursorHolder();
            DynamiteModule.sCurrentQueryResult.set(holder);
            long oldStartTime = (Long) DynamiteModule.startTimeMs.get();

            DynamiteModule module;
            try {
                // Records on this thread when this load began. The value is replaced or removed
                // again during cleanup.
                DynamiteModule.startTimeMs.set(SystemClock.elapsedRealtime());

                DynamiteModule$VersionPolicy$SelectionResult selection =
                        DynamiteModule$7.selectModule(context, DynamiteModule.DEFAULT_VERSIONS);
                int localVersion = selection.localVersion;
                int remoteVersion = selection.remoteVersion;
                StringBuilder sb = new StringBuilder(150);
                sb.append("Considering local module ");
                sb.append("com.google.android.gms.googlecertificates");
                sb.append(":");
                sb.append(localVersion);
                sb.append(" and remote module ");
                sb.append("com.google.android.gms.googlecertificates");
                sb.append(":");
                sb.append(remoteVersion);
                Log.i("DynamiteModule", sb.toString());

                // A selection of 0 means no module is usable, -1 means local and 1 means remote;
                // any other value is rejected. For example, selection -1 with localVersion 0
                // throws, because there is nothing local to load.
                int selectionType = selection.selection;
                if (selectionType == 0) {
                    throw new DynamiteModule$LoadingException("No acceptable module found. Local version is " +
                            selection.localVersion + " and remote version is " + selection.remoteVersion + ".");
                }
                if (selectionType == -1) {
                    if (selection.localVersion == 0) {
                        throw new DynamiteModule$LoadingException("No acceptable module found. Local version is " +
                                selection.localVersion + " and remote version is " + selection.remoteVersion + ".");
                    }
                } else if (selectionType == 1) {
                    if (selection.remoteVersion == 0) {
                        throw new DynamiteModule$LoadingException("No acceptable module found. Local version is " +
                                selection.localVersion + " and remote version is " + selection.remoteVersion + ".");
                    }
                } else {
                    throw new DynamiteModule$LoadingException("VersionPolicy returned invalid code:" + 0);
                }

                // A local selection loads directly. Any other value reaching this point is 1 and
                // goes down the remote routes.
                if (selectionType == -1) {
                    module = DynamiteModule.loadLocal(context);
                } else {
                    try {
                        try {
                            // The remote version acts as a minimum, as the log line says ("version
                            // >= N").
                            int remotePickedVersion = selection.remoteVersion;
                            Boolean useV2;
                            // sUseV2 is read under the DynamiteModule.class lock, the same lock
                            // used for the other DynamiteModule statics read here. A null value
                            // means no route has been determined yet, so loading fails.
                            synchronized (DynamiteModule.class) {
                                useV2 = DynamiteModule.sUseV2;
                            }
                            if (useV2 == null) {
                                throw new DynamiteModule$LoadingException("Failed to determine which loading route to use.");
                            }
                            IObjectWrapper moduleWrapper;
                            // The V2 route uses the cached sDynamiteLoaderV2 and requires the
                            // result cursor captured in this thread's holder. A missing loader or
                            // a missing cursor throws before any transaction is sent.
                            if (useV2) {
                                StringBuilder v2Sb = new StringBuilder(92);
                                v2Sb.append("Selected remote version of ");
                                v2Sb.append("com.google.android.gms.googlecertificates");
                                v2Sb.append(", version >= ");
                                v2Sb.append(remotePickedVersion);
                                Log.i("DynamiteModule", v2Sb.toString());

                                BaseProxy loader;
                                synchronized (DynamiteModule.class) {
                                    loader = DynamiteModule.sDynamiteLoaderV2;
                                }
                                if (loader == null) {
                                    throw new DynamiteModule$LoadingException("DynamiteLoaderV2 was not cached.");
                                }
                                DynamiteModule$CursorHolder cursorHolder = (DynamiteModule$CursorHolder) DynamiteModule.sCurrentQueryResult.get();
                                if (cursorHolder == null || cursorHolder.cursor == null) {
                                    throw new DynamiteModule$LoadingException("No result cursor");
                                }
                                Context remoteContext = context.getApplicationContext();
                                Cursor cursor = cursorHolder.cursor;
                                ObjectWrapper.wrap(null);

                                Boolean hasVersion2;
                                synchronized (DynamiteModule.class) {
                                    // The loader version decides the transaction code. At version
                                    // 2 or above, code 3 is used; below that, code 2. Both send
                                    // the same arguments: the context wrapper, the module name,
                                    // the version and the cursor wrapper.
                                    hasVersion2 = DynamiteModule.sDynamiteLoaderVersion >= 2;
                                }
                                if (hasVersion2) {
                                    Log.v("DynamiteModule", "Dynamite loader version >= 2, using loadModule2NoCrashUtils");
                                    IObjectWrapper contextWrapper = ObjectWrapper.wrap(remoteContext);
                                    IObjectWrapper cursorWrapper = ObjectWrapper.wrap(cursor);
                                    Parcel args = loader.obtainAndWriteInterfaceToken();
                                    Codecs.writeStrongBinder(args, contextWrapper);
                                    args.writeString("com.google.android.gms.googlecertificates");
                                    args.writeInt(remotePickedVersion);
                                    Codecs.writeStrongBinder(args, cursorWrapper);
                                    Parcel response = loader.transactAndReadException(3, args);
                                    // A null binder leaves moduleWrapper null. Otherwise
                                    // queryLocalInterface returns the object directly when it
                                    // lives in this process, and a proxy is built around the
                                    // binder when it does not.
                                    IBinder responseBinder = response.readStrongBinder();
                                    if (responseBinder == null) {
                                        moduleWrapper = null;
                                    } else {
                                        IInterface iface = responseBinder.queryLocalInterface(
                                                "com.google.android.gms.dynamic.IObjectWrapper");
                                        moduleWrapper = iface instanceof IObjectWrapper
                                                ? (IObjectWrapper) iface
                                                : new IObjectWrapper$Stub$Proxy(responseBinder);
                                    }
                                    // The response parcel is recycled only after the binder has
                                    // been read out of it.
                                    response.recycle();
                                } else {
                                    Log.w("DynamiteModule", "Dynamite loader version < 2, falling back to loadModule2");
                                    IObjectWrapper contextWrapper = ObjectWrapper.wrap(remoteContext);
                                    IObjectWrapper cursorWrapper = ObjectWrapper.wrap(cursor);
                                    Parcel args = loader.obtainAndWriteInterfaceToken();
                                    Codecs.writeStrongBinder(args, contextWrapper);
                                    args.writeString("com.google.android.gms.googlecertificates");
                                    args.writeInt(remotePickedVersion);
                                    Codecs.writeStrongBinder(args, cursorWrapper);
                                    Parcel response = loader.transactAndReadException(2, args);
                                    IBinder responseBinder = response.readStrongBinder();
                                    if (responseBinder == null) {
                                        moduleWrapper = null;
                                    } else {
                                        IInterface iface = responseBinder.queryLocalInterface(
                                                "com.google.android.gms.dynamic.IObjectWrapper");
                                        moduleWrapper = iface instanceof IObjectWrapper
                                                ? (IObjectWrapper) iface
                                                : new IObjectWrapper$Stub$Proxy(responseBinder);
                                    }
                                    response.recycle();
                                }

                                // The unwrapped object is the loaded module's Context. If it is
                                // null, loading fails instead of building a DynamiteModule around
                                // nothing.
                                Context remoteLoadedContext = (Context) ObjectWrapper.unwrap(moduleWrapper);
                                if (remoteLoadedContext == null) {
                                    throw new DynamiteModule$LoadingException("Failed to get module context");
                                }
                                module = new DynamiteModule(remoteLoadedContext);
                            } else {
                                // The V1 route asks the IDynamiteLoader for its version and picks
                                // a transaction from it. Version 3 or higher uses code 8 with a
                                // cursor; version 2 uses code 4 without a cursor; anything lower
                                // uses code 2 without a cursor. For example, a loader reporting
                                // version 2 receives transaction 4 carrying the context, the
                                // module name and the version.
                                StringBuilder v1Sb = new StringBuilder(92);
                                v1Sb.append("Selected remote version of ");
                                v1Sb.append("com.google.android.gms.googlecertificates");
                                v1Sb.append(", version >= ");
                                v1Sb.append(remotePickedVersion);
                                Log.i("DynamiteModule", v1Sb.toString());

                                IDynamiteLoader$Stub$Proxy loader = DynamiteModule.getDynamiteLoader(context);
                                if (loader == null) {
                                    throw new DynamiteModule$LoadingException("Failed to create IDynamiteLoader.");
                                }
                                int version = loader.getIDynamiteLoaderVersion();
                                if (version >= 3) {
                                    DynamiteModule$CursorHolder cursorHolder = (DynamiteModule$CursorHolder) DynamiteModule.sCurrentQueryResult.get();
                                    // The holder installed at the start of this load must still be
                                    // present. Its cursor may be null, and is wrapped as it is.
                                    if (cursorHolder == null) {
                                        throw new DynamiteModule$LoadingException("No cached result cursor holder");
                                    }
                                    IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
                                    IObjectWrapper cursorWrapper = ObjectWrapper.wrap(cursorHolder.cursor);
                                    Parcel args = loader.obtainAndWriteInterfaceToken();
                                    Codecs.writeStrongBinder(args, contextWrapper);
                                    args.writeString("com.google.android.gms.googlecertificates");
                                    args.writeInt(remotePickedVersion);
                                    Codecs.writeStrongBinder(args, cursorWrapper);
                                    Parcel response = loader.transactAndReadException(8, args);
                                    IBinder responseBinder = response.readStrongBinder();
                                    if (responseBinder == null) {
                                        moduleWrapper = null;
                                    } else {
                                        IInterface iface = responseBinder.queryLocalInterface(
                                                "com.google.android.gms.dynamic.IObjectWrapper");
                                        moduleWrapper = iface instanceof IObjectWrapper
                                                ? (IObjectWrapper) iface
                                                : new IObjectWrapper$Stub$Proxy(responseBinder);
                                    }
                                    response.recycle();
                                } else if (version == 2) {
                                    Log.w("DynamiteModule", "IDynamite loader version = 2");
                                    IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
                                    Parcel args = loader.obtainAndWriteInterfaceToken();
                                    Codecs.writeStrongBinder(args, contextWrapper);
                                    args.writeString("com.google.android.gms.googlecertificates");
                                    args.writeInt(remotePickedVersion);
                                    Parcel response = loader.transactAndReadException(4, args);
                                    IBinder responseBinder = response.readStrongBinder();
                                    if (responseBinder == null) {
                                        moduleWrapper = null;
                                    } else {
                                        IInterface iface = responseBinder.queryLocalInterface(
                                                "com.google.android.gms.dynamic.IObjectWrapper");
                                        moduleWrapper = iface instanceof IObjectWrapper
                                                ? (IObjectWrapper) iface
                                                : new IObjectWrapper$Stub$Proxy(responseBinder);
                                    }
                                    response.recycle();
                                } else {
                                    Log.w("DynamiteModule", "Dynamite loader version < 2, falling back to createModuleContext");
                                    IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
                                    Parcel args = loader.obtainAndWriteInterfaceToken();
                                    Codecs.writeStrongBinder(args, contextWrapper);
                                    args.writeString("com.google.android.gms.googlecertificates");
                                    args.writeInt(remotePickedVersion);
                                    Parcel response = loader.transactAndReadException(2, args);
                                    IBinder responseBinder = response.readStrongBinder();
                                    if (responseBinder == null) {
                                        moduleWrapper = null;
                                    } else {
                                        IInterface iface = responseBinder.queryLocalInterface(
                                                "com.google.android.gms.dynamic.IObjectWrapper");
                                        moduleWrapper = iface instanceof IObjectWrapper
                                                ? (IObjectWrapper) iface
                                                : new IObjectWrapper$Stub$Proxy(responseBinder);
                                    }
                                    response.recycle();
                                }

                                // The wrapper is unwrapped once to check for null and again to get
                                // the Context, so a null module context never reaches the
                                // DynamiteModule constructor.
                                if (ObjectWrapper.unwrap(moduleWrapper) == null) {
                                    throw new DynamiteModule$LoadingException("Failed to load remote module.");
                                }
                                Context remoteLoadedContext = (Context) ObjectWrapper.unwrap(moduleWrapper);
                                module = new DynamiteModule(remoteLoadedContext);
                            }
                        } catch (RemoteException e) {
                            throw new DynamiteModule$LoadingException("Failed to load remote module.", e);
                        } catch (DynamiteModule$LoadingException e) {
                            throw e;
                        } catch (Throwable e) {
                            WearUtils2.reportCrashToDropBox(context);
                            throw new DynamiteModule$LoadingException("Failed to load remote module.", e);
                        }
                    } catch (DynamiteModule$LoadingException remoteError) {
                        // Remote load failed: fall back to the local module if one is usable.
                        Log.w("DynamiteModule", "Failed to load remote module: " + remoteError.getMessage());
                        // After a remote failure, selection runs again with
                        // FixedVersions(localVersion), and the local module loads only if that
                        // selection returns -1. For example, localVersion 5 with a fixed selection
                        // of -1 loads locally, while localVersion 0 throws with the remote error
                        // as the cause.
                        if (selection.localVersion == 0 ||
                                DynamiteModule$7.selectModule(context, new DynamiteModule$FixedVersions(selection.localVersion))
                                        .selection != -1) {
                            throw new DynamiteModule$LoadingException("Remote load failed. No local fallback found.", remoteError);
                        }
                        module = DynamiteModule.loadLocal(context);
                    }
                }
            } catch (Throwable throwable) {
                // Cleanup on the failure path. A saved start time of 0 means none was set before,
                // so the entry is removed rather than set to 0.
                if (oldStartTime == 0) {
                    DynamiteModule.startTimeMs.remove();
                } else {
                    DynamiteModule.startTimeMs.set(oldStartTime);
                }
                // Only the cursor of this load's holder is closed. The caller's saved holder is
                // reinstalled untouched.
                Cursor cursor = holder.cursor;
                if (cursor != null) {
                    cursor.close();
                }
                DynamiteModule.sCurrentQueryResult.set(previousHolder);
                // Java's precise rethrow lets this Throwable propagate while the method declares
                // only LoadingException.
                throw throwable;
            }
            // The same cleanup runs on the success path before instantiate is called. If
            // instantiate throws, the thread-locals have already been restored.
            if (oldStartTime == 0) {
                DynamiteModule.startTimeMs.remove();
            } else {
                DynamiteModule.startTimeMs.set(oldStartTime);
            }
            Cursor cursor = holder.cursor;
            if (cursor != null) {
                cursor.close();
            }
            DynamiteModule.sCurrentQueryResult.set(previousHolder);

            // The module's binder is wrapped the same way as the loader responses: a local object
            // is used directly when it exists, otherwise a proxy is built. A null binder leaves
            // api null.
            IBinder binder = module.instantiate();
            IGoogleCertificatesApi$Stub$Proxy api;
            if (binder == null) {
                api = null;
            } else {
                IInterface iface = binder.queryLocalInterface(
                        "com.google.android.gms.common.internal.IGoogleCertificatesApi");
                api = iface instanceof IGoogleCertificatesApi$Stub$Proxy
                        ? (IGoogleCertificatesApi$Stub$Proxy) iface
                        : new IGoogleCertificatesApi$Stub$Proxy(binder);
            }
            // The proxy is published only after it is fully built, and the write happens inside
            // the lock.
            sGoogleCertificatesApi = api;
        }
    }

    /**
     * Stores the application context the first time it is given a non-null context. A null context
     * on the first call is silently ignored, and a later call only logs a warning, keeping the
     * first context.
     */
    static synchronized void init(Context context) {
        if (sContext == null) {
            if (context != null) {
                sContext = context.getApplicationContext();
                return;
            }
        } else {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
        }
    }

    /**
     * Queries a package together with its certificate data, and does no StrictMode handling of its
     * own. Initialization failures and transport failures each return an error result with the
     * exception attached.
     */
    public static GoogleCertificatesResult queryInternal(String packageName, GoogleCertificates$CertData certData,
            boolean allowDebugBuilds, boolean isTestBuild) {
        try {
            initDynamiteModuleLocked();
        } catch (DynamiteModule$LoadingException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            String msg = e.getMessage();
            return GoogleCertificatesResult.error("module init: ".concat(String.valueOf(msg)), e);
        }

        // The initializer has already required sContext. This check repeats that requirement
        // before the context is used here.
        Preconditions.checkNotNull(sContext);
        GoogleCertificatesQuery query = new GoogleCertificatesQuery(
                packageName, certData, allowDebugBuilds, isTestBuild);

        boolean certAllowed;
        try {
            BaseProxy api = sGoogleCertificatesApi;
            // The package manager is sent as a binder wrapper alongside the query parcelable in
            // transaction 5. The reply is a single boolean saying whether the certificate is
            // allowed.
            IObjectWrapper pmWrapper = ObjectWrapper.wrap(sContext.getPackageManager());
            Parcel args = api.obtainAndWriteInterfaceToken();
            Codecs.writeParcelable(args, query);
            Codecs.writeStrongBinder(args, pmWrapper);
            Parcel reply = api.transactAndReadException(5, args);
            certAllowed = Codecs.createBoolean(reply);
            reply.recycle();
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return GoogleCertificatesResult.error("module call", e);
        }

        if (certAllowed) {
            return GoogleCertificatesResult.ALLOWED_INSTANCE;
        }
        // A denial returns a notAllowed result. It receives a lambda capturing allowDebugBuilds,
        // packageName and certData rather than a ready-made string.
        return GoogleCertificatesResult.notAllowed(
                new GoogleCertificates$$ExternalSyntheticLambda0(allowDebugBuilds, packageName, certData));
    }
}
