/* Stand-in for the capture SDK's MRZ info of a driving licence: its MRZ line. */
package k8;

public class IdlMrzInfo implements MrzInfo {
    private final String mrz;

    public IdlMrzInfo(String mrz) {
        this.mrz = mrz;
    }

    public String getMrz() {
        return mrz;
    }
}
