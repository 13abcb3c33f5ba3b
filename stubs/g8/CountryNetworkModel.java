/* Stand-in for the capture SDK's country: its ISO code. */
package g8;

public final class CountryNetworkModel {
    private final String countryCode;

    public CountryNetworkModel(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
