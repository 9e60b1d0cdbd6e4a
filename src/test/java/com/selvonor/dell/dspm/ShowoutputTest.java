/*
 * Tests the advice screen: start opens it with the extras dspmList sends, a list of question
 * indexes answered No plus the age and name. Each index picks that entry of the age range's advice
 * array, in the order given, and either the back button or, with an empty list, the dialog's
 * button starts the home screen.
 */
package com.selvonor.dell.dspm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowoutputTest {

    /**
     * Varargs let a test list the No indexes directly; none gives an empty list, and the copy into
     * an ArrayList suits putIntegerArrayListExtra.
     */
    static showoutput start(String age, Integer... noAnswers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), showoutput.class)
                .putIntegerArrayListExtra("dspm", new ArrayList<>(Arrays.asList(noAnswers)))
                .putExtra("AGE", age).putExtra("Name", "ต้น");
        return Robolectric.buildActivity(showoutput.class, intent).setup().get();
    }

    private static void assertStartsHome(showoutput activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A home intent has ACTION_MAIN with CATEGORY_HOME.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void showsTheAdviceForEachNoAnswerWithNameAndAge() {
        showoutput activity = start("10", 0, 2);
        String[] advice = activity.getResources().getStringArray(R.array.anser_10_12);
        ListAdapter shown = ((ListView) activity.findViewById(R.id.dspmout)).getAdapter();
        assertEquals(2, shown.getCount());
        assertEquals(advice[0], shown.getItem(0));
        // Indexes 0 and 2 fill positions 0 and 1, so the shown list has no gaps for Yes answers.
        assertEquals(advice[2], shown.getItem(1));
        assertEquals("ต้น", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The age appears between two tabs inside a fixed label.
        assertEquals("อายุ\t10\tเดือน", ((TextView) activity.findViewById(R.id.age)).getText().toString());

        activity.findViewById(R.id.back).performClick();
        assertStartsHome(activity);
    }

    @Test
    public void noNoAnswerShowsADialogWhoseButtonGoesHome() {
        showoutput activity = start("10");
        // An empty list still gets an adapter, with no rows.
        assertEquals(0, ((ListView) activity.findViewById(R.id.dspmout)).getAdapter().getCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click queued before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertStartsHome(activity);
    }
}
