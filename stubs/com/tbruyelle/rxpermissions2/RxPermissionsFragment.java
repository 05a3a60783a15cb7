// Stand-in for RxPermissions' headless fragment: asks Android for permissions on behalf of
// RxPermissions and hands back one Permission per requested name.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(List<Permission> permissions);
    }

    /** An open request: the permissions granted before asking, and who gets the result. */
    private static final class Pending {
        final List<Permission> granted;
        final Callback callback;

        Pending(List<Permission> granted, Callback callback) {
            this.granted = granted;
            this.callback = callback;
        }
    }

    private final SparseArray<Pending> pending = new SparseArray<>();
    /**
     * The library's fragment always asks with request code 42 and keeps one pending subject per
     * permission name; here each request gets its own code, counting up from 42.
     */
    private int nextRequestCode = 42;

    /** Permissions already granted are answered at once; the rest are asked for together. */
    void request(String[] permissions, Callback callback) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(p, true, false));
            } else {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(granted);
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, new Pending(granted, callback));
        requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Pending request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        List<Permission> result = new ArrayList<>(request.granted);
        for (int i = 0; i < permissions.length; i++) {
            boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(permissions[i], isGranted,
                    !isGranted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        request.callback.onResult(result);
    }
}
