/** Stand-in for an activity lifecycle controller: a state and the activity. */
package controller;

import android.app.Activity;

public class ActivityController {
    public int state;
    public Activity activity;
}
