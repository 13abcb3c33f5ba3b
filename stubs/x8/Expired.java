/* Stand-in for the capture SDK's document error: the document has expired. */
package x8;

public final class Expired extends DocumentError {
}
