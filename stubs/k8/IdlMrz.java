/* Stand-in (DESIGN stand-in 1) for the capture SDK's MRZ read from a driving licence's scan. */
package k8;

public final class IdlMrz extends IdlMrzInfo {
    public IdlMrz(String mrz) {
        super(mrz);
    }
}
