/*
 * Shows the result screen for a solved quadratic. It reads the coefficient text and the two roots
 * from the launching intent and writes them into three text views: the equation on one, each root
 * on its own.
 */
package com.ixrirex.piatii.root_formula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Other extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        final TextView equationTextView = (TextView)findViewById(R.id.equation);
        final TextView x1TextView = (TextView)findViewById(R.id.x1_tv);
        final TextView x2TextView = (TextView)findViewById(R.id.x2_tv);

        // MainActivity sends the roots and the raw text of a, b, c as string extras.
        Intent intent = getIntent();
        String a = intent.getStringExtra("a");
        String b = intent.getStringExtra("b");
        String c = intent.getStringExtra("c");
        // The parentheses keep negative b or c readable: a=1, b=-3, c=2 gives "1x² + (-3)x + (2) =
        // 0".
        equationTextView.setText(a + "x² + (" + b + ")x + (" + c + ") = 0");
        x1TextView.setText("x1 = " + intent.getStringExtra("x1"));
        x2TextView.setText("x2 = " + intent.getStringExtra("x2"));
    }

}
