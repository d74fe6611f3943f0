/*
 * Takes a button list and offers logEvent; neither keeps nor uses its arguments.
 */
package app.util;

import android.widget.Button;

import java.util.ArrayList;

public class ButtonListHelper {
    public ButtonListHelper(ArrayList<Button> buttons) {

    }

    public void logEvent(String id, String title) {

    }
}
