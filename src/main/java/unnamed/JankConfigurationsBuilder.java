/*
 * Gathers two int fields for two products. build makes a JankConfigurations from them.
 * buildConnection makes a CompanionConnectionInfo, with enablement carrying the connection status
 * and rateLimitPerSecond the connection type. presenceBits records what was set: bit 1 comes from
 * setRateLimitPerSecond or enablement(int), and bit 2 from setConnectionType. Each build method
 * names the missing properties in an IllegalStateException.
 */
package unnamed;

public final class JankConfigurationsBuilder {
    public int enablement;
    private int rateLimitPerSecond;
    private byte presenceBits;

    public final JankConfigurations build() {
        // presenceBits must be exactly 1, so a builder that also had setConnectionType called
        // doesn't pass here. enablement must also be non-zero.
        if (presenceBits == 1) {
            int enablement = this.enablement;
            if (enablement != 0) {
                return new JankConfigurations(enablement, rateLimitPerSecond);
            }
        }
        StringBuilder errorMessage = new StringBuilder();
        if (this.enablement == 0) {
            errorMessage.append(" enablement");
        }
        if (presenceBits == 0) {
            errorMessage.append(" rateLimitPerSecond");
        }
        // A fresh builder gives "Missing required properties: enablement rateLimitPerSecond".
        throw new IllegalStateException("Missing required properties:".concat(errorMessage.toString()));
    }

    public final CompanionConnectionInfo buildConnection() {
        // Both bits are needed. With only setConnectionType called, the message is "Missing
        // required properties: connectionStatus".
        if (presenceBits != 3) {
            StringBuilder errorMessage = new StringBuilder();
            if ((presenceBits & 1) == 0) {
                errorMessage.append(" connectionStatus");
            }
            if ((presenceBits & 2) == 0) {
                errorMessage.append(" connectionType");
            }
            throw new IllegalStateException("Missing required properties:".concat(errorMessage.toString()));
        }
        return new CompanionConnectionInfo(
                enablement,
                rateLimitPerSecond);
    }

    public final void setRateLimitPerSecond(int value) {
        rateLimitPerSecond = value;
        // Assigns rather than ORs, so a connection-type bit set earlier is cleared.
        presenceBits = (byte) 1;
    }

    public final void setEnabled(boolean value) {
        // true maps to 3, the code isEnabled treats as on, and false maps to 2. presenceBits is
        // untouched, so build still needs a rate limit.
        int enablementValue = 3;
        if (value != true)
            enablementValue = 2;
        enablement = enablementValue;
    }

    public final void enablement(int value) {
        enablement = value;
        presenceBits |= 1;
    }

    public final void setConnectionType(int value) {
        // Stores the connection type in the rateLimitPerSecond slot that buildConnection passes
        // on.
        rateLimitPerSecond = value;
        presenceBits |= 2;
    }
}
