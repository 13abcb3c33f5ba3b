/* Stand-in for the capture SDK's document error: the document is not of the configured type. */
package x8;

public final class TypeInvalid extends DocumentError {
}
