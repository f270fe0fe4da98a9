/*
 * A mutable value that pairs an int connection status with an int connection type. Equality,
 * hashing and toString all use both fields.
 */
package unnamed;

public final class CompanionConnectionInfo {
    public int connectionStatus;
    public int connectionType;

    public CompanionConnectionInfo() {
    }

    public CompanionConnectionInfo(int connectionStatus, int connectionType) {
        this.connectionStatus = connectionStatus;
        this.connectionType = connectionType;
    }

    public static JankConfigurationsBuilder newBuilder() {
        return new JankConfigurationsBuilder();
    }

    /**
     * Two instances are equal only when both int fields match. Because the fields are public and
     * mutable, changing one after storing the object in a hash-based collection stops it from
     * being found.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompanionConnectionInfo) {
            CompanionConnectionInfo companionConnectionInfo = (CompanionConnectionInfo) obj;
            return this.connectionStatus == companionConnectionInfo.connectionStatus && this.connectionType == companionConnectionInfo.connectionType;
        }
        return false;
    }

    public final int hashCode() {
        // Both fields are mixed with the multiplier 1000003. The int multiplication may overflow
        // and wrap, which is harmless for a hash.
        return ((this.connectionStatus ^ 1000003) * 1000003) ^ this.connectionType;
    }

    public final String toString() {
        return "CompanionConnectionInfo{connectionStatus=" + this.connectionStatus + ", connectionType=" + this.connectionType + "}";
    }
}
