// Stand-in for the game engine (no OpenGL): a texture held as an android.graphics.Bitmap.
package engine.graphics;

import android.graphics.Bitmap;

public class ImageResource
{
    private final Bitmap bitmap;

    public ImageResource(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public int getWidth()
    {
        return bitmap.getWidth();
    }

    public int getHeight()
    {
        return bitmap.getHeight();
    }

    /** Images are decoded when finishLoading runs; one handed out is always ready to draw. */
    public boolean isLoaded()
    {
        return !bitmap.isRecycled();
    }
}
