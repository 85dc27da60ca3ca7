// Stand-in for the game engine (no OpenGL): measures text widths with an android.graphics.Paint.
package app.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextMeasurer
{
    public static final float DEFAULT_SIZE = 16f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextMeasurer()
    {
        setFont(null);
    }

    /** null means the default typeface at DEFAULT_SIZE. */
    public void setFont(Font font)
    {
        paint.setTypeface(font == null ? Typeface.DEFAULT : font.typeface);
        paint.setTextSize(font == null ? DEFAULT_SIZE : font.size);
    }

    public float measure(String text)
    {
        return paint.measureText(text);
    }

    /** Width of the characters from start to end, both included; the range is clipped to the text. */
    public float measure(String text, int start, int end)
    {
        end = Math.min(end + 1, text.length());
        return start >= end ? 0f : paint.measureText(text, Math.max(0, start), end);
    }

    /** Width of count characters from start. */
    public float measure(char[] text, int start, int count)
    {
        return paint.measureText(text, start, count);
    }
}
