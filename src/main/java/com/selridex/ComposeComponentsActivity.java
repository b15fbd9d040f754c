/*
 * An activity whose whole screen is the composable content supplied by ComposeTheme, set once
 * during onCreate.
 */
package com.selridex;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.styleable.ComposeTheme;

public final class ComposeComponentsActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null as the parent composition means the content gets no parent composition
        // context.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, ComposeTheme.INSTANCE.getContent());
    }
}
