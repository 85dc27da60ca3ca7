// Stand-in for the game engine (no OpenGL): one line laid out by TextWrapper.
package app.scene.text;

public class TextLine
{
    public final int start;
    public final int end;
    public final int width;

    public TextLine(int start, int end, int width)
    {
        this.start = start;
        this.end = end;
        this.width = width;
    }
}
