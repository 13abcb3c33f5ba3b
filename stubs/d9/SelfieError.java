/* Stand-in for the capture SDK's selfie flow errors. */
package d9;

public abstract class SelfieError extends Exception {
}
