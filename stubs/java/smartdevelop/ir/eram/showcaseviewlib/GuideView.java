/*
 * Stand-in for the GuideView showcase library (smartdevelop.ir.eram.showcaseviewlib, not served):
 * a dimmed overlay dialog showing a title and a content text in a box next to the target view
 * (below it when the target is in the upper half of the screen, above it otherwise).
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;

/**
 * Unlike the library's GuideView, which adds itself over the activity's window and draws the dim
 * layer with a cut-out around the target and an indicator line to it, this stub shows a plain
 * dimmed Dialog with no highlight or indicator, and it never reads the gravity it is given.
 */
public class GuideView {
    private final Context context;
    private final String title;
    private final CharSequence content;
    private final View targetView;
    private final Gravity gravity;
    private final Typeface titleTypeFace;
    private final Typeface contentTypeFace;
    private final DismissType dismissType;
    private Dialog dialog;

    private GuideView(Builder b) {
        context = b.context;
        title = b.title;
        content = b.content;
        targetView = b.targetView;
        gravity = b.gravity;
        titleTypeFace = b.titleTypeFace;
        contentTypeFace = b.contentTypeFace;
        dismissType = b.dismissType;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(16), dp(12), dp(16), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        if (title != null) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            if (titleTypeFace != null) tvTitle.setTypeface(titleTypeFace, Typeface.BOLD);
            box.addView(tvTitle);
        }
        if (content != null) {
            TextView tvContent = new TextView(context);
            tvContent.setText(content);
            tvContent.setTextColor(Color.DKGRAY);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (contentTypeFace != null) tvContent.setTypeface(contentTypeFace);
            box.addView(tvContent);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(24);
        lp.rightMargin = dp(24);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (targetView != null && targetView.getHeight() > 0) {
            int[] loc = new int[2];
            targetView.getLocationOnScreen(loc);
            if (loc[1] + targetView.getHeight() / 2 < screenHeight / 2) {
                lp.gravity = android.view.Gravity.TOP;
                lp.topMargin = loc[1] + targetView.getHeight() + dp(8);
            } else {
                lp.gravity = android.view.Gravity.BOTTOM;
                lp.bottomMargin = screenHeight - loc[1] + dp(8);
            }
        } else {
            lp.gravity = android.view.Gravity.CENTER_VERTICAL;
        }
        root.addView(box, lp);

        View.OnClickListener dismissAll = v -> dismiss();
        if (dismissType == DismissType.anywhere) {
            root.setOnClickListener(dismissAll);
            box.setOnClickListener(dismissAll);
        } else if (dismissType == DismissType.outside) {
            // The box gets no click listener here, so a tap on the message also falls through to
            // root and dismisses the guide, unlike the library, which stays open on taps on the
            // message.
            root.setOnClickListener(dismissAll);
        } else if (dismissType == DismissType.targetView) {
            // Any tap here dismisses the guide and clicks the target, while the library reacts
            // only to taps inside the target view's bounds.
            root.setOnClickListener(v -> {
                dismiss();
                if (targetView != null) targetView.performClick();
            });
        }

        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setDimAmount(0.7f);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence content;
        private View targetView;
        private Gravity gravity = Gravity.auto;
        private Typeface titleTypeFace;
        private Typeface contentTypeFace;
        private DismissType dismissType = DismissType.outside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentSpan(CharSequence span) {
            this.content = span;
            return this;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeFace) {
            this.titleTypeFace = typeFace;
            return this;
        }

        public Builder setContentTypeFace(Typeface typeFace) {
            this.contentTypeFace = typeFace;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
