/* Stand-in for the capture SDK's selfie result: a() the image, b() the
 * metadata, c() the video recording, if any. */
package j9;

import g8.VideoRecording;

public final class SelfieProduct {
    private final SelfieImage image;
    private final SelfieMetadata metadata;
    private final VideoRecording videoRecording;

    public SelfieProduct(SelfieImage image, SelfieMetadata metadata, VideoRecording videoRecording) {
        this.image = image;
        this.metadata = metadata;
        this.videoRecording = videoRecording;
    }

    public SelfieImage a() {
        return image;
    }

    public SelfieMetadata b() {
        return metadata;
    }

    public VideoRecording c() {
        return videoRecording;
    }
}
