/*
 * Drives a stage in 0.25 s frames to check that a sequence of a move, then a delayed flag change,
 * moves an actor evenly, fires its completion callback exactly once, and then leaves the actor
 * alone.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.graphics.scene.Stage;
import app.graphics.scene.ui.ImageActor;
import app.scene.actions.DelayAction;
import app.scene.actions.MoveByAction;
import app.scene.actions.SequenceAction;
import app.scene.actions.SetBooleanAction;
import engine.math.Rectangle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineActionTest
{
    @Test
    public void sequenceOfMoveAndDelayMovesOverTheFramesAndCompletesOnce()
    {
        Stage stage = new Stage("scene", new Rectangle(0, 0, 800, 480));
        ImageActor actor = new ImageActor(stage, null, new Rectangle(10, 20, 32, 32));
        stage.addActor(actor);
        List<Action> steps = new ArrayList<Action>();
        steps.add(MoveByAction.create(100f, -40f, 0f, 1f));
        steps.add(DelayAction.delay(SetBooleanAction.create(0f, false), 0.5f));
        SequenceAction sequence = SequenceAction.create(1, 0f, steps);
        // A one-element array lets the anonymous callback count; a second completion would show up
        // as 2 in the later asserts.
        final int[] completions = {0};
        sequence.setCallback(new ActionCallback()
        {
            @Override
            public void onActionComplete(Action action)
            {
                completions[0]++;
            }
        });
        actor.addAction(sequence);

        // Each 0.25 s frame applies a quarter of the 1 s move: x goes from 10 by 100/4 = 25 and y
        // from 20 by -40/4 = -10, so four frames end at (110, -20).
        float[] expectedX = {35f, 60f, 85f, 110f};
        float[] expectedY = {10f, 0f, -10f, -20f};
        for (int frame = 0; frame < 4; frame++)
        {
            stage.act(0.25f);
            assertEquals(expectedX[frame], actor.getX(), 1e-4f);
            assertEquals(expectedY[frame], actor.getY(), 1e-4f);
        }
        // The delay runs its wrapped action once more than 0.5 s has passed: on the third frame.
        stage.act(0.25f);
        stage.act(0.25f);
        assertEquals(0, completions[0]);
        stage.act(0.25f);
        assertEquals(1, completions[0]);
        // The wrapped flag action has run by the time the callback fires, so the actor is already
        // disabled.
        assertFalse(actor.isEnabled());
        // Five more frames after completion leave the count at 1 and x at 110, so the finished
        // sequence neither refires nor keeps moving.
        for (int frame = 0; frame < 5; frame++)
        {
            stage.act(0.25f);
        }
        assertEquals(1, completions[0]);
        assertEquals(110f, actor.getX(), 1e-4f);
    }
}
