// Stand-in for Alerter's Alert view (com.tapadoo.alerter, not served): a coloured bar with a text,
// shown over the top of an activity's window.
package com.tapadoo.alerter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Alert extends FrameLayout {
    final TextView text;

    public Alert(Context context) {
        super(context);
        text = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(0xFFFFFFFF);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getText() {
        return text.getText();
    }
}
