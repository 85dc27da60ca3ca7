// Stand-in for the game engine (no OpenGL): the activity that hosts the game, its frame loop and its view.
package framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import app.ScreenRouter;
import app.graphics.TextMeasurer;
import common.ActivityHolder;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * initialize() shows a plain View and starts the game. While the activity is resumed a Handler on
 * the main looper runs a frame every FRAME_MILLIS: the runnables posted since the last frame, then
 * the queued input, then ScreenRouter.render, which draws through Stage.setScreenSize onto a
 * bitmap that the view shows.
 */
public class BaseActivity extends Activity
{
    public static final long FRAME_MILLIS = 16;

    private static final int DOWN = 0, DRAG = 1, UP = 2, KEY_DOWN = 3, KEY_UP = 4, KEY_TYPED = 5, RESIZE = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConcurrentLinkedQueue<Runnable> runnables = new ConcurrentLinkedQueue<Runnable>();
    private final ConcurrentLinkedQueue<int[]> events = new ConcurrentLinkedQueue<int[]>();
    private ScreenRouter game;
    private EngineView view;
    private TextMeasurer textMeasurer;
    private Bitmap frame;
    private boolean running, created;
    private long lastFrame;

    private final Runnable frameTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (!running)
            {
                return;
            }
            long now = SystemClock.uptimeMillis();
            step((now - lastFrame) / 1000f);
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /**
     * Shows the engine view; the game is created once the view has its size (its screens lay
     * themselves out for it). Frames run while the activity is resumed.
     */
    public void initialize(ScreenRouter game, boolean useGL20)
    {
        this.game = game;
        ActivityHolder.activity = this;
        view = new EngineView(this);
        ActivityHolder.screen.setView(view);
        setContentView(view);
        view.requestFocus();
    }

    /** Runs r on the frame thread at the start of the next frame, after what was posted before it. */
    public void post(Runnable r)
    {
        runnables.add(r);
    }

    public ScreenRouter getScreenRouter()
    {
        return game;
    }

    public TextMeasurer getTextMeasurer()
    {
        if (textMeasurer == null)
        {
            textMeasurer = new TextMeasurer();
        }
        return textMeasurer;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (game != null)
        {
            // the engine's globals follow the engine window in front (another may have closed over it)
            ActivityHolder.activity = this;
            ActivityHolder.screen.setView(view);
            game.resume();
        }
        if (!running)
        {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frameTask, FRAME_MILLIS);
        }
    }

    @Override
    protected void onPause()
    {
        running = false;
        handler.removeCallbacks(frameTask);
        if (game != null)
        {
            game.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        running = false;
        handler.removeCallbacks(frameTask);
        super.onDestroy();
    }

    /** One frame of delta seconds. */
    void step(float delta)
    {
        for (int n = runnables.size(); n > 0; n--)
        {
            Runnable r = runnables.poll();
            if (r == null)
            {
                break;
            }
            r.run();
        }
        if (game == null || !created)
        {
            return;
        }
        int[] e;
        while ((e = events.poll()) != null)
        {
            dispatch(e);
        }
        Graphics graphics = ActivityHolder.screen;
        int w = graphics.getWidth(), h = graphics.getHeight();
        if (frame == null || frame.getWidth() != w || frame.getHeight() != h)
        {
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        graphics.setCanvas(canvas);
        try
        {
            game.render(delta);
        }
        finally
        {
            graphics.setCanvas(null);
        }
        view.invalidate();
    }

    private void dispatch(int[] e)
    {
        Input input = ActivityHolder.input;
        switch (e[0])
        {
            case DOWN:
                input.set(e[3], e[1], e[2], false);
                game.touchDown(e[1], e[2], e[3], 0);
                break;
            case DRAG:
                input.set(e[3], e[1], e[2], true);
                game.touchDragged(e[1], e[2], e[3]);
                break;
            case UP:
                input.set(e[3], e[1], e[2], true);
                game.touchUp(e[1], e[2], e[3], 0);
                break;
            case KEY_DOWN:
                game.keyDown(e[1]);
                break;
            case KEY_UP:
                game.keyUp(e[1]);
                break;
            case KEY_TYPED:
                game.keyTyped((char) e[1]);
                break;
            case RESIZE:
                game.resize(e[1], e[2]);
                break;
            default:
                break;
        }
    }

    private void queue(int type, int a, int b, int c)
    {
        events.add(new int[] {type, a, b, c});
    }

    /** The plain view the frames are shown in; it queues touches and keys for the next frame. */
    private class EngineView extends View
    {
        EngineView(Context context)
        {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            if (frame != null)
            {
                canvas.drawBitmap(frame, 0, 0, null);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            if (!created && w > 0 && h > 0)
            {
                created = true;
                game.create();
                return;
            }
            queue(RESIZE, w, h, 0);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            switch (action)
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    queue(DOWN, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++)
                    {
                        queue(DRAG, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    queue(UP, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    for (int i = 0; i < event.getPointerCount(); i++)
                    {
                        queue(UP, (int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        /** Keys are queued for the screens and still reach the activity (false: not consumed here). */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event)
        {
            queue(KEY_DOWN, keyCode, 0, 0);
            int c = event.getUnicodeChar();
            if (c != 0)
            {
                queue(KEY_TYPED, c, 0, 0);
            }
            return false;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event)
        {
            queue(KEY_UP, keyCode, 0, 0);
            return false;
        }
    }
}
