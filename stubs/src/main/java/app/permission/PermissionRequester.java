// Stands in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions, not served): its owner class, on RxJava 1.
package app.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment of the activity; each name that is not
 * granted yet gets a subject that the request's result completes.
 */
public class PermissionRequester {
    static final String TAG = "PermissionRequester";
    static final int REQUEST_CODE = 42;

    final FragmentActivity activity;
    final RequestFragment fragment;
    final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

    PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment found = (RequestFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RequestFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        found.requester = this;
        this.fragment = found;
    }

    public static PermissionRequester getInstance(FragmentActivity activity) {
        return new PermissionRequester(activity);
    }

    /** Emits true when every name is granted, false otherwise (RxPermissions.request). */
    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(null).compose(new PermissionCheckFunction(this, permissions));
    }

    /** Emits one Permission per name (RxPermissions.requestEach). */
    public Observable<Permission> requestPermission(String... permissions) {
        return request(this, Observable.just(null), permissions);
    }

    /** Each item of the trigger asks for the names again. */
    @SuppressWarnings("unchecked")
    static Observable<Permission> request(PermissionRequester requester, Observable<?> trigger, String[] permissions) {
        return trigger.flatMap(new PermissionStatusFunction(requester, permissions));
    }

    /** Granted names answer at once; the others wait for the system dialog's result. */
    public Observable<Permission> requestPermissions(String[] permissions) {
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                list.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            PublishSubject<Permission> subject = subjects.get(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                subjects.put(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(Observable.from(list));
    }

    void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            subject.onCompleted();
        }
    }

    /** Receives the system dialog's result for the requester. */
    public static class RequestFragment extends Fragment {
        PermissionRequester requester;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                requester.onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }
}
