/* Stand-in for the capture SDK's MRZ read from a driving licence's scan. */
package k8;

public final class IdlMrz extends IdlMrzInfo {
    public IdlMrz(String mrz) {
        super(mrz);
    }
}
