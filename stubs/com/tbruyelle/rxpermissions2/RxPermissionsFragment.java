// Part of the RxPermissions stand-in (see RxPermissions.java): asks the system and emits whether
// all the permissions were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> result;

    /**
     * Keeps one subject, which each call replaces, whereas the library keeps a subject per
     * permission.
     */
    Observable<Boolean> request(String[] permissions) {
        result = PublishSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) return;
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        PublishSubject<Boolean> subject = result;
        result = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
