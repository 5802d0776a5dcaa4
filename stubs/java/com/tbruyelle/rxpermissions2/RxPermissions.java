/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served.
 * requestEachCombined checks the permissions with ContextCompat.checkSelfPermission; when all are
 * granted it answers at once, otherwise it asks the user for them through a headless fragment of
 * the FragmentActivity and answers with the outcome. The answer is one Permission, then complete.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "rxpermissions-request";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions) || !(activity instanceof FragmentActivity)) {
                emitter.onNext(combined(activity, permissions));
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            fragment.requested = permissions;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitNow();
            fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The combined state of the permissions as the system now holds it. */
    static Permission combined(Activity activity, String[] permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return new Permission(TextUtils.join(", ", permissions), granted, rationale);
    }

    /** Asks for the permissions and hands the outcome to the subscriber. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x5E1;
        ObservableEmitter<Permission> emitter;
        String[] requested;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Activity activity = getActivity();
            ObservableEmitter<Permission> target = emitter;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (requestCode != REQUEST_CODE || activity == null || target == null || target.isDisposed()) {
                return;
            }
            // The system's state after the answer (an interrupted request answers with no results).
            target.onNext(combined(activity, requested));
            target.onComplete();
        }
    }
}
