/* Stand-in for the capture SDK's selfie metadata: a() the location, if any,
 * b() the timestamp. */
package j9;

import i8.Location;

import java.util.Date;

public final class SelfieMetadata {
    private final Location location;
    private final Date timestamp;

    public SelfieMetadata(Location location, Date timestamp) {
        this.location = location;
        this.timestamp = timestamp;
    }

    public Location a() {
        return location;
    }

    public Date b() {
        return timestamp;
    }
}
