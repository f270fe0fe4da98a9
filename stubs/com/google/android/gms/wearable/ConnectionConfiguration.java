// Stand-in for the Play services wearable data layer's ConnectionConfiguration: how the watch
// connects to its companion (name, address, type, role, flags), sent as a safe parcel.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;
import java.util.Objects;

public class ConnectionConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        @Override
        public ConnectionConfiguration createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String address = null;
            int type = 0;
            int role = 0;
            boolean enabled = false;
            boolean connected = false;
            String peerNodeId = null;
            boolean btlePriority = false;
            String nodeId = null;
            String packageName = null;
            int timeoutMs = 0;
            List<String> extraIds = null;
            boolean flag14 = false;
            boolean flag15 = true;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: address = SafeParcelReader.createString(parcel, header); break;
                    case 4: type = SafeParcelReader.readInt(parcel, header); break;
                    case 5: role = SafeParcelReader.readInt(parcel, header); break;
                    case 6: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                    case 7: connected = SafeParcelReader.readBoolean(parcel, header); break;
                    case 8: peerNodeId = SafeParcelReader.createString(parcel, header); break;
                    case 9: btlePriority = SafeParcelReader.readBoolean(parcel, header); break;
                    case 10: nodeId = SafeParcelReader.createString(parcel, header); break;
                    case 11: packageName = SafeParcelReader.createString(parcel, header); break;
                    case 12: timeoutMs = SafeParcelReader.readInt(parcel, header); break;
                    case 13: extraIds = SafeParcelReader.createStringList(parcel, header); break;
                    case 14: flag14 = SafeParcelReader.readBoolean(parcel, header); break;
                    case 15: flag15 = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionConfiguration(name, address, type, role, enabled, connected, peerNodeId, btlePriority, nodeId, packageName,
                    timeoutMs, extraIds, flag14, flag15);
        }

        @Override
        public ConnectionConfiguration[] newArray(int size) {
            return new ConnectionConfiguration[size];
        }
    };

    private final String name;
    private final String address;
    private final int type;
    private final int role;
    private final boolean enabled;
    private final boolean connected;
    private final String peerNodeId;
    private final boolean btlePriority;
    private final String nodeId;
    private final String packageName;
    /** Fields 12 to 15: a timeout in milliseconds, a list of ids and two flags (15 is on by default). */
    private final int timeoutMs;
    private final List<String> extraIds;
    private final boolean flag14;
    private final boolean flag15;

    public ConnectionConfiguration(int type, int role) {
        this(null, null, type, role, true, false, null, false, null, null);
    }

    public ConnectionConfiguration(String name, String address, int type, int role, boolean enabled, boolean connected,
            String peerNodeId, boolean btlePriority, String nodeId, String packageName) {
        this(name, address, type, role, enabled, connected, peerNodeId, btlePriority, nodeId, packageName, 0, null, false, true);
    }

    public ConnectionConfiguration(String name, String address, int type, int role, boolean enabled, boolean connected,
            String peerNodeId, boolean btlePriority, String nodeId, String packageName, int timeoutMs, List<String> extraIds,
            boolean flag14, boolean flag15) {
        this.timeoutMs = timeoutMs;
        this.extraIds = extraIds;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.name = name;
        this.address = address;
        this.type = type;
        this.role = role;
        this.enabled = enabled;
        this.connected = connected;
        this.peerNodeId = peerNodeId;
        this.btlePriority = btlePriority;
        this.nodeId = nodeId;
        this.packageName = packageName;
    }

    /** An enabled Bluetooth LE (type 3) client (role 1) configuration with the given priority. */
    public static ConnectionConfiguration createBluetoothLEClientConfig(boolean btlePriority) {
        return new ConnectionConfiguration("BLE", null, 3, 1, true, false, null, btlePriority, null, null);
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public int getType() { return type; }
    public int getRole() { return role; }
    public boolean isEnabled() { return enabled; }
    public boolean isConnected() { return connected; }
    public String getPeerNodeId() { return peerNodeId; }
    public boolean getBtlePriority() { return btlePriority; }
    public String getNodeId() { return nodeId; }
    public String getPackageName() { return packageName; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, address, false);
        SafeParcelWriter.writeInt(out, 4, type);
        SafeParcelWriter.writeInt(out, 5, role);
        SafeParcelWriter.writeBoolean(out, 6, enabled);
        SafeParcelWriter.writeBoolean(out, 7, connected);
        SafeParcelWriter.writeString(out, 8, peerNodeId, false);
        SafeParcelWriter.writeBoolean(out, 9, btlePriority);
        SafeParcelWriter.writeString(out, 10, nodeId, false);
        SafeParcelWriter.writeString(out, 11, packageName, false);
        SafeParcelWriter.writeInt(out, 12, timeoutMs);
        SafeParcelWriter.writeStringList(out, 13, extraIds, false);
        SafeParcelWriter.writeBoolean(out, 14, flag14);
        SafeParcelWriter.writeBoolean(out, 15, flag15);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionConfiguration)) {
            return false;
        }
        ConnectionConfiguration that = (ConnectionConfiguration) other;
        return Objects.equals(name, that.name) && Objects.equals(address, that.address) && type == that.type
                && role == that.role && enabled == that.enabled && connected == that.connected
                && Objects.equals(peerNodeId, that.peerNodeId) && btlePriority == that.btlePriority
                && Objects.equals(nodeId, that.nodeId) && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, type, role, enabled, connected, peerNodeId, btlePriority, nodeId, packageName);
    }

    @Override
    public String toString() {
        return "ConnectionConfiguration[ Name=" + name + ", Address=" + address + ", Type=" + type + ", Role=" + role
                + ", Enabled=" + enabled + ", IsConnected=" + connected + ", PeerNodeId=" + peerNodeId
                + ", BtlePriority=" + btlePriority + ", NodeId=" + nodeId + ", PackageName=" + packageName + "]";
    }
}
