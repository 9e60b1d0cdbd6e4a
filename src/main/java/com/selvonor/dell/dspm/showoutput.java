/*
 * Displays the recommendation texts for the questions answered No on dspmList, together with the
 * child's name and age. onCreate loads a banner ad, reads the index list, age string and name from
 * the intent, then either shows a blocking dialog when the list is empty or picks one answer
 * string-array by the same month bands dspmList uses. Each index selects one entry of that array,
 * and the collected strings fill the ListView through an ArrayAdapter. Both the dialog's button
 * and back() send the user to the home screen rather than finishing this activity.
 */
package com.selvonor.dell.dspm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class showoutput extends AppCompatActivity {

    /**
     * Parsed copy of age; the branches below compare it as an int.
     */
    Integer NewAge;
    String age;
    String NameRefer;
    AdView adView;
    /**
     * The chosen answer array, viewed as a fixed-size List over the resource strings.
     */
    List<String> show;
    ArrayList<String> array;
    /**
     * Question positions answered No; each must be a valid index into the chosen answer array.
     */
    ArrayList<Integer> ansertesta;
    /**
     * The strings actually shown, in the same order as the incoming indexes.
     */
    ArrayList<String> arraycompair;
    TextView objTextAge;
    TextView objTextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showoutput);

        arraycompair = new ArrayList<>();

        ListView listdspm = (ListView) findViewById(R.id.dspmout);
        objTextName = (TextView)findViewById(R.id.name);
        objTextAge = (TextView)findViewById(R.id.age);

        // ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView2);
        adView.loadAd(adRequest);


        //connect to List Data
        Intent i = getIntent();
        // getIntegerArrayListExtra returns null when the "dspm" extra is absent, and the size
        // check below would then throw.
        ansertesta = i.getIntegerArrayListExtra("dspm");
        age = i.getStringExtra("AGE");
        NameRefer = i.getStringExtra("Name");
        // Integer.parseInt throws NumberFormatException when the "AGE" extra is absent or not a
        // number.
        NewAge = Integer.parseInt(age);

        // An empty list means no question was answered No; the code after this chain still runs,
        // so an empty list is attached and the name and age are set behind the dialog.
        if(ansertesta.size()==0)
        {
            AlertDialog.Builder objbuilder = new AlertDialog.Builder(this);
            // Back key and outside touches cannot dismiss it, so the button is the only way to
            // close it.
            objbuilder.setCancelable(false);
            objbuilder.setPositiveButton("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e04\u0e33\u0e41\u0e19\u0e30\u0e19\u0e33 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e04\u0e25\u0e34\u0e01\u0e17\u0e35\u0e48\u0e19\u0e35\u0e48\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // Opens the home screen in a new task; this activity is not finished and stays
                    // in the back stack.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });
            objbuilder.show();
        }

        else if(NewAge == 0){
            // Example: indexes [0, 3] add the first and fourth entries of this array; an index
            // past its end throws IndexOutOfBoundsException, so each answer array must be at least
            // as long as its question array.
            show = Arrays.asList(getResources().getStringArray(R.array.anser_zero_one));
            for (int b = 0;b < ansertesta.size(); b++){

                arraycompair.add(show.get(ansertesta.get(b)));

            }
        }

        else if(NewAge >= 1 && NewAge <= 2){
            // These bands match the question bands in dspmList one for one; changing one side
            // requires the same change on the other.
            show = Arrays.asList(getResources().getStringArray(R.array.anser_1_2));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 3 && NewAge <= 4){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_3_4));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 5 && NewAge <= 6){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_5_6));
            for (int  b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 7 && NewAge <= 8){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_7_8));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(9 == NewAge){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_9));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 10 && NewAge <= 12){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_10_12));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 13 && NewAge <= 15){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_13_15));
            for(int b=0; b< ansertesta.size(); b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 16 && NewAge <=17){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_16_17));
            for(int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(18 == NewAge){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_18));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 19 && NewAge <= 24){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_19_24));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 25 && NewAge <= 29){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_25_29));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(30 == NewAge){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_30));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 31 && NewAge <= 36){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_31_36));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 37 && NewAge <=41){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_37_41));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(42 == NewAge){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_42));
            for(int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 43 && NewAge <= 48){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_43_48));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 49 && NewAge <= 54){
            show = Arrays.asList(getResources().getStringArray(R.array.anser_49_54));
            for (int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

        else if(NewAge >= 55 && NewAge <= 60){
            // An age outside 0 to 60 matches no branch and leaves arraycompair empty.
            show = Arrays.asList(getResources().getStringArray(R.array.anser_55_60));
            for(int b=0;b<ansertesta.size();b++){
                arraycompair.add(show.get(ansertesta.get(b)));
            }
        }

         // Each string is placed in the R.id.textView view of one inflated list_anser row.
         ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.list_anser,R.id.textView,arraycompair);
         listdspm.setAdapter(adapter);

        objTextName.setText(NameRefer);
        // The age number sits between two fixed labels, separated by tabs.
        objTextAge.setText("อายุ"+"\t"+age+"\t"+"เดือน");

    }

    /**
     * Same home-screen intent as the empty-list dialog; taking a single View parameter matches the
     * signature a layout onClick attribute needs.
     */
    public void back(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
