/*
 * Checks the one-day lock that opening the result screen puts on the first quiz, kept through
 * Paper under LAST_TIME_SAVE2, IS_START2 and TIME_REMAIN2. restart fakes time away by moving the
 * saved time back and opening a new screen. The lock must survive a restart, count down from what
 * is left, and clear with a Finish toast when the countdown ends. A lock that ran out while away
 * must be cleared on return, and in every quiz Next must stay disabled when the screen comes back.
 */
package com.zenvodex.tenquiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.iwgang.countdownview.CountdownView;
import io.paperdb.Paper;

public class ResultLockTest extends Screens {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** Leaves the quiz screen and opens it again as if away had passed in between. */
    static ActivityController<LanguashActivity> restart(ActivityController<LanguashActivity> quiz, Duration away) {
        // The old screen is destroyed first, so the saved time is edited after its last lifecycle
        // step and only the new screen reads the edited value.
        quiz.pause().stop().destroy();
        // The result button must have been clicked before, so LAST_TIME_SAVE2 holds a time;
        // otherwise the read gives null and unboxing to long throws.
        long savedAt = Paper.book().read("LAST_TIME_SAVE2");
        // Subtracting away makes the new screen treat that span as already passed; one hour moves
        // the save 3,600,000 ms earlier.
        Paper.book().write("LAST_TIME_SAVE2", savedAt - away.toMillis());
        ActivityController<LanguashActivity> again = Robolectric.buildActivity(LanguashActivity.class).setup();
        idle();
        return again;
    }

    static long remaining(Activity quiz) {
        return ((CountdownView) quiz.findViewById(R.id.conntdownview2)).getRemainTime();
    }

    @Test
    public void theResultLockSurvivesARestartAndClearsWhenTheCountdownEnds() {
        ActivityController<LanguashActivity> quiz = Robolectric.buildActivity(LanguashActivity.class).setup();
        idle();
        click(quiz.get(), R.id.option_32);
        click(quiz.get(), R.id.rakibbtn);
        Intent result = shadowOf(quiz.get()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from a real count.
        assertEquals(1, result.getIntExtra("correct", -1));
        assertEquals(5, result.getIntExtra("total", -1));
        assertFalse(quiz.get().findViewById(R.id.rakibbtn).isEnabled());

        quiz = restart(quiz, Duration.ofHours(1));
        assertFalse(quiz.get().findViewById(R.id.rakibbtn).isEnabled());
        assertFalse(quiz.get().findViewById(R.id.next_btn2).isEnabled());
        click(quiz.get(), R.id.rakibbtn);
        assertNull(shadowOf(quiz.get()).getNextStartedActivity());
        long left = remaining(quiz.get());
        // After one hour away, left must lie within 100 seconds below DAY − 3,600,000 = 82,800,000
        // ms, which leaves room for the test's own run time.
        assertTrue("left " + left, left <= DAY - 3_600_000 && left > DAY - 3_700_000);

        // Running the looper two seconds past the remaining time lets the countdown end.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(left + 2000));
        assertEquals("Finish", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.get().findViewById(R.id.rakibbtn).isEnabled());
        assertFalse(Paper.book().contains("IS_START2"));
    }

    @Test
    public void comingBackFromTheResultKeepsNextLockedInEveryQuiz() {
        for (Object[] row : QuizTest.QUIZZES) {
            ActivityController<? extends Activity> quiz =
                    Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup();
            idle();
            click(quiz.get(), (Integer) row[5]);
            // The same instance goes through pause, stop, restart and resume, as when coming back
            // from the result screen, without being rebuilt.
            quiz.pause().stop().restart().resume();
            idle();
            assertFalse(row[0] + " plays on during the lock", quiz.get().findViewById((Integer) row[1]).isEnabled());
        }
    }

    @Test
    public void aLockThatRanOutWhileAwayIsClearedOnReturn() {
        ActivityController<LanguashActivity> quiz = Robolectric.buildActivity(LanguashActivity.class).setup();
        idle();
        click(quiz.get(), R.id.rakibbtn);
        // 25 hours away is past the one-day lock, so the lock has run out.
        quiz = restart(quiz, Duration.ofHours(25));
        assertTrue(quiz.get().findViewById(R.id.rakibbtn).isEnabled());
        assertFalse(Paper.book().contains("IS_START2"));
        assertFalse(Paper.book().contains("TIME_REMAIN2"));
    }
}
