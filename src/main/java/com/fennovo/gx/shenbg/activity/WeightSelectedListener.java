/*
 * Keeps KDActivity.weight in step with a selection list. Each selection stores the chosen item's
 * toString text, and when nothing is selected the last value stays in place.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

class WeightSelectedListener implements AdapterView.OnItemSelectedListener {

        final KDActivity activity;

        WeightSelectedListener(KDActivity activity) {
            this.activity = activity;
        }

        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            this.activity.weight = parent
                    .getItemAtPosition(position).toString();
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
