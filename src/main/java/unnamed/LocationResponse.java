/*
 * Value object pairing a Location with a locationFuzzed flag. The one-argument constructor sets
 * the flag to true. The no-argument constructor leaves location null and the flag false. equals
 * and hashCode use both fields.
 */
package unnamed;

import android.location.Location;

public final class LocationResponse {
    public Location location;
    public boolean locationFuzzed;
    
    public LocationResponse() {
    }
    
    public LocationResponse(final Location location) {
        this.location = location;
        this.locationFuzzed = true;
    }
    
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LocationResponse) {
            final LocationResponse locationResponse = (LocationResponse)obj;
            // Assumes this instance's location is non-null, as hashCode does too.
            if (this.location.equals(locationResponse.location) && this.locationFuzzed == locationResponse.locationFuzzed) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The location hash is XORed with 0xF4243 (1000003 in decimal) and multiplied by 1000003.
        // It is then XORed with 1231 for true or 1237 for false, the same values Boolean.hashCode
        // uses.
        return (this.location.hashCode() ^ 0xF4243) * 1000003 ^ (true != this.locationFuzzed ? 1237 : 1231);
    }
    
    @Override
    public final String toString() {
        final String value = String.valueOf(this.location);
        final boolean locationFuzzed = this.locationFuzzed;
        // The capacity is the location text length plus 77 for the fixed text. StringBuilder grows
        // if that estimate is short.
        return new StringBuilder(value.length() + 77).append("LocationOracleResponse{location=").append(value).append(", locationFuzzed=").append(locationFuzzed).append("}").toString();
    }
}
