/* Stand-in: the selfie flow was left by the user. */
package d9;

public final class UserCanceledError extends SelfieError {
}
