/* Stand-in for the capture SDK's length of the document video. */
package g8;

public enum VideoDuration {
    SHORT,
    MEDIUM,
    LONG
}
