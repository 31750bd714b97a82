/*
 * Drives the quadratic-solver screens under Robolectric by typing coefficients into MainActivity's
 * fields, pressing Result and checking what follows: a started intent for Other, an error label, a
 * toast or a dialog. The result helper creates the activity on first use and then reuses it.
 * Several inputs in one test therefore act on the same screen, and each check reads only the
 * latest messages.
 */
package com.ixrirex.piatii.root_formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Null at the start of each test, since JUnit makes a fresh instance per test; result fills it
     * on first use.
     */
    private MainActivity main;

    /** The app's start: the launcher entry of the manifest, launched. */
    @Test
    public void startsFromLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), entry.activityInfo.name);
        main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertTrue(main.findViewById(R.id.result_btn).isShown());
        assertTrue(main.findViewById(R.id.a_et).isShown());
    }

    @Test
    public void solveOpensOtherWithEquationAndRoots() {
        // The discriminant is 9 − 8 = 1, so the roots are (3 ± 1)/2 = 1 and 2. The asserts expect
        // the smaller one as x1, with both shown as doubles.
        Intent sent = shadowOf(result("1", "-3", "2")).getNextStartedActivity();
        assertEquals(Other.class.getName(), sent.getComponent().getClassName());
        Other other = Robolectric.buildActivity(Other.class, sent).setup().get();
        assertEquals("1x² + (-3)x + (2) = 0", text(other, R.id.equation));
        assertEquals("x1 = 1.0", text(other, R.id.x1_tv));
        assertEquals("x2 = 2.0", text(other, R.id.x2_tv));
    }

    @Test
    public void negativeDiscriminantShowsMessageAndOpensNothing() {
        // The discriminant 0 − 4·1·1 = −4 is below zero, so the expected outcome is the message in
        // the label and no new screen.
        result("1", "0", "1");
        assertEquals(main.getString(R.string.negative_number), text(main, R.id.try_number));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void inputChecks() {
        // Every call presses Result on the same activity, so each assert reads the label and toast
        // left by the most recent press.
        result("1", "", "2");
        assertEquals("Error 301 ", text(main, R.id.try_number));
        assertEquals("* Check if you've put the values of a,b, and c", ShadowToast.getTextOfLatestToast());

        result("1", "2", "-");
        assertEquals("Error 394 ", text(main, R.id.try_number));
        assertEquals("* warning : the number of a,b or c invalid", ShadowToast.getTextOfLatestToast());
        // A lone minus, or "-.", is expected to be rejected as an invalid number, not treated as
        // an empty field.
        result("1", "-.", "2");
        assertEquals("Error 394 ", text(main, R.id.try_number));

        result("0.0", "2", "3");
        assertEquals("Error 254 ", text(main, R.id.try_number));

        // Negative zero is expected to give the same error as 0.0, and also a showing dialog that
        // carries the message.
        result("-0", "2", "3");
        assertEquals("Error 254 ", text(main, R.id.try_number));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The value of 'a' can not be 0", text(dialog.findViewById(android.R.id.message)));
        // None of the five rejected inputs in this test may have started Other.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cleanEmptiesTheFields() {
        result("1", "2", "3");
        main.findViewById(R.id.cleaning).performClick();
        // Joining the three texts lets one assert cover every field, since it holds only if all
        // three are empty.
        assertEquals("", text(main, R.id.a_et) + text(main, R.id.b_et) + text(main, R.id.c_et));
    }

    /** Types a, b, c into the fields and presses Result, starting the screen on the first call. */
    private MainActivity result(String a, String b, String c) {
        // setup runs create, start and resume, so the views exist and can take clicks before any
        // text is typed.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        ((EditText) main.findViewById(R.id.a_et)).setText(a);
        ((EditText) main.findViewById(R.id.b_et)).setText(b);
        ((EditText) main.findViewById(R.id.c_et)).setText(c);
        // performClick runs the listener right away, so the label, toast and started intent can be
        // read as soon as it returns.
        main.findViewById(R.id.result_btn).performClick();
        return main;
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
