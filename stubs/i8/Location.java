/* Stand-in for the capture SDK's location: c() latitude, d() longitude. */
package i8;

public final class Location {
    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double c() {
        return latitude;
    }

    public double d() {
        return longitude;
    }
}
