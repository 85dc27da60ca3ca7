/*
 * Starts an activity whose only screen forwards touches to one static Stage, sends five taps
 * through the activity's view, and checks which actors were clicked and in what order. Four actors
 * are added: a large background, a button, and two more over the button, one disabled and one
 * invisible, which must not take its taps. Each tap is a down, one move and an up, after which the
 * main looper runs so the tap is handled before the next.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.GameEngine;
import app.ScreenRouter;
import app.graphics.scene.Stage;
import app.graphics.scene.ui.ClickListener;
import app.graphics.scene.ui.ImageActor;
import app.scene.Actor;
import engine.math.Rectangle;
import engine.utils.Scaling;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTouchTest
{
    /**
     * These are static so the nested screen and the click listeners can reach them; the test sets
     * both before the activity starts.
     */
    static List<String> clicks;
    static Stage stage;

    /** A screen that passes presses and releases to its one stage, as the game's screens do. */
    static class MenuScreen implements GameEngine
    {
        public void update(float delta) { stage.act(delta); }
        public boolean onCharTyped(char c) { return false; }
        public boolean onTouchDown(int x, int y, int pointer) { return stage.touchDown(x, y, pointer); }
        public boolean onTouchMove(int x, int y, int pointer, int button) { return stage.touchMove(x, y, pointer, button); }
        public boolean onTouchEvent(int x, int y, int pointer, int button) { return stage.touchUp(x, y, pointer, button); }
        public boolean onKeyDown(int keyCode) { return false; }
        public boolean onKeyUp(int keyCode) { return false; }
        public void onTouchUp(int width, int height) { }
        public void onShow() { }
        public void onHide() { }
        public void onActive() { }
        public void onInactive() { }
        public void onDestroy() { }
    }

    public static class MenuActivity extends BaseActivity
    {
        @Override
        protected void onCreate(Bundle state)
        {
            super.onCreate(state);
            initialize(new ScreenRouter()
            {
                @Override
                public void create()
                {
                    show(null, new MenuScreen());
                }
            }, false);
        }
    }

    /**
     * Adds a square actor of the given side at (x, y) that logs its name when clicked. Actors
     * added later sit above earlier ones.
     */
    private static ImageActor add(String name, float x, float y, float size)
    {
        ImageActor actor = new ImageActor(stage, null, Scaling.stretch, name, new Rectangle(x, y, size, size));
        actor.setClickListener(new ClickListener()
        {
            @Override
            public void onClick(Actor clicked)
            {
                clicks.add(clicked.getName());
            }
        });
        stage.addActor(actor);
        return actor;
    }

    private static void tap(View view, int downX, int downY, int upX, int upY)
    {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, downX, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, upX, upY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, upX, upY, 0));
        // Runs two frame periods of main-looper work so the tap reaches the screen before the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * BaseActivity.FRAME_MILLIS));
    }

    @Test
    public void touchReachesTheTopmostShownTouchableActorOnly()
    {
        clicks = new ArrayList<String>();
        stage = new Stage("menu", new Rectangle(0, 0, 400, 300));
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Touches are dispatched to the view the activity placed in its content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        add("background", 0, 0, 300);
        add("button", 100, 100, 50);
        // Both of these actors cover the button's square and, being added later, sit above it, yet
        // the expected clicks show that neither takes a tap.
        add("hidden", 100, 100, 50).setEnabled(false);
        add("passthrough", 100, 100, 50).setVisible(false);

        // Moves of one or two pixels stay a press: the first tap clicks the button and the second
        // clicks the background.
        tap(view, 120, 120, 121, 122);
        tap(view, 10, 10, 12, 10);
        // Pressed on the button and released on the background: neither is clicked.
        tap(view, 120, 120, 10, 10);
        // Dragged farther than the slop, though still on the button: a drag clicks nothing.
        tap(view, 120, 120, 120, 145);
        // Inside the stage's bounds but on no actor.
        tap(view, 390, 290, 390, 290);

        // Only the first two taps click. The tap released elsewhere, the drag and the tap on an
        // empty spot add nothing.
        List<String> expected = new ArrayList<String>();
        expected.add("button");
        expected.add("background");
        assertEquals(expected, clicks);
    }
}
