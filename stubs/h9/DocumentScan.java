/* Stand-in for the capture SDK's scan of one document side: image and metadata. */
package h9;

public final class DocumentScan {
    private final DocumentImage image;
    private final ScanMetadata metadata;

    public DocumentScan(DocumentImage image, ScanMetadata metadata) {
        this.image = image;
        this.metadata = metadata;
    }

    public DocumentImage getImage() {
        return image;
    }

    public ScanMetadata getMetadata() {
        return metadata;
    }
}
