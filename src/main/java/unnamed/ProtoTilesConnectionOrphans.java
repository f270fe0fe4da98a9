/*
 * Turns a ProtoParcelable reply into a parsed message and hands tile requests to tileSender.
 * deserializeProto checks the payload, then its version, then parses, turning each failure into
 * IllegalArgumentException. getTileResources and getTileState wrap their request and this object
 * in a ConnectionFunction and pass it, with a label naming the call, to callService, whose future
 * they return.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.common.util.concurrent.AsyncFunction;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import androidx.wear.tiles.ProtoParcelable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import android.content.ServiceConnection;
import java.util.concurrent.ScheduledFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Members of ProtoTilesConnection that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ProtoTilesConnectionOrphans {
    public int userId;
    private ComponentName component;
    public Executor callbackExecutor;
    /**
     * Both request methods call through this, so it must be set before either runs.
     */
    private TileServiceConnector tileSender;
    public ScheduledExecutorService scheduler;
    private ContentResolver resolver;
  public Context context;
  public ComponentName componentName;
  public Executor executor;
  public ScheduledExecutorService scheduledExecutor;
  private ContentResolver contentResolver;

    /**
     * A null payload, a version other than 1 and a parse failure all surface as
     * IllegalArgumentException. Parsing registers no extensions.
     */
    public static Object deserializeProto(ProtoParcelable parcelable, Parser parser) {
        byte[] payload = parcelable.a;
        // Checked before the version, so a missing payload is reported as null whatever its
        // version is.
        if (payload == null) {
            throw new IllegalArgumentException("Returned proto data was null.");
        }
        // Only version 1 is accepted; 0, 2 or any other number fails before parsing starts.
        if (parcelable.b != 1) {
            throw new IllegalArgumentException("Returned proto data did not have the expected version");
        }
        try {
            ExtensionRegistry extensionRegistry = ExtensionRegistry.EMPTY;
            // A parser that is not a ParserImpl throws ClassCastException here, which the catch
            // below does not convert.
            return ((ParserImpl) parser).parseFrom(payload, extensionRegistry);
        } catch (ParseException e) {
            // The ParseException stays attached as the cause.
            throw new IllegalArgumentException("Error deserializing proto payload", e);
        }
    }

    public final ListenableFuture getTileResources(ResourcesRequest request) {
        // The label string travels with the call; 7 here and 5 below are the kind numbers given to
        // ConnectionFunction.
        return this.tileSender.callService(new ConnectionFunction(this, request, 7), "ProtoTilesConnection.getTileResources");
    }

    public final ListenableFuture getTileState(TileStateRequest request) {
        return this.tileSender.callService(new ConnectionFunction(this, request, 5), "ProtoTilesConnection.getTileState");
    }

}
