/* Stand-in for the capture SDK's document error: the issuing country is not supported. */
package x8;

public final class IssuingCountryNotSupported extends DocumentError {
}
