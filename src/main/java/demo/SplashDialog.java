/*
 * Full-screen dialog built in code, with a tip line above a percent line pinned to the bottom
 * center. Tips rotate every three seconds through one self-reposting Runnable on the main-thread
 * handler. The Runnable stops reposting once the dialog is not showing and is removed outright by
 * dismissSplash.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The loading splash over the game while it loads: a solid background, a tip line and a loading
 * line. Tips are shown one after another while the splash shows.
 */
public class SplashDialog extends Dialog {
    private static final long TIP_MS = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout mLayout;
    private final TextView mTipView;
    private final TextView mPercentView;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTips.length == 0) {
                return;
            }
            // The modulo wraps the index: with two tips, indexes 0, 1, 2 show first, second,
            // first. The length check above keeps it from dividing by zero.
            mTipView.setText(mTips[mTipIndex % mTips.length]);
            mTipIndex++;
            // Reposts only while showing, so tips set before show() display once and do not rotate
            // until setTips is called again.
            if (isShowing()) {
                mHandler.postDelayed(this, TIP_MS);
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mLayout.setPadding(0, 0, 0, 80);
        mTipView = new TextView(context);
        mPercentView = new TextView(context);
        mLayout.addView(mTipView);
        mLayout.addView(mPercentView);
        setContentView(mLayout);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        mTipView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        // Dropping the pending run keeps a single rotation chain; otherwise each setTips call
        // would add another and tips would change faster.
        mHandler.removeCallbacks(mNextTip);
        mNextTip.run();
    }

    public void setPercent(int percent) {
        // Shows the int as given, e.g. 42 as "42%", with no range check.
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean isShow) {
        // INVISIBLE rather than GONE, so both lines keep their space and the layout does not
        // shift.
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        mTipView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }
}
