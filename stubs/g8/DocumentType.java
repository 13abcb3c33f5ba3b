/* Stand-in for the capture SDK's document types. */
package g8;

public enum DocumentType {
    PASSPORT,
    ID_CARD,
    DRIVERS_LICENSE,
    RESIDENCE_PERMIT,
    PAPER_ID,
    FRENCH_ID_CARD,
    DUTCH_DRIVERS_LICENSE
}
