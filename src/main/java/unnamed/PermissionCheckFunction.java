/*
 * Answers whether the tile's package holds the runtime permission for one sensor data type. It
 * serves as the computeIfAbsent function of the gateway manager's permission cache, so it runs
 * only when that data type has no cached answer.
 */
package unnamed;


import android.content.pm.PackageManager;
import java.util.function.Function;

public final class PermissionCheckFunction implements Function<Integer, Boolean> {
    public final SensorGatewayManager sensorGatewayManager;
    public final int dataType;

    public PermissionCheckFunction(SensorGatewayManager sensorGatewayManager, int dataType) {
        this.sensorGatewayManager = sensorGatewayManager;
        this.dataType = dataType;
    }

    @Override
    public final Boolean apply(Integer num) {
        // The Integer argument is ignored; the answer depends only on the manager and the data
        // type captured at construction.
        SensorGatewayManager sensorGatewayManager = this.sensorGatewayManager;
        int dataType = this.dataType;
        String permission = (String) SensorGatewayManager.PERMISSIONS_BY_TYPE.get(Integer.valueOf(dataType));
        if (permission != null) {
            // The check is against the tile's package, not
            // this app.
            return Boolean.valueOf(sensorGatewayManager.context.getPackageManager().checkPermission(permission, sensorGatewayManager.componentName.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        }
        // Any data type other than 0 and 1 has no permission entry and fails here; because the
        // exception escapes computeIfAbsent, nothing is cached for that type.
        throw new IllegalArgumentException(MessageFormatter.appendInt(dataType, "No permission found for data type "));
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
