// Stand-in for the game engine (no OpenGL): a typeface at a pixel size.
package app.graphics;

import android.graphics.Typeface;

public class Font
{
    public final Typeface typeface;
    public final float size;

    public Font(Typeface typeface, float size)
    {
        this.typeface = typeface;
        this.size = size;
    }
}
