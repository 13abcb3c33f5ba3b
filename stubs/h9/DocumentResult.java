/* Stand-in for the capture SDK's document result: the scans, the document
 * type, and the video recording and MRZ info, if any. */
package h9;

import g8.DocumentType;
import g8.VideoRecording;

import java.util.List;

import k8.MrzInfo;

public final class DocumentResult {
    private final List<DocumentScan> scans;
    private final DocumentType documentType;
    private final VideoRecording videoRecording;
    private final MrzInfo mrzInfo;

    public DocumentResult(List<DocumentScan> scans, DocumentType documentType, VideoRecording videoRecording, MrzInfo mrzInfo) {
        this.scans = scans;
        this.documentType = documentType;
        this.videoRecording = videoRecording;
        this.mrzInfo = mrzInfo;
    }

    public List<DocumentScan> getScans() {
        return scans;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public VideoRecording getVideoRecording() {
        return videoRecording;
    }

    public MrzInfo getMrzInfo() {
        return mrzInfo;
    }
}
