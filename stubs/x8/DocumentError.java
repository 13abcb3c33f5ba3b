/* Stand-in for the capture SDK's document flow errors. */
package x8;

public abstract class DocumentError extends Exception {
}
