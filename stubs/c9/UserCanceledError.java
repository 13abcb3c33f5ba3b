/* Stand-in for the capture SDK's chip reading error: the user left the flow. */
package c9;

public final class UserCanceledError extends NfcError {
    public UserCanceledError() {
        super(null);
    }
}
