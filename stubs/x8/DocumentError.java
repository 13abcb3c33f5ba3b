/* Stand-in (DESIGN stand-in 1) for the capture SDK's document flow errors. */
package x8;

public abstract class DocumentError extends Exception {
}
