/*
 * Collects a child's name and birth date, turns the date into an age in whole months and, when the
 * inputs pass checks, opens dspmList with both as string extras. onCreate loads a banner ad, binds
 * the views and seeds mYear, mMonth and mDay with today's date. The date button opens a picker
 * through showDialog and onCreateDialog, and the picker's listener writes the chosen date back
 * into those three fields and relabels the button. clickNext reads the fields, computes the age
 * with getAge and either shows an alert or starts the next screen.
 */
package com.selvonor.dell.dspm;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends AppCompatActivity {

   private String strName;
   private AdView adView;
   private int allage;
   private String strAge;
   private EditText objEdit ;
   /**
    * mYear, mMonth and mDay hold the selected date; mMonth is zero-based like Calendar.MONTH.
    */
   static int mYear;
   private int mMonth;
   private int mDay;
   private Button chooseDateButton;
   /**
    * The only id onCreateDialog handles; any other id yields a null dialog.
    */
   static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // bind views
        objEdit = (EditText) findViewById(R.id.editName);
        chooseDateButton = (Button) findViewById(R.id.birthDay);
        chooseDateButton.setOnClickListener(dateButtonClicked);

        // init date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Shows today's date on the button before the user picks one.
        updateDisplay();

    }

    public View.OnClickListener dateButtonClicked = new View.OnClickListener() {
        public void onClick(View v) {
            // Uses the Activity's managed dialogs: the first call builds the dialog through
            // onCreateDialog and later calls reuse that instance instead of rebuilding it.
            showDialog(DATE_DIALOG_ID);
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // The picker hands back a zero-based month, which is what getAge and
                    // updateDisplay expect.
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    private void updateDisplay() {
        // Adds one to the zero-based month for display, so mDay 5 and mMonth 2 give a label
        // starting "5_3_" followed by the year.
        chooseDateButton.setText(new StringBuilder().append(mDay).append("_").append(mMonth + 1).append("_").append(mYear).append(""));
    }

    // age in whole months; the day difference is not added
    private int getAge(int year, int month, int day)
    {

        // cal starts at the current moment; today's fields are read out before cal is reused for
        // the birth date.
        GregorianCalendar cal = new GregorianCalendar();
        int Y = 0, M = 0, D = 0, Ynew = 0, Mnew = 0, Dnew = 0;

        Y = cal.get(Calendar.YEAR);
        M = cal.get(Calendar.MONTH);
        D = cal.get(Calendar.DAY_OF_MONTH);

        // The birth fields below are read back after this set, so they are whatever values the
        // calendar holds once it has applied the date.
        cal.set(year, month, day);

        int yy = cal.get(Calendar.YEAR);
        int mm = cal.get(Calendar.MONTH);
        int dd = cal.get(Calendar.DAY_OF_MONTH);

        // If the birth day-of-month is later than today's, one month is borrowed and a 30-day
        // month is assumed. Dnew is not part of the result.
        if(D>=dd)
        {
            Dnew = D-dd;
        }
        else
        {
            M--;
            Dnew = (D+30)-dd;
        }
        // Example: today month index 3, day 10; birth month index 5, day 20, year one less. Day 10
        // < 20 borrows, so M becomes 2; 2 < 5 borrows a year, Mnew = 14 - 5 = 9, Ynew = 0, result
        // 9 months.
        if(M>=mm)
        {
            Mnew = M-mm;
        }
        else
        {
            Y--;
            Mnew = (M+12)-mm;
        }
        // a birth date after today gives a negative age
        Ynew = Y-yy;
        // Whole years are turned into months before the leftover months are added.
        Ynew *= 12;

        return Ynew+Mnew;
    }

    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case DATE_DIALOG_ID:
                dialog = new DatePickerDialog(this,
                        mDateSetListener, mYear, mMonth, mDay);
                break;
        }

        return dialog;
    }

    public void clickNext(View view) {

        strName = objEdit.getText().toString().trim();
        // If no date was picked the stored values are today's, so both comparisons take the equal
        // branch and the age comes out 0.
        allage = getAge(mYear,mMonth,mDay);
        strAge = Integer.toString(allage);
        // One dialog per click; each branch only sets its message before showing it.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        AlertDialog ab = adb.create();

        // Checks run in order: empty name first, then a birth date after today (negative age),
        // then more than 60 months; only when all pass does the next screen open.
        if(strName.length()==0) {
            ab.setMessage("กรุณาใส่ชื่อ!!");
            ab.show();
            objEdit.requestFocus();
        }
        else if(allage<0){
            ab.setMessage("วันเกิดต้องไม่เกินวันนี้!!");
            ab.show();
            chooseDateButton.requestFocus();
        }
        else if(allage>60){
            // 60 is the upper bound because dspmList and showoutput only have question and answer
            // sets for 0 to 60 months.
            ab.setMessage("เด็กอายุเกิน 5 ขวบ ไม่สามารถคำนวณได้!!");
            ab.show();
            chooseDateButton.requestFocus();
        }

        else {
            Intent objIntent = new Intent(MainActivity.this,dspmList.class);
            // The age travels as a string and dspmList parses it back with Integer.parseInt; the
            // "age" and "name" keys must match its reads.
            objIntent.putExtra("age",strAge);
            objIntent.putExtra("name",strName);
            startActivity(objIntent);
        }

    }

}
