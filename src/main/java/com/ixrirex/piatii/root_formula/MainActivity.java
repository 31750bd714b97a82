/*
 * Solves a quadratic equation from three coefficient fields and hands the two real roots to the
 * Other activity. The result button checks the input in a fixed order: a blank field first, then
 * text that cannot be parsed, then a zero 'a'. Each failure stops the check, puts an error code in
 * the first result view, clears the second, and shows a toast or dialog. With valid input and a
 * non-negative discriminant, it starts Other with the roots and the typed text as string extras. A
 * negative discriminant only shows a message, and the clear button only empties the inputs.
 */
package com.ixrirex.piatii.root_formula;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    double resultX1, resultX2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The two result views are written only on the error and negative-discriminant paths
        // below. The roots themselves are shown by the started activity, not here.
        final TextView resultTextView = (TextView)findViewById(R.id.try_number);
        final TextView resultTextView2 = (TextView)findViewById(R.id.try_number2);
        final EditText aEditText = (EditText)findViewById(R.id.a_et);
        final EditText bEditText = (EditText)findViewById(R.id.b_et);
        final EditText cEditText = (EditText)findViewById(R.id.c_et);
        final Button cleanButton = (Button)findViewById(R.id.cleaning);
        final Button resultButton = (Button)findViewById(R.id.result_btn);

        cleanButton.setOnClickListener(

                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the three inputs are emptied, so the result views keep whatever
                        // text they last showed.
                        aEditText.setText("");
                        bEditText.setText("");
                        cEditText.setText("");
                    }
                }

        );

        resultButton.setOnClickListener
                (
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The text is read exactly as typed. A field with only spaces is not
                            // empty, so it passes the blank check but fails isNumber, because
                            // Double.parseDouble trims the text and then has nothing left to read.
                            String a = aEditText.getText().toString();
                            String b = bEditText.getText().toString();
                            String c = cEditText.getText().toString();
                            // These are compared with equals, so it matters only that they hold
                            // these characters, not that they are new objects.
                            String empty = new String("");
                            String dot = new String(".");
                            String minus = new String("-");

                            // This check comes first, so a blank field reports the blank-field
                            // code even if another field is also unparsable.
                            if (a.equals(empty) || b.equals(empty) || c.equals(empty))
                            {
                                resultTextView.setText("Error 301 ");
                                resultTextView2.setText("");
                                Toast.makeText(MainActivity.this, "* Check if you've put the values of a,b, and c", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                // A lone "." or "-", or other text such as "-.", passes the
                                // empty check but makes Double.parseDouble throw
                                // NumberFormatException, so it is stopped here for each coefficient.
                                if (a.equals(dot) || a.equals(minus) || b.equals(dot) || b.equals(minus) || c.equals(dot) || c.equals(minus)
                                        || !isNumber(a) || !isNumber(b) || !isNumber(c))
                                {
                                    resultTextView.setText("Error 394 ");
                                    resultTextView2.setText("");
                                    Toast.makeText(MainActivity.this, "* warning : the number of a,b or c invalid", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    // 'a' is checked by value because 2*A is the divisor below, so
                                    // "0", "-0", "0.0" and "00" are all stopped here.
                                    if (Double.parseDouble(a) == 0)
                                    {
                                        resultTextView.setText("Error 254 ");
                                        resultTextView2.setText("");
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        // A neutral button with a null listener just dismisses the
                                        // dialog when tapped.
                                        builder.setTitle("Error Message").setMessage("The value of 'a' can not be 0").setNeutralButton("OK", null);
                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    }
                                    else
                                        {
                                            // The values are parsed again here, since isNumber
                                            // threw away the values it parsed.
                                            double A = 0, B = 0, C = 0, disc = 0, divisor = 0, firstnum = 0;
                                            A = Double.parseDouble(a);
                                            B = Double.parseDouble(b);
                                            C = Double.parseDouble(c);
                                            // Discriminant b^2 - 4ac. For a=1, b=-3, c=2: disc = 9
                                            // - 8 = 1, firstnum = 3, divisor = 2.
                                            disc = (B*B) - (4*A*C);
                                            firstnum = -B;
                                            divisor = (2*A);

                                            // With a discriminant below zero there is no real
                                            // root, so no activity is started. For a=1, b=0, c=1,
                                            // disc is -4 and this branch runs.
                                            if (disc < 0)
                                            {
                                                resultTextView.setText(R.string.negative_number);
                                            }

                                            else
                                            {
                                                // disc now holds the square root and is used for
                                                // both roots. A zero discriminant gives x1 equal to
                                                // x2. For a negative A, x1 becomes the larger root.
                                                disc = Math.sqrt(disc);
                                                double x1 = (firstnum - disc)/divisor;
                                                double x2 = (firstnum + disc)/divisor;
                                                //Ready to send data
                                                String answer1 = x1 + "";
                                                // Joining a double with "" formats it through
                                                // Double.toString, so a root of 2 is sent as "2.0",
                                                // and very large or small roots use E notation.
                                                String answer2 = x2 + "";
                                                // The receiver must read these keys as strings. The
                                                // a, b and c extras carry the typed text, not the
                                                // parsed doubles.
                                                Intent intent = new Intent(MainActivity.this, Other.class);
                                                intent.putExtra("x1", answer1);
                                                intent.putExtra("x2", answer2);
                                                intent.putExtra("a", a);
                                                intent.putExtra("b", b);
                                                intent.putExtra("c", c);
                                                startActivity(intent);
                                            }
                                        }
                                }
                            }
                        }

                    }


                );

    }

    // True when Double.parseDouble can read the text.
    static boolean isNumber(String text)
    {
        try
        {
            // Any text Double.parseDouble accepts passes this check, including exponent forms such
            // as "1e3" and text with surrounding spaces.
            Double.parseDouble(text);
            return true;
        }
        catch (NumberFormatException e)
        {
            // Unparsable text is reported as false rather than thrown, so the caller can show an
            // error code instead of crashing.
            return false;
        }
    }

}
