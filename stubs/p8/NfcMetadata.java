/* Stand-in for the capture SDK's chip read metadata: when, and where if known. */
package p8;

import i8.GeoLocation;

import java.util.Date;

public final class NfcMetadata {
    private final Date timestamp;
    private final GeoLocation location;

    public NfcMetadata(Date timestamp, GeoLocation location) {
        this.timestamp = timestamp;
        this.location = location;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public GeoLocation getLocation() {
        return location;
    }
}
