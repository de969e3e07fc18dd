/*
 * Checks three runtime permissions, asks the system only for those not yet granted, and reports
 * one combined answer through the subclass's onPermissionsResult. pt_requestPermissions either
 * answers true at once when nothing is missing, or starts a request whose answer arrives later in
 * onRequestPermissionsResult, which combines every grant into one flag.
 */
package Tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at run time for the permissions the ad SDK uses (phone state, location, external storage)
 * and answers onPermissionsResult(true) only when all are granted.
 */
public abstract class PermissionsTool extends Activity {
    /**
     * Request code that ties the system's callback to this request; any other code reaching
     * onRequestPermissionsResult is ignored.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void pt_requestPermissions() {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsResult(true);
        } else {
            // Only the missing permissions are requested, so the result array that comes back
            // covers just those.
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result means the request was cancelled.
        boolean granted = grantResults.length > 0;
        // The flag starts true only for a non-empty array, and any single denial turns it false;
        // e.g. results {granted, denied} give false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        onPermissionsResult(granted);
    }

    protected abstract void onPermissionsResult(boolean state);
}
