/* Stand-in for the capture SDK's chip reading errors. */
package c9;

public abstract class NfcError extends Exception {
    protected NfcError(String message) {
        super(message);
    }
}
