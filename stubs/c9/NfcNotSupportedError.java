/* Stand-in for the capture SDK's chip reading error: the device has no NFC. */
package c9;

public final class NfcNotSupportedError extends NfcError {
    public NfcNotSupportedError() {
        super(null);
    }
}
