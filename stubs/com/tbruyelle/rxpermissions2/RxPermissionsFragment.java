// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that sends the
// permission requests and receives their results.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    // FragmentActivity keeps only the low 16 bits of a fragment's request code.
    private static final int MAX_REQUEST_CODE = 0xffff;

    private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();

    private int nextRequestCode = 1;

    /**
     * Each subscription sends one request, under its own request code.
     */
    Observable<Boolean> request(String[] permissions) {
        return Observable.create(emitter -> {
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode == MAX_REQUEST_CODE ? 1 : nextRequestCode + 1;
            pending.put(requestCode, emitter);
            emitter.setCancellable(() -> pending.remove(requestCode));
            requestPermissions(permissions, requestCode);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.get(requestCode);
        if (emitter == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result means the request was interrupted: nothing was granted.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
