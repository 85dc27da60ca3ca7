// Stand-in for the game engine (no OpenGL): makes mirrored or rotated copies of a texture.
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import engine.graphics.ImageResource;

public class ImageMirror
{
    /** A copy of the texture's top-left width x height part, flipped left to right. */
    public ImageResource mirror(ImageResource source, int width, int height)
    {
        Matrix m = new Matrix();
        m.setScale(-1f, 1f);
        return transform(source, m, width, height);
    }

    /** A copy of the texture's top-left width x height part, turned by degrees about (pivotX, pivotY). */
    public ImageResource rotate(ImageResource source, int width, int height, int degrees, float pivotX, float pivotY)
    {
        Matrix m = new Matrix();
        m.setRotate(degrees, pivotX, pivotY);
        return transform(source, m, width, height);
    }

    private ImageResource transform(ImageResource source, Matrix m, int width, int height)
    {
        Bitmap src = source.getBitmap();
        int w = Math.max(1, Math.min(width, src.getWidth()));
        int h = Math.max(1, Math.min(height, src.getHeight()));
        return new ImageResource(Bitmap.createBitmap(src, 0, 0, w, h, m, true));
    }
}
