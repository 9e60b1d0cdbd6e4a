/*
 * Drives the question screen through Robolectric: start opens it with the age and name extras,
 * answer clicks a radio button in a shown row, and submit presses the submit button and returns
 * the intent that started. The tests check the rows shown for age 10 and that the intent to
 * showoutput carries the indexes of No answers, with the age and name passed on under the keys
 * "AGE" and "Name".
 */
package com.selvonor.dell.dspm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DspmListTest {

    static dspmList start(String age) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dspmList.class)
                .putExtra("age", age).putExtra("name", "ต้น");
        // visible() attaches the window so the ListView lays out its rows; the tests read rows
        // through getChildAt.
        dspmList activity = Robolectric.buildActivity(dspmList.class, intent).setup().visible().get();
        // Runs whatever is queued on the main looper, so the list is settled before a test reads
        // its rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void answer(dspmList activity, int question, int choice) {
        ListView list = (ListView) activity.findViewById(R.id.simpleListView);
        // getChildAt counts only rows on screen, so the question must be visible; all three rows
        // are here.
        list.getChildAt(question).findViewById(choice).performClick();
    }

    private static Intent submit(dspmList activity) {
        activity.findViewById(R.id.submit).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheAgesQuestionsAndSendsTheNoAnswers() {
        dspmList activity = start("10");
        ListView list = (ListView) activity.findViewById(R.id.simpleListView);
        String[] questions = activity.getResources().getStringArray(R.array.questions_ten_oneYear);
        // Age 10 is expected to show exactly three rows.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(questions[i], ((TextView) list.getChildAt(i).findViewById(R.id.question)).getText().toString());
        }

        answer(activity, 0, R.id.yes);
        answer(activity, 1, R.id.yes);
        answer(activity, 2, R.id.no);
        Intent sent = submit(activity);
        assertEquals(showoutput.class.getName(), sent.getComponent().getClassName());
        // Only question 2 got No, so the list is [2]; Yes answers are left out.
        assertEquals(Arrays.asList(2), sent.getIntegerArrayListExtra("dspm"));
        assertEquals("10", sent.getStringExtra("AGE"));
        assertEquals("ต้น", sent.getStringExtra("Name"));
    }

    @Test
    public void eachSubmitSendsOnlyTheNoAnswersChosenNow() {
        dspmList activity = start("10");
        answer(activity, 2, R.id.no);
        assertEquals(Arrays.asList(2), submit(activity).getIntegerArrayListExtra("dspm"));
        // A second submit with nothing changed sends the same list, so the list is built afresh
        // each time, not appended to.
        assertEquals(Arrays.asList(2), submit(activity).getIntegerArrayListExtra("dspm"));
        answer(activity, 2, R.id.yes);
        // Switching question 2 to Yes leaves an empty list.
        assertEquals(Arrays.asList(), submit(activity).getIntegerArrayListExtra("dspm"));
    }
}
