/*
 * Template for ad screens: onCreate runs a fixed order of layout, ad params, views, then the load,
 * so views exist before loading starts. Subclasses must supply a layout id, where zero skips
 * setContentView, and the ad params; the view, load and show steps default to doing nothing.
 */
package activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of the splash ad screens: onCreate sets the layout when one is given, then builds the ad
 * params, the view, and loads the ad.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initAdParams();
        initView();
        loadAd();
    }

    protected abstract int getLayoutRes();

    protected abstract void initAdParams();

    protected void initView() {
    }

    protected void loadAd() {
    }

    protected void showAd() {
    }

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
