/*
 * Activity that only inflates the activity_validate_pasword layout; its code adds no behaviour of
 * its own.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sw.selfpropelledboat.R;

public class ValidatePaswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_pasword);
    }
}
