/*
 * Exercises the six quiz screens through the QUIZZES table, whose rows list each quiz's view ids
 * in a fixed column order. One test follows the first quiz in detail: the right option gets the
 * option_right background and scores, and Next resets the options. A wrong pick then marks itself
 * wrong, reveals the right option and scores nothing. The other tests run over every row. A second
 * tap on an answered question adds nothing. After four Next presses move the counter from 2/5 to
 * 5/5, a fifth disables Next and toasts the finish.
 */
package com.zenvodex.tenquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends Screens {
    /** Each quiz: screen, Next, counter, the right option of question 1, score, result button. */
    static final Object[][] QUIZZES = {
            {LanguashActivity.class, R.id.next_btn2, R.id.qustioncounter2, R.id.option_32, R.id.jotbanla, R.id.rakibbtn},
            {ArceActivity2.class, R.id.next_btn5, R.id.qustioncounter5, R.id.option_35, R.id.jotbanl5, R.id.rakibbtn5},
            {IslamActivity.class, R.id.next_btn6, R.id.qustioncounter6, R.id.option_36, R.id.jotbanl6, R.id.rakibbtn6},
            {BanglaActivity.class, R.id.next_btn7, R.id.qustioncounter7, R.id.option_47, R.id.jotbanl7, R.id.rakibbtn7},
            {KhataActivity.class, R.id.next_btn8, R.id.qustioncounter8, R.id.option_48, R.id.jotbanl8, R.id.rakibbtn8},
            {PowerBankActivity.class, R.id.next_btn9, R.id.qustioncounter9, R.id.option_29, R.id.jotbanl9, R.id.rakibbtn9}};

    /**
     * Returns the drawable resource that the option's current background was inflated from, which
     * tells unselected, right and wrong apart.
     */
    static int background(Activity quiz, int option) {
        return shadowOf(quiz.findViewById(option).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneShowsTheRightOption() {
        LanguashActivity quiz = start(LanguashActivity.class);
        assertEquals("1/5", text(quiz, R.id.qustioncounter2));
        assertEquals("0", text(quiz, R.id.qustion22));
        // On question 1 the options read 2, 3, 0 and 1 in order; option_32 holds 0, which the next
        // click shows to be right.
        assertEquals("2 3 0 1", text(quiz, R.id.option_12) + " " + text(quiz, R.id.option_22) + " "
                + text(quiz, R.id.option_32) + " " + text(quiz, R.id.option_42));

        click(quiz, R.id.option_32);
        assertEquals(R.drawable.option_right, background(quiz, R.id.option_32));
        assertEquals("1", text(quiz, R.id.jotbanla));

        click(quiz, R.id.next_btn2);
        assertEquals("2/5", text(quiz, R.id.qustioncounter2));
        // Next puts every option back on the unselected background.
        assertEquals(R.drawable.option_unselekted, background(quiz, R.id.option_32));
        click(quiz, R.id.option_12);
        assertEquals(R.drawable.option_wrong, background(quiz, R.id.option_12));
        // A wrong tap also marks the right option, here option_32.
        assertEquals(R.drawable.option_right, background(quiz, R.id.option_32));
        assertEquals("1", text(quiz, R.id.jotbanla));
        // The question is already answered, so a later tap on the right option leaves the score at
        // 1.
        click(quiz, R.id.option_32);
        assertEquals("1", text(quiz, R.id.jotbanla));
    }

    @Test
    public void onlyTheFirstTapOnAQuestionCountsInEveryQuiz() {
        for (Object[] row : QUIZZES) {
            Activity quiz = start(((Class<?>) row[0]).asSubclass(Activity.class));
            // Column 3 is the right option of question 1 and column 4 is the score view.
            click(quiz, (Integer) row[3]);
            click(quiz, (Integer) row[3]);
            assertEquals(row[0] + " counted twice", "1", text(quiz, (Integer) row[4]));
        }
    }

    @Test
    public void nextOnTheLastQuestionFinishesEveryQuiz() {
        for (Object[] row : QUIZZES) {
            Activity quiz = start(((Class<?>) row[0]).asSubclass(Activity.class));
            int next = (Integer) row[1];
            for (int press = 2; press <= 5; press++) {
                click(quiz, next);
                assertEquals(press + "/5", text(quiz, (Integer) row[2]));
            }
            // Next is still enabled at 5/5; only the press after it ends the quiz.
            assertTrue(quiz.findViewById(next).isEnabled());
            click(quiz, next);
            assertFalse(row[0] + " still goes on", quiz.findViewById(next).isEnabled());
            assertEquals("Quize finish", ShadowToast.getTextOfLatestToast());
        }
    }
}
