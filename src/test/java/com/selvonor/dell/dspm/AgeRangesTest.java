/*
 * Checks, for every age from 0 to 60 months, that the question screen and the advice screen take
 * the array of the right age range. A range index walks upward with the age, and each age starts
 * the question screen via DspmListTest.start and the advice screen via ShowoutputTest.start with
 * question 2 answered No, then compares entry 2 of the expected arrays with what is shown.
 */
package com.selvonor.dell.dspm;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgeRangesTest {

    /**
     * Last month of each range, ascending; index k pairs with QUESTIONS[k] and ADVICE[k], so the
     * three arrays must keep the same length and order.
     */
    private static final int[] LAST_AGE = {0, 2, 4, 6, 8, 9, 12, 15, 17, 18, 24, 29, 30, 36, 41, 42, 48, 54, 60};
    private static final int[] QUESTIONS = {R.array.questions_zero_one, R.array.questions_one_two,
            R.array.questions_three_fore, R.array.questions_five_six, R.array.questions_sevent_eight,
            R.array.questions_nine, R.array.questions_ten_oneYear, R.array.questions_13_15,
            R.array.questions_16_17, R.array.questions_18, R.array.questions_19_24, R.array.questions_25_29,
            R.array.questions_30, R.array.questions_31_36, R.array.questions_37_41, R.array.questions_42,
            R.array.questions_43_48, R.array.questions_49_54, R.array.questions_55_60};
    private static final int[] ADVICE = {R.array.anser_zero_one, R.array.anser_1_2, R.array.anser_3_4,
            R.array.anser_5_6, R.array.anser_7_8, R.array.anser_9, R.array.anser_10_12, R.array.anser_13_15,
            R.array.anser_16_17, R.array.anser_18, R.array.anser_19_24, R.array.anser_25_29, R.array.anser_30,
            R.array.anser_31_36, R.array.anser_37_41, R.array.anser_42, R.array.anser_43_48,
            R.array.anser_49_54, R.array.anser_55_60};

    @Test
    public void eachAgeFrom0To60TakesItsRangesQuestionsAndAdvice() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int range = 0;
        for (int age = 0; age <= 60; age++) {
            // Every range holds at least one month, so one step per age is enough; for example,
            // age 3 is past LAST_AGE[1] = 2, so range becomes 2 and picks questions_three_fore.
            if (age > LAST_AGE[range]) {
                range++;
            }
            String months = Integer.toString(age);
            ListView questions = (ListView) DspmListTest.start(months).findViewById(R.id.simpleListView);
            // The age is the assertion message, so a failure names the month that took the wrong
            // range.
            assertEquals(months, resources.getStringArray(QUESTIONS[range])[2], questions.getAdapter().getItem(2));
            ListView advice = (ListView) ShowoutputTest.start(months, 2).findViewById(R.id.dspmout);
            // Only question 2 was answered No, so item 0 of the advice list must be entry 2 of the
            // range's advice array.
            assertEquals(months, resources.getStringArray(ADVICE[range])[2], advice.getAdapter().getItem(0));
        }
    }
}
