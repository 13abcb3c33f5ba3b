/* Stand-in for the capture SDK's chip reading error: the chip refused the unlock key. */
package c9;

public final class WrongUnlockKeyError extends NfcError {
    public WrongUnlockKeyError() {
        super(null);
    }
}
