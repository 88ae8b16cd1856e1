/*
 * Exercises the custom picker views in a bare activity, with no app screen. touch sends single
 * MotionEvents half a second apart straight to onTouchEvent, and layout measures and places a view
 * at an exact size so it can work out its rows. The tests cover CycleWheelView's selection and its
 * odd-size rule, Ruler's tick counting and clamping, SwitchDay_LinearLayout's day stepping capped
 * at today, and how SwitchView uses its listener.
 */
package com.galrenex.lifeguardian.customview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Events are half a second apart, so a slow drag carries no fling. */
    private void touch(View view, int action, float x, float y) {
        // Gives a detached view a parent on its first event; later calls find the parent and skip
        // this.
        if (view.getParent() == null) new FrameLayout(activity).addView(view);
        SystemClock.sleep(500);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; any fling speed comes only from the gaps between
        // successive events.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * EXACTLY specs fix the size whatever the view would ask for.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void wheelReportsTheLabelItSettlesOn() throws Exception {
        CycleWheelView wheel = new CycleWheelView(activity);
        wheel.setLabels(Arrays.asList("60", "61", "62", "63", "64", "65"));
        wheel.setSelection(1);
        // Five visible rows; the size must be odd, as wheelRefusesAnEvenSize checks.
        wheel.setWheelSize(5);
        final List<String> picked = new ArrayList<>();
        wheel.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                picked.add(position + ":" + label);
            }
        });
        // The first layout already reports the preset selection, position 1 with label 61.
        layout(wheel, 300, 500);
        assertEquals(Arrays.asList("1:61"), picked);

        // Rows are 40dp; dragging up slowly by two rows brings "63" to the middle.
        float row = 40 * activity.getResources().getDisplayMetrics().density;
        // density turns the 40dp row into the pixels that touch coordinates use.
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 100, 300 - row);
        touch(wheel, MotionEvent.ACTION_MOVE, 100, 300 - 2 * row);
        touch(wheel, MotionEvent.ACTION_UP, 100, 300 - 2 * row);
        // Idles for a second so the wheel can settle and report the row now in the middle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("63", wheel.getSelectLabel());
        // Two rows on from position 1 gives position 3, label 63.
        assertEquals(Arrays.asList("1:61", "3:63"), picked);
    }

    @Test(expected = CycleWheelView.CycleWheelViewException.class)
    public void wheelRefusesAnEvenSize() throws Exception {
        new CycleWheelView(activity).setWheelSize(4);
    }

    @Test
    public void rulerCountsOneUnitPerTickDraggedAndStopsAtItsEnds() {
        Ruler ruler = new Ruler(activity);
        final List<Integer> values = new ArrayList<>();
        ruler.setOnValueChangeListener(new Ruler.OnValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                values.add(value);
            }
        });
        // One tick is 10dp in pixels; dragging left by one tick raises the value by one.
        float tick = 10 * activity.getResources().getDisplayMetrics().density;
        touch(ruler, MotionEvent.ACTION_DOWN, 500, 10);
        // From the start of 125, three ticks left gives 128, and two ticks back right gives 126.
        touch(ruler, MotionEvent.ACTION_MOVE, 500 - 3 * tick, 10);
        touch(ruler, MotionEvent.ACTION_MOVE, 500 - 1 * tick, 10);
        touch(ruler, MotionEvent.ACTION_UP, 500 - 1 * tick, 10);
        // Default range 0..250 starts in the middle, at 125.
        assertEquals(Arrays.asList(128, 126), values);

        // A drag of 500 ticks to the right would go far below the range; the last value reported
        // is 0, the low end.
        touch(ruler, MotionEvent.ACTION_DOWN, 0, 10);
        touch(ruler, MotionEvent.ACTION_MOVE, 500 * tick, 10);
        assertEquals(0, (int) values.get(values.size() - 1));
    }

    @Test
    public void dayStepsBackAndForthButNotPastToday() {
        SwitchDay_LinearLayout switchDay = new SwitchDay_LinearLayout(activity);
        // Uses the same MM-dd format as getDayTime, so the strings can be compared directly.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -2);
        String twoDaysAgo = format.format(day.getTime());

        assertEquals(today, switchDay.getDayTime());
        // Stepping right from today is refused, so the day stays today.
        switchDay.rightClick();
        assertEquals(today, switchDay.getDayTime());
        switchDay.leftClick();
        switchDay.leftClick();
        assertEquals(twoDaysAgo, switchDay.getDayTime());
        // The label on screen shows the same day that getDayTime returns.
        assertEquals(twoDaysAgo, ((TextView) switchDay.findViewById(R.id.tv_day_time)).getText().toString());
        switchDay.rightClick();
        switchDay.rightClick();
        assertEquals(today, switchDay.getDayTime());
    }

    @Test
    public void switchAsksItsListenerAndTogglesAloneWithoutOne() {
        final SwitchView switchView = new SwitchView(activity);
        // With no listener, a click turns the switch on by itself.
        switchView.performClick();
        assertTrue(switchView.isOpened());

        final List<String> asked = new ArrayList<>();
        // Once a listener is set, clicks only ask it, and the switch changes only when the
        // listener calls setOpened.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                asked.add("on");
            }

            @Override
            public void toggleToOff(View view) {
                asked.add("off");
                switchView.setOpened(false);
            }
        });
        switchView.performClick();
        switchView.performClick();
        // The switch was open, so the first click asks to turn off and the listener does so; the
        // second asks to turn on, which the listener ignores, so the switch ends closed.
        assertEquals(Arrays.asList("off", "on"), asked);
        assertFalse(switchView.isOpened());
    }
}
