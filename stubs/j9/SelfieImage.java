/* Stand-in for the capture SDK's selfie image: b() the bitmap. */
package j9;

import android.graphics.Bitmap;

public final class SelfieImage {
    private final Bitmap bitmap;

    public SelfieImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap b() {
        return bitmap;
    }
}
