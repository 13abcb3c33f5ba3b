/* Stand-in for the capture SDK's document error: the holder is not an adult. */
package x8;

public final class PersonNotAdult extends DocumentError {
}
