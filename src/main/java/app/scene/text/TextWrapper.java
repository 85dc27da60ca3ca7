package app.scene.text;

import common.ActivityHolder;
import app.graphics.Font;
import app.graphics.TextMeasurer;

import java.util.ArrayList;

/**
 * Splits text into lines of characters.
 */

public class TextWrapper
{
    private Font font;
    private String text;
    private ArrayList<TextLine> lines;
    private float width;
    /**
     * 1 keeps the whole text on one line, 2 splits only at '\n', and any other value wraps by
     * character to width.
     */
    private int wrap = 4;

    public TextWrapper(int wrap)
    {
        this(null, null, wrap);
    }

    public TextWrapper(Font font, String text, int wrap)
    {
        this(font, text, 0, wrap);
    }

    /**
     * Lays out at once; null or empty text gives no lines.
     */
    public TextWrapper(Font font, String text, int width, int wrap)
    {
        this.font = null;
        lines = new ArrayList<TextLine>();

        this.width = width;
        this.font = font;
        this.text = text;
        this.wrap = wrap;

        layout();
    }

    /**
     * Returns null rather than throwing when the index is out of range or there are no lines.
     */
    public TextLine getLine(int i)
    {
        if (!lines.isEmpty())
        {
            if (i >= 0 && i < lines.size())
            {
                return lines.get(i);
            }
        }

        return null;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Does not lay out again; call layout() after changing width, font or text.
     */
    public void setWidth(float w)
    {
        width = w;
    }

    public void setFont(Font f)
    {
        font = f;
    }

    protected void wrapWords(TextMeasurer tm)
    {
        int start = 0, next = 0;
        int j = text.length();
        while (start >= 0 && start < j)
        {
            // A newline found starts a new line; otherwise the rest of the text is the last line.
            next = text.indexOf('\n', start);

            if (next >= 0 && next < j)
            {
                float n = tm.measure(text, start, next - 1);

                // width of the actor is the widest line.
                width = Math.max(width, n);

                // -1 is appended because a \n will return being the start of the next substring.
                TextLine line = new TextLine(start, (next - 1), (int) n);

                // add the new line.
                lines.add(line);

                // start index of the next substring is $next plus newline character.
                start = next + 1;
            }
            else
            {
                // measure this.
                float newWidth = tm.measure(text, start, j - 1);

                // width of the actor is the widest line.
                width = Math.max(width, newWidth);

                // the end of the line.
                TextLine newLine = new TextLine(start, j - 1, (int) newWidth);

                // add the new line.
                lines.add(newLine);

                // the last line has been added.
                break;
            }
        }
    }

    public void setText(String t)
    {
        text = t;
    }

    public int getWrap()
    {
        return wrap;
    }

    /**
     * Starts a new line whenever the next character would not fit in the width still free.
     */
    protected void wrapChars(TextMeasurer tm)
    {
        int start = 0, next = 0;
        int widthLeft = 0;
        int j = text.length();
        int xwidth = 0;
        int wwidth = 0;
        char arr[] = new char[1];
        char c;

        // use the supplied string.
        for (widthLeft = 0, next = 0; next < j; next++)
        {
            c = text.charAt(next);

            if (c == '\n')
            {
                // no characters since the last break.
                if (start >= next)
                {
                    start = next + 1;
                    continue;
                }

                TextLine newLine = new TextLine(start, (next - 1), wwidth);

                // add the new line.
                lines.add(newLine);

                start = next + 1;

                wwidth = 0;

                continue;
            }

            // Width still free: width 100 with 92 used leaves 8, so a character 10 wide starts a
            // new line.
            widthLeft = (int) width - wwidth;

            arr[0] = c;

            // Each character is measured alone, so spacing between pairs of characters is not
            // counted.
            xwidth = (int) tm.measure(arr, 0, 1);

            if (widthLeft < xwidth)
            {
                TextLine newLine = new TextLine(start, next - 1, wwidth);

                // add the new line.
                lines.add(newLine);

                start = next;

                // wwidth is cleared before the += below, so the character that did not fit is the
                // first width on the new line.
                wwidth = 0;

            }
            if (next == (j - 1))
            {
                // The last character closes the final line.
                TextLine nextLine = new TextLine(start, next, wwidth + xwidth);

                // add the new line.
                lines.add(nextLine);

                // reset to 0.
                wwidth = 0;

                // reset to 0.
                xwidth = 0;

                start = next;

            }
            // Runs for every character that is not a newline, including one that just started a
            // new line.
            wwidth += xwidth;
        }
    }

    public int lineCount()
    {
        return lines.size();
    }

    /**
     * Clears old lines first, so calling this again after setText, setWidth or setFont rebuilds
     * from scratch.
     */
    public void layout()
    {
        TextMeasurer tm;

        if (!lines.isEmpty())
        {
            lines.clear();
        }

        if (text == null || text.length() <= 0)
        {
            return;
        }

        // concrete implementation
        tm = ActivityHolder.activity.getTextMeasurer();

        tm.setFont(font);

        int j = text.length();

        switch (wrap)
        {
            case 1:
            {
                // no wrapping: one line for the whole text.
                width = (int) tm.measure(text);

                // In this mode the end index is the length, one past the last character; wrapWords
                // ends at j - 1.
                TextLine line = new TextLine(0, j, (int) width);

                lines.add(line);
                break;
            }

            case 2:
            {
                wrapWords(tm);
                break;
            }

            // Any wrap value other than 1 or 2, including the default 4, wraps by character.
            default:
            {
                wrapChars(tm);
                break;
            }
        }
    }
}
