/* Stand-in for the capture SDK's video recording: the file it was written to. */
package g8;

import java.io.File;

public final class VideoRecording {
    private final File file;

    public VideoRecording(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
