/* Stand-in for the capture SDK's document error: the document type is not supported. */
package x8;

public final class TypeNotSupported extends DocumentError {
}
