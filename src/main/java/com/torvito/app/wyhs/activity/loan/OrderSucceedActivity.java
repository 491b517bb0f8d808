/*
 * Shows a fixed success layout and nothing more: it reads no intent extras and binds no views, so
 * a caller opening it passes no data.
 */
package com.torvito.app.wyhs.activity.loan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.torvito.app.R;

/**
 * Shown after a payment has gone through.
 */
public class OrderSucceedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_succeed);
    }
}
