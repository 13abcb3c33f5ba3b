/* Stand-in for the capture SDK's chip reading error: anything else, with its
 * message. */
package c9;

public final class UnexpectedError extends NfcError {
    public UnexpectedError(String message) {
        super(message);
    }
}
