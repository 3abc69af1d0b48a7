package com.melvolio.makhraj.makhraj_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the teacher's introduction: the layout's header and a single image. Back returns to the
 * home screen, which shows an ad for this return.
 */
public class Porichiti extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_porichiti);
    }
}
