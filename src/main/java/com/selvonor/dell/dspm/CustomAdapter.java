/*
 * Backs a question list in which each row holds a question text and a Yes/No radio pair. getView
 * binds a row from the question array and the static answer list, and each click writes back into
 * that list at the row's index, so the list is the only place answers are kept.
 */
package com.selvonor.dell.dspm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each question with a Yes/No choice. The newest adapter's answers stand in selectedAnswers
 * at the question's index: "Yes", "No", or null while unanswered.
 */
public class CustomAdapter extends BaseAdapter {

    /**
     * Static, so it outlives the adapter and is replaced by every construction; its size always
     * equals the latest questions.length.
     */
    public static ArrayList<String> selectedAnswers;
    String[] questions;
    LayoutInflater inflater;

    public CustomAdapter(Context applicationContext, String[] questions) {
        this.questions = questions;
        inflater = LayoutInflater.from(applicationContext);
        // Filled with one null per question so that get(i) in getView and set(i) in the click
        // handler never run past the end; set on an empty list would throw
        // IndexOutOfBoundsException.
        selectedAnswers = new ArrayList<>();
        for (int i = 0; i < questions.length; i++) {
            selectedAnswers.add(null);
        }
    }

    @Override
    public int getCount() {
        return questions.length;
    }

    @Override
    public Object getItem(int i) {
        return questions[i];
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_question, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.question)).setText(questions[i]);
        RadioButton yes = (RadioButton) view.findViewById(R.id.yes);
        RadioButton no = (RadioButton) view.findViewById(R.id.no);
        // a recycled row shows this question's answer, not the last one's
        yes.setChecked("Yes".equals(selectedAnswers.get(i)));
        no.setChecked("No".equals(selectedAnswers.get(i)));
        // A new listener per bind captures this call's final i, so a recycled row's buttons write
        // to the question it shows now and not to the one it showed before.
        View.OnClickListener answer = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click that is not the no button counts as Yes.
                selectedAnswers.set(i, v.getId() == R.id.no ? "No" : "Yes");
            }
        };
        yes.setOnClickListener(answer);
        no.setOnClickListener(answer);
        return view;
    }
}
