/*
 * Shows the question list for the age in months sent by MainActivity and forwards the positions
 * answered No to showoutput. onCreate parses the age, picks the one string-array resource whose
 * range contains it and hands that array to CustomAdapter for simpleList. The submit handler reads
 * CustomAdapter's static selectedAnswers list and sends the matching positions with the age and
 * name. showoutput uses those positions to index an answer array chosen by the same age bands, so
 * the bands and the order of items in both sets of arrays must stay aligned.
 */
package com.selvonor.dell.dspm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class dspmList extends AppCompatActivity {

    //List view for display value in page.
    ListView simpleList; // questions
    ListView ansList; // answer
    Button submit;
    /**
     * Stays null if age falls outside 0 to 60; MainActivity only sends ages inside that range.
     */
    String[] questions;
    String[] anserone;
    String[] anser;
    /**
     * Age in whole months; each branch below covers a closed range of it.
     */
    int age;

    String ageFromPage;
    String ageString;
    String referName;

    ArrayList<Integer> ansertest;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dspm_list);

        //Bind Obj
        ansList = (ListView) findViewById(R.id.listViewAns);

        //read name and age in months from the intent
        Intent getIntent = getIntent();
        referName = getIntent.getStringExtra("name");
        ageFromPage = getIntent.getStringExtra("age");
        // Integer.parseInt throws NumberFormatException if the "age" extra is absent or not a
        // number.
        age = Integer.parseInt(ageFromPage);

        //pick the question set for the age range.
              if (age == 0){
                    questions = getResources().getStringArray(R.array.questions_zero_one);
                }

                else if(age >= 1 && age <= 2){
                    questions = getResources().getStringArray(R.array.questions_one_two);
                }

                else if(age >= 3 && age <= 4){
                    questions = getResources().getStringArray(R.array.questions_three_fore);


                }

                else if(age >= 5 && age <= 6){
                    questions = getResources().getStringArray(R.array.questions_five_six);


                }

                else if(age >= 7 && age <= 8){
                    questions = getResources().getStringArray(R.array.questions_sevent_eight);

                }

                else if(age == 9){
                    questions = getResources().getStringArray(R.array.questions_nine);
                }

                else if(age >= 10 && age <= 12){
                    questions = getResources().getStringArray(R.array.questions_ten_oneYear);
                }

                else if(age >= 13 && age <= 15){
                    questions = getResources().getStringArray(R.array.questions_13_15);

                }

                else if(age >= 16 && age <= 17){
                    questions = getResources().getStringArray(R.array.questions_16_17);
                }

                else if(age == 18){
                    questions = getResources().getStringArray(R.array.questions_18);
                }

                else if(age >= 19 && age <= 24){
                    questions = getResources().getStringArray(R.array.questions_19_24);
                }

                else if(age >= 25 && age <= 29){
                    questions = getResources().getStringArray(R.array.questions_25_29);

                }

                else if(age == 30){
                    questions = getResources().getStringArray(R.array.questions_30);
                }

                else if(age >= 31 && age <= 36){
                    questions = getResources().getStringArray(R.array.questions_31_36);
                }

                else if(age >= 37 && age <= 41){
                    questions = getResources().getStringArray(R.array.questions_37_41);

                }

                else if(age == 42){
                    questions = getResources().getStringArray(R.array.questions_42);
                }

                else if(age >= 43 && age <= 48){
                    questions = getResources().getStringArray(R.array.questions_43_48);
                }

                else if(age >= 49 && age <= 54){
                    questions = getResources().getStringArray(R.array.questions_49_54);

                }

                else if(age >= 55 && age <=60){
                    questions = getResources().getStringArray(R.array.questions_55_60);

                }




        // Turned back into a string so showoutput can read it under its own "AGE" key.
        ageString = Integer.toString(age);

        simpleList = (ListView) findViewById(R.id.simpleListView);

        submit = (Button)findViewById(R.id.submit);


        CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), questions);
        simpleList.setAdapter(customAdapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message = "";
                // only the No answers chosen for this press are sent
                ansertest = new ArrayList<>();
                // Position i in selectedAnswers is taken as the question index, e.g. a list of
                // Yes, No, Yes, No yields positions 1 and 3.
                for (int i=0; i<CustomAdapter.selectedAnswers.size(); i++){
                    message = message + "\n" + i + " " + CustomAdapter.selectedAnswers.get(i);

                  if( CustomAdapter.selectedAnswers.get(i) == "No"){
                      ansertest.add(i);

                  }

                }


                Intent objIntent = new Intent(dspmList.this,showoutput.class);
                // The list goes as a Serializable extra and showoutput reads it with
                // getIntegerArrayListExtra; an empty list is sent when nothing matched No.
                objIntent.putExtra("dspm",ansertest);
                // The "dspm", "AGE" and "Name" keys must match the reads in showoutput.
                objIntent.putExtra("AGE",ageString);
                objIntent.putExtra("Name",referName);
               startActivity(objIntent);


            }
        });
    }
}
