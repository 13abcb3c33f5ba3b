/* Stand-in for the capture SDK's document error: the holder's nationality is not supported. */
package x8;

public final class NationalityNotSupported extends DocumentError {
}
