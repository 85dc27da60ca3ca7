package app.scene;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.graphics.TextMeasurer;
import app.scene.text.TextLine;
import app.scene.text.TextWrapper;
import common.ActivityHolder;
import framework.BaseActivity;

/** A label's lines, as LabelActor draws them: each line's characters from start to end, both included. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextWrapperTest
{
    @Test
    public void wrappedLinesHoldEveryCharacterOnce()
    {
        ActivityHolder.activity = Robolectric.buildActivity(BaseActivity.class).get();
        int fourDigits = (int) new TextMeasurer().measure("1234") + 1;
        // by characters, the default for a label: every line full but the last, no character lost or doubled
        assertEquals("[1234, 5678, 9]", lines("123456789", fourDigits, 4));
        // a newline starts a new line with the whole width free
        assertEquals("[12, 3456, 789]", lines("12\n3456789", fourDigits, 4));
        // at newlines only, with several of them
        assertEquals("[Ann, Bob, Cyd]", lines("Ann\nBob\nCyd", 0, 2));
    }

    private static String lines(String text, int width, int wrap)
    {
        TextWrapper wrapper = new TextWrapper(null, text, width, wrap);
        StringBuilder shown = new StringBuilder("[");
        for (int i = 0; i < wrapper.lineCount(); i++)
        {
            TextLine line = wrapper.getLine(i);
            shown.append(i > 0 ? ", " : "").append(text.substring(line.start, line.end + 1));
        }
        return shown.append("]").toString();
    }
}
