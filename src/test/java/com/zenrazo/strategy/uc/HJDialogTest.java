/*
 * Checks HJDialog under Robolectric in both forms. In the exit form (login false), each button
 * dismisses the dialog and notifies the listener. In the login form (login true), two image
 * buttons notify it and leave the dialog open. Each test builds its dialogs through show, which
 * uses one host activity and the recording listener, then checks the order of names in heard.
 */
package com.zenrazo.strategy.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltaza.wrapper.util.HJDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HJDialog's two forms, shown with the demo app's resources. */
@RunWith(RobolectricTestRunner.class)
public class HJDialogTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and holds
     * only that test's callbacks, in order.
     */
    private final List<String> heard = new ArrayList<>();
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final HJDialog.OnDialogClickListener listener = new HJDialog.OnDialogClickListener() {
        public void positiveButtonClick() {
            heard.add("positive");
        }

        public void negativeButtonClick() {
            heard.add("negative");
        }

        public void closeButtonClick() {
            heard.add("close");
        }
    };

    private HJDialog show(boolean login) {
        HJDialog dialog = new HJDialog(host, listener, login);
        dialog.show();
        return dialog;
    }

    @Test
    public void exitFormButtonsDismissAndNotify() {
        HJDialog dialog = show(false);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // Only the "negative" entry this click adds is checked, not whether this dialog closed.
        show(false).findViewById(R.id.btn_cancel).performClick();
        dialog = show(false);
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("positive", "negative", "close"), heard);
    }

    @Test
    public void loginFormImageButtonsNotifyAndStay() {
        HJDialog dialog = show(true);
        // The login form's first content child is the row whose first two children are the image
        // buttons. Clicking them in index order must give "positive" then "negative".
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 2; i++) {
            ImageView button = (ImageView) row.getChildAt(i);
            assertNotNull(((BitmapDrawable) button.getDrawable()).getBitmap());
            button.performClick();
        }
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("positive", "negative"), heard);
    }

    @Test
    public void backKeyNotifiesClose() {
        HJDialog dialog = show(true);
        // Back is reported through closeButtonClick, as "close".
        dialog.onBackPressed();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("close"), heard);
    }
}
