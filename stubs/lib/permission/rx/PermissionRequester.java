package lib.permission.rx;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for the RxPermissions library (not served): asks for runtime permissions and reports,
 * as one Boolean, whether all of them are granted. Written from the app's callers.
 */
public class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private final Context context;
    private final FragmentManager fragmentManager;

    public PermissionRequester(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequester(Fragment fragment) {
        context = fragment.getContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits true at once when all are granted; otherwise asks the system through a headless
     * fragment of the host and emits its answer.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    // A new headless fragment is added on every request that must ask, where
                    // RxPermissions reuses one it finds by tag.
                    ResultFragment fragment = new ResultFragment();
                    fragment.emitter = emitter;
                    fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
                    fragment.requestPermissions(permissions, 42);
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    public static class ResultFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        }
    }
}
