/* Stand-in for the capture SDK's basic info read from a driving licence's
 * chip: here, the MRZ line the chip was opened with. */
package p8;

public final class IdlBasicInfo {
    private final String mrz;

    public IdlBasicInfo(String mrz) {
        this.mrz = mrz;
    }

    public String getMrz() {
        return mrz;
    }
}
