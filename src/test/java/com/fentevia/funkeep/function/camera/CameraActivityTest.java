/*
 * Opens the camera screen from the Device tab with the band connected and drives it with
 * Robolectric's camera shadow and hand-built touch events. The Before step registers a back camera
 * and builds, but does not create, the activity, so each test sets permissions before setup. One
 * test follows flash, pinch zoom and tap focus, then the band's shutter and close commands,
 * through to the saved file, the media store insert, the scan broadcast and the camera modes the
 * band received. The other test denies the camera permission. The nested shadow records image
 * inserts in place of the platform media store.
 */
package com.fentevia.funkeep.function.camera;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.ContentResolver;
import android.provider.MediaStore;

import com.fentevia.funkeep.function.BandScreens;
import com.fentevia.funkeep.function.main.DeviceTabTest;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.link.funfittest.R;
import host.band.StandInBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.Arrays;

/** The remote camera, opened from the Device tab's camera row with the band connected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class CameraActivityTest {
    /**
     * Upper bound for every runUntil wait in this class.
     */
    private static final Duration WAIT = Duration.ofSeconds(60);

    /**
     * Band returned by BandScreens.start; tests send it shutter commands and read the camera modes
     * it received.
     */
    private StandInBand band;
    private ActivityController<CameraActivity> screen;

    @Before
    public void openFromTheDeviceTabWithTheBandConnected() {
        band = BandScreens.start(true);
        MainActivity main = BandScreens.main;
        // Registers camera 0 as back-facing with orientation 90, so the screen has a camera to
        // open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // The activity is only built here; each test calls setup after it has set permissions.
        screen = Robolectric.buildActivity(CameraActivity.class, DeviceTabTest.tapRow(main, R.id.tv_install_take_photo));
    }

    @Test
    @Config(shadows = MediaStoreImages.class)
    public void theBandsShutterTakesAPictureAndTheBandIsToldOpenThenClosed() {
        // Both permissions are granted before setup so the screen can open the camera and write
        // the picture.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity activity = screen.setup().get();
        assertTrue(shadowOf(activity.camera).isPreviewing());
        Camera.Parameters camera = activity.camera.getParameters();
        // One click on the flash button leaves the flash mode off.
        activity.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getFlashMode());
        // Declares zoom up to 10 and two focus modes, so the pinch and tap below have capabilities
        // to act on.
        camera.set("zoom-supported", "true");
        camera.set("max-zoom", "10");
        camera.set("focus-mode-values", "auto,continuous-picture");
        // A pinch: the first finger goes down, a second lands 100 px away, then the spread widens
        // to 300 px, after which zoom reads 2.
        touch(activity, MotionEvent.ACTION_DOWN, 0);
        // Shifting 1 by 8 puts pointer index 1 into the action's pointer-index bits, so this is
        // the second finger going down or up.
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100);
        touch(activity, MotionEvent.ACTION_MOVE, 300);
        assertEquals(2, camera.getZoom());
        touch(activity, MotionEvent.ACTION_POINTER_UP | 1 << 8, 300);
        touch(activity, MotionEvent.ACTION_UP, 0);
        // A lone down and up is a tap, which requests autofocus and leaves the focus mode at
        // continuous-picture.
        touch(activity, MotionEvent.ACTION_DOWN, 0);
        touch(activity, MotionEvent.ACTION_UP, 0);
        assertTrue(runUntil(() -> shadowOf(activity.camera).hasRequestedAutoFocus(), WAIT));
        assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, camera.getFocusMode());
        // Before any shutter command, the band has received exactly one camera mode, 0.
        assertTrue(runUntil(() -> band.cameraModes.equals(Arrays.asList(0)), WAIT));
        File pictures = new File(Environment.getExternalStorageDirectory(), "Camera");
        // Shutter command 1 from the band takes a picture, and the toast marks that saving has
        // finished.
        band.camera(1);
        assertTrue(runUntil(() -> "Photo saved".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        File[] taken = pictures.listFiles();
        assertEquals(1, taken.length);
        assertTrue(taken[0].length() > 0);
        assertEquals(Arrays.asList(taken[0].getAbsolutePath()), MediaStoreImages.inserted);
        // Finds the media scanner broadcast among those the app sent and checks that it names the
        // saved file.
        Intent scan = shadowOf(App.instance).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals(taken[0].getAbsolutePath(), scan.getData().getPath());
        // Command 2 closes the screen. Once the screen is destroyed, the band has also received
        // mode 2.
        band.camera(2);
        assertTrue(runUntil(activity::isFinishing, WAIT));
        screen.pause().stop().destroy();
        assertTrue(runUntil(() -> band.cameraModes.equals(Arrays.asList(0, 2)), WAIT));
    }

    /** A finger at (100, 200), and a second one spread from it when the spread is not 0. */
    private static void touch(CameraActivity activity, int action, int spread) {
        // One finger when spread is 0, otherwise two with pointer ids 0 and 1. For example, spread
        // 300 puts them at x 100 and 400, both at y 200.
        int fingers = spread == 0 ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 100 + i * spread;
            at[i].y = 200;
        }
        // Down time and event time are both now, and the event goes straight to the screen's
        // surface view.
        long now = SystemClock.uptimeMillis();
        activity.surfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void aDeniedCameraPermissionClosesTheScreen() {
        // No permission was granted in this test, so setup requests only the camera permission.
        CameraActivity activity = screen.setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Reporting a denial through the activity's own callback makes it finish.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    /** The phone's media store: takes in an image file that exists (its decoder is not in Robolectric's legacy graphics). */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        /**
         * Paths accepted by insertImage, in call order. It is static and never cleared here; the
         * one test that reads it expects a single entry.
         */
        static final List<String> inserted = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description)
                throws FileNotFoundException {
            // A path that is not an existing file throws, so the insert only succeeds after the
            // picture has been written.
            if (!new File(path).isFile()) {
                throw new FileNotFoundException(path);
            }
            inserted.add(path);
            // Returns a content URI ending in the running count, for example .../media/1 for the
            // first insert.
            return "content://media/external/images/media/" + inserted.size();
        }
    }
}
