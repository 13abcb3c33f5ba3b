/* Stand-in for the capture SDK's types of document with a chip. */
package c9;

public enum DocumentType {
    PASSPORT,
    RESIDENCE_PERMIT,
    ID_CARD
}
