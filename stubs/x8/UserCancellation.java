/* Stand-in for the capture SDK's document error: the user left the flow. */
package x8;

public final class UserCancellation extends DocumentError {
    public static final UserCancellation CANCELED = new UserCancellation();

    private UserCancellation() {
    }
}
