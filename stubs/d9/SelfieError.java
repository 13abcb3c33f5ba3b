/* Stand-in (DESIGN stand-in 1) for the capture SDK's selfie flow errors. */
package d9;

public abstract class SelfieError extends Exception {
}
