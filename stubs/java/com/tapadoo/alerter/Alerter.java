// Stand-in for Alerter (com.tapadoo.alerter, not served): builds an Alert and shows it at the top of
// the activity's window for a given time.
package com.tapadoo.alerter;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class Alerter {
    private final Activity activity;
    private final Alert alert;
    private long duration = 3000;
    private boolean vibrate;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(CharSequence text) {
        alert.text.setText(text);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * The flag is ignored and no icon is ever drawn, where Alerter shows or hides the alert's
     * icon.
     */
    public Alerter showIcon(boolean show) {
        return this;
    }

    public Alerter setContentGravity(int gravity) {
        alert.text.setGravity(gravity);
        return this;
    }

    public Alerter enableVibration(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public Alert show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(alert, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(100);
        }
        alert.postDelayed(() -> decor.removeView(alert), duration);
        return alert;
    }
}
