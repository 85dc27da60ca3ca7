// Stand-in for the game engine (no OpenGL): an image actor that may also show a line of text (a button).
package app.graphics.scene.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import app.graphics.TextureRegion;
import app.graphics.scene.Stage;
import app.scene.Actor;
import engine.math.Rectangle;
import engine.utils.Scaling;

public class ImageActor extends Actor
{
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Scaling scaling;
    protected String text;
    protected boolean centered;
    protected float marginLeft, marginTop, marginRight, marginBottom;
    /** The hit area relative to the actor's position, or null for the whole bounds. */
    protected Rectangle padding;
    protected int iconId;

    public ImageActor(Stage stage, TextureRegion region, Rectangle bounds)
    {
        this(stage, region, Scaling.stretch, null, bounds);
    }

    /** region may be null: an animation sets it later, or the actor only shows text or takes touches. */
    public ImageActor(Stage stage, TextureRegion region, Scaling scaling, String name, Rectangle bounds)
    {
        super(name);
        this.stage = stage;
        this.region = region;
        this.scaling = scaling;
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(16f);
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

    public void setColor(int color)
    {
        textPaint.setColor(color);
    }

    public void setFontSize(int size)
    {
        textPaint.setTextSize(size);
    }

    /** Centres the text horizontally in the actor instead of starting it at the left margin. */
    public void setCentered(boolean centered)
    {
        this.centered = centered;
    }

    /** Space kept between the actor's edges and its text. */
    public void setMargin(float left, float top, float right, float bottom)
    {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setPadding(Rectangle hitArea)
    {
        this.padding = hitArea;
    }

    public void setIconId(int iconId)
    {
        this.iconId = iconId;
    }

    public int getIconId()
    {
        return iconId;
    }

    @Override
    public boolean hitTest(float px, float py)
    {
        if (padding == null)
        {
            return super.hitTest(px, py);
        }
        float left = x + padding.x * scaleX, top = y + padding.y * scaleY;
        return isEnabled() && isVisible() && px >= left && px < left + padding.width * scaleX
                && py >= top && py < top + padding.height * scaleY;
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);
        if (text == null || text.length() == 0)
        {
            return;
        }
        float baseline = y + marginTop - textPaint.ascent();
        if (centered)
        {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x + (marginLeft + width * scaleX - marginRight) / 2f, baseline, textPaint);
        }
        else
        {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text, x + marginLeft, baseline, textPaint);
        }
    }
}
