/*
 * Tests the entry screen: it must be the launcher activity, show today's date on the birth-day
 * button, refuse an empty or blank name and an age over 60 months with a dialog, and otherwise
 * start dspmList with the trimmed name and the age in whole months. Helpers fill in the name,
 * choose a date through the newest DatePickerDialog, press next and return the started intent,
 * which is null when nothing started; monthsBack builds birth dates relative to now.
 */
package com.selvonor.dell.dspm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the intent from the package manager also proves the manifest's launcher entry is
        // MainActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static void pickBirthDay(MainActivity activity, Calendar date) {
        activity.findViewById(R.id.birthDay).performClick();
        // Clicking the button must open a DatePickerDialog; getLatestDialog returns the one just
        // shown.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click queued, so the caller reads the result only after it has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent clickNext(MainActivity activity, String name, Calendar birthDay) {
        ((EditText) activity.findViewById(R.id.editName)).setText(name);
        pickBirthDay(activity, birthDay);
        activity.findViewById(R.id.next).performClick();
        // getNextStartedActivity returns null when no activity started, which the refusal tests
        // assert, and it consumes the intent, so each call sees only the latest start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Calendar monthsBack(int months) {
        Calendar date = Calendar.getInstance();
        // Calendar.add rolls the year back when needed and clamps the day to the shorter month, so
        // 31 March minus one month is the last day of February.
        date.add(Calendar.MONTH, -months);
        return date;
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void launcherOpensOnTodayAndShowsThePickedBirthDay() {
        MainActivity activity = launch();
        Button birthDay = (Button) activity.findViewById(R.id.birthDay);
        Calendar today = Calendar.getInstance();
        // Day, month and year joined by underscores, the month counted from 1 and no zero padding,
        // as in "5_3_2020" below.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "_" + (today.get(Calendar.MONTH) + 1) + "_"
                + today.get(Calendar.YEAR), birthDay.getText().toString());

        Calendar date = Calendar.getInstance();
        date.set(2020, Calendar.MARCH, 5);
        pickBirthDay(activity, date);
        assertEquals("5_3_2020", birthDay.getText().toString());
    }

    @Test
    public void anEmptyOrBlankNameIsRefused() {
        MainActivity activity = launch();
        // The same activity is reused; a name of only spaces is refused too, so the name is
        // trimmed before the empty check.
        for (String name : new String[] {"", "   "}) {
            assertNull(clickNext(activity, name, monthsBack(3)));
            assertEquals("กรุณาใส่ชื่อ!!", shownMessage());
        }
    }

    @Test
    public void anAgeOverSixtyMonthsIsRefused() {
        MainActivity activity = launch();
        assertNull(clickNext(activity, "ต้น", monthsBack(61)));
        assertEquals("เด็กอายุเกิน 5 ขวบ ไม่สามารถคำนวณได้!!", shownMessage());
        // 60 months is the highest age accepted and 61 the lowest refused; the accepted age is
        // sent as a string.
        assertEquals("60", clickNext(activity, "ต้น", monthsBack(60)).getStringExtra("age"));
    }

    @Test
    public void aNameAndAgeGoOnToDspmList() {
        // Spaces around the name are trimmed in what is sent.
        Intent started = clickNext(launch(), "  ต้น ", monthsBack(3));
        assertEquals(dspmList.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("age"));
        assertEquals("ต้น", started.getStringExtra("name"));
    }

    @Test
    public void aBirthDayOfMonthLaterThanTodaysTakesOneMonthOff() {
        Calendar today = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        // January last year has every day-of-month today can have; on the 31st the day after is 1 February
        birthDay.set(today.get(Calendar.YEAR) - 1, Calendar.JANUARY, today.get(Calendar.DAY_OF_MONTH));
        // From January last year to this month is 12 plus this month's zero-based index; in May
        // (index 4) that gives 16.
        int months = today.get(Calendar.MONTH) + 12;
        MainActivity activity = launch();
        assertEquals(Integer.toString(months), clickNext(activity, "ต้น", birthDay).getStringExtra("age"));
        birthDay.add(Calendar.DAY_OF_MONTH, 1);
        // A birth day-of-month later than today's means the last month is not complete, so the
        // count drops by one, 15 in the May example.
        assertEquals(Integer.toString(months - 1), clickNext(activity, "ต้น", birthDay).getStringExtra("age"));
    }
}
