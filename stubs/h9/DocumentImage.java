/* Stand-in for the capture SDK's image of a document side. */
package h9;

import android.graphics.Bitmap;

public final class DocumentImage {
    private final Bitmap bitmap;

    public DocumentImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
