/*
 * Shows the m_activity_application_main layout when created and has no other behaviour.
 */
package com.melvolio.makhraj.book;

import android.app.Activity;
import android.os.Bundle;

import com.melvolio.makhraj.R;

public class ApplicationMain extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_application_main);
    }
}
