/* Stand-in for the capture SDK's scan metadata: angled or not, when, which
 * side, and where, if known. */
package h9;

import i8.GeoLocation;

import java.util.Date;

public final class ScanMetadata {
    public enum Side { FRONT, BACK, INSIDE_LEFT, INSIDE_RIGHT }

    private final boolean angled;
    private final Date timestamp;
    private final Side side;
    private final GeoLocation location;

    public ScanMetadata(boolean angled, Date timestamp, Side side, GeoLocation location) {
        this.angled = angled;
        this.timestamp = timestamp;
        this.side = side;
        this.location = location;
    }

    public boolean isAngled() {
        return angled;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Side getSide() {
        return side;
    }

    public GeoLocation getLocation() {
        return location;
    }
}
