// Stand-in for the game engine (no OpenGL): a text actor, laid out by app.scene.text.TextWrapper.
package app.graphics.scene.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.graphics.Font;
import app.graphics.scene.Stage;
import app.scene.Actor;
import app.scene.text.TextLine;
import app.scene.text.TextWrapper;
import engine.math.Rectangle;

public class LabelActor extends Actor
{
    /** Alignment values: the text is centred, or starts at the left or ends at the right. */
    public static final int CENTER = 1, LEFT = 8, RIGHT = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String text;
    /** TextWrapper's mode: 1 keeps one line. */
    protected int wrap;
    protected int alignment = LEFT;
    protected float marginX, marginY, paddingX, paddingY, offsetX, offsetY;

    public LabelActor(Stage stage, String name, String text, int wrap, int fontSize, int color, Rectangle bounds)
    {
        super(name);
        this.stage = stage;
        this.text = text;
        this.wrap = wrap;
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        paint.setTextSize(fontSize);
        paint.setColor(color);
    }

    @Override
    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public int getTextColor()
    {
        return paint.getColor();
    }

    public void setColor(int color)
    {
        paint.setColor(color);
    }

    public void setFontSize(int size)
    {
        paint.setTextSize(size);
    }

    public void setFont(Typeface typeface)
    {
        paint.setTypeface(typeface);
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    /** Space before the text, from the left and top edges. */
    public void setMargin(float x, float y)
    {
        marginX = x;
        marginY = y;
    }

    /** Space after the text, to the right and bottom edges. */
    public void setPadding(float x, float y)
    {
        paddingX = x;
        paddingY = y;
    }

    /** Shifts the drawn text without changing the actor's bounds. */
    public void setOffset(float x, float y)
    {
        offsetX = x;
        offsetY = y;
    }

    public void setShadow(int color, boolean on)
    {
        if (on)
        {
            paint.setShadowLayer(1f, 1f, 1f, color);
        }
        else
        {
            paint.clearShadowLayer();
        }
    }

    /** false keeps the text on one line; true wraps it to the actor's width. */
    public void setWrap(boolean wrap)
    {
        this.wrap = wrap ? 4 : 1;
    }

    @Override
    public void draw(Canvas canvas)
    {
        if (text == null || text.length() == 0)
        {
            return;
        }
        float left = x + marginX + offsetX;
        float right = x + width * scaleX - paddingX + offsetX;
        TextWrapper lines = new TextWrapper(new Font(paint.getTypeface(), paint.getTextSize()), text,
                (int) Math.max(1f, right - left), wrap);
        float lineHeight = paint.getFontSpacing();
        float baseline = y + marginY + offsetY - paint.ascent();
        for (int i = 0; i < lines.lineCount(); i++, baseline += lineHeight)
        {
            TextLine line = lines.getLine(i);
            String part = text.substring(Math.max(0, line.start), Math.min(text.length(), line.end + 1));
            float lx = alignment == CENTER ? (left + right - line.width) / 2f
                    : alignment == RIGHT ? right - line.width : left;
            canvas.drawText(part, lx, baseline, paint);
        }
    }
}
