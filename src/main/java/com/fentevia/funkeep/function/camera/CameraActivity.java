/*
 * Runs a full-screen camera screen on the legacy android.hardware.Camera API, with a picture
 * button, flash mode cycling, front/back switching, pinch zoom and tap-to-focus. The camera is
 * opened in onResume and on camera switches, previewed through the SurfaceHolder callbacks, and
 * released on pause or when the surface is destroyed; code that uses it checks the camera field
 * for null. Helper classes built with this activity reach its fields through the public static
 * accessors. Local broadcasts can ask for a picture or close the screen. saveBitmap writes a JPEG,
 * adds it to MediaStore and reports the outcome to messageHandler.
 */
package com.fentevia.funkeep.function.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.data.entity.HealthDataUtil;
import camera.capture.CapturePictureCallback;
import camera.capture.FinishOnFailureCallback;
import camera.capture.ZoomTouchListener;
import camera.capture.FocusClickListener;
import camera.capture.FocusController;
import camera.capture.PermissionResultCallback;
import camera.capture.PreviewSizeComparator;
import camera.capture.CameraHelper;
import camera.capture.SavePrintHandler;
import camera.capture.EmptyClickListener;
import app.bluetooth.manager.SendCommandManager;
import app.permission.PermissionRequester;

import com.link.funfittest.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Both actions are registered with LocalBroadcastManager in setupListeners, so only senders in
     * this process reach ActionReceiver.
     */
    public static String takePicturesAction = "action_take_pictures";
    public static String finishAction = "ACTION_FINISH";

    /**
     * Assigned in onCreate before setupListeners runs, because setupListeners requests the camera
     * permission through it.
     */
    public PermissionRequester permissionHelper; //权限申请
    /**
     * 预览控件
     */
    public SurfaceView surfaceView;
    /**
     * 闪光灯，点击打开或关闭闪光灯，连续3个状态循环
     */
    public ImageButton flashButton;
    public View focusIndexView;
    public View bottomLayout;

    public SurfaceHolder surfaceHolder;
    public LocalBroadcastManager localBroadcastManager;
    public IntentFilter intentFilter;
    public ActionReceiver actionReceiver;
    /**
     * Created lazily by playShutterSound, reused for every shot, and released and cleared in
     * onDestroy.
     */
    public MediaPlayer clickSoundPlayer; //拍照声音

    /**
     * Null while no camera is open. releaseCamera sets it back to null, and onResume, the surface
     * callbacks and configureCamera test for null before use.
     */
    public Camera camera;
    /**
     * Index passed to Camera.open; the switch button advances it modulo the number of cameras.
     */
    public int cameraId = 0; //后置摄像头
    /**
     * Kept within 0..getMaxZoom() by changeZoom; releaseCamera and camera switching do not reset
     * it.
     */
    public int zoomLevel = 0;//当前缩放级别
    /**
     * This class only stores and returns the pinch and touch fields through the static get/set
     * pairs below; it never reads them itself.
     */
    public float pinchStartDistance; //开始缩放距离
    public float pinchDistance; //手指在屏幕上双指触摸屏幕时两点之间的距离
    public float pinchRatio;
    public int touchY;
    //摄像头的一些参数
    public Camera.Parameters cameraParameters;
    /**
     * 是否支持自动聚焦
     */
    public boolean focusEnabled = true;
    /**
     * Handler on the main looper; saveBitmap sends it MESSAGE_SUCCESS or MESSAGE_ERROR, so the
     * result is handled on the main thread wherever the save ran.
     */
    public Handler messageHandler = new SavePrintHandler(CameraActivity.this, Looper.getMainLooper());
    /**
     * Field initializers run before onCreate, so this callback exists as soon as the activity is
     * constructed.
     */
    public Camera.PictureCallback pictureCallback = new CapturePictureCallback(CameraActivity.this);

    // 供回调类访问的方法
    public static int getCameraId(CameraActivity activity) {
        return activity.cameraId;
    }

    public static Camera getCamera(CameraActivity activity) {
        return activity.camera;
    }

    public static Handler getMessageHandler(CameraActivity activity) {
        return activity.messageHandler;
    }

    public static Camera.PictureCallback getPictureCallback(CameraActivity activity) {
        return activity.pictureCallback;
    }

    /**
     * Same request as the picture button, for callers outside onClick such as ActionReceiver.
     */
    public static void requestStoragePermission(CameraActivity activity) {
        activity.permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionResultCallback(activity));
    }

    public static float getPinchStartDistance(CameraActivity activity) {
        return activity.pinchStartDistance;
    }

    public static float getPinchDistance(CameraActivity activity) {
        return activity.pinchDistance;
    }

    public static int getTouchY(CameraActivity activity) {
        return activity.touchY;
    }

    public static float getPinchRatio(CameraActivity activity) {
        return activity.pinchRatio;
    }

    /**
     * Only applies parameters and resizes the surface view; it does not call camera.startPreview.
     */
    public static void startPreviewOf(CameraActivity activity, Camera camera) {
        activity.configureCamera(camera);
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static float setPinchStartDistance(CameraActivity activity, float distance) {
        activity.pinchStartDistance = distance;
        return distance;
    }

    public static float setPinchDistance(CameraActivity activity, float distance) {
        activity.pinchDistance = distance;
        return distance;
    }

    public static float setPinchRatio(CameraActivity activity, float ratio) {
        activity.pinchRatio = ratio;
        return ratio;
    }

    public static int setTouchY(CameraActivity activity, int y) {
        activity.touchY = y;
        return y;
    }

    /**
     * The delta is clamped inside changeZoom, not here.
     */
    public static void zoomBy(CameraActivity activity, int delta) {
        activity.changeZoom(delta);
    }

    public static float computePinchDistance(CameraActivity activity, MotionEvent event) {
        return activity.getFingerSpacing(event);
    }

    //点击位置设置测光区域并对焦
    public static void focusAt(CameraActivity activity, int x, int y) {
        activity.camera.cancelAutoFocus();
        activity.cameraParameters = activity.camera.getParameters();
        // Metering areas are set only when the camera reports at least one. The focus mode below
        // is set either way when the camera supports it.
        if (activity.cameraParameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            // 屏幕坐标转换到相机的 -1000~1000 坐标系
            int areaY = -x * 2000 / CameraHelper.screenWidth + 1000;
            int areaX = y * 2000 / CameraHelper.screenHeight - 1000;
            // Builds a box 100 units on each side of the point. When the point is within 100 of an
            // edge, the near side snaps to ±1000 and the far side stays put. For example, areaX =
            // -950 gives left = -1000 and right = -850.
            int left = areaX < -900 ? -1000 : areaX - 100;
            int top = areaY < -900 ? -1000 : areaY - 100;
            int right = areaX > 900 ? 1000 : areaX + 100;
            int bottom = areaY > 900 ? 1000 : areaY + 100;
            Rect rect = new Rect(left, top, right, bottom);
            // The weight 800 lies inside the 1..1000 range that Camera.Area accepts.
            areas.add(new Camera.Area(rect, 800));
            activity.cameraParameters.setMeteringAreas(areas);
        }
        List<String> focusModes = activity.cameraParameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            activity.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Writes the metering and focus changes back before resetFocus starts a new
        // FocusController.
        activity.camera.setParameters(activity.cameraParameters);
        activity.resetFocus();
    }

    @Override
    public void onClick(View view) {
        Camera.Parameters parameters;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.takePhoto: {
                // Asks for storage permission on every tap. PermissionResultCallback receives the
                // result and decides what happens next.
                permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionResultCallback(CameraActivity.this));
            }
            break;
            case R.id.openLight:
                // Cycles the flash OFF → ON → AUTO → OFF. From ON it goes to AUTO, or to OFF when
                // AUTO is unsupported. Any other current mode, or OFF on a camera without ON,
                // leaves both the flash and the icon unchanged.
                if (camera != null && camera.getParameters() != null && camera.getParameters().getSupportedFlashModes() != null) {

                    // This object is the one that gets modified and written back. The later
                    // getParameters calls only read the current and supported modes.
                    parameters = camera.getParameters();
                    String currentFlashMode = camera.getParameters().getFlashMode();
                    List<String> supportedModes = camera.getParameters().getSupportedFlashModes();
                    if (Camera.Parameters.FLASH_MODE_OFF.equals(currentFlashMode)
                            && supportedModes.contains(Camera.Parameters.FLASH_MODE_ON)) {  //关闭状态 && 支持开启
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        camera.setParameters(parameters);
                        flashButton.setImageResource(R.drawable.camera_flash_on);
                    } else if (Camera.Parameters.FLASH_MODE_ON.equals(currentFlashMode)) { //开启状态，支持自动是切换为自动， 不支持是切换为关闭
                        if (supportedModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            flashButton.setImageResource(R.drawable.camera_flash_auto);
                            camera.setParameters(parameters);
                        } else if (supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            flashButton.setImageResource(R.drawable.camera_flash_off);
                            camera.setParameters(parameters);
                        }
                    } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(currentFlashMode)
                            && supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                        flashButton.setImageResource(R.drawable.camera_flash_off);
                    }
                }

                break;
            case R.id.lookPictureIv:
                // Started with startActivity and not for a result, so a picked image never comes
                // back to this screen.
                startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                break;
            case R.id.cameraSwitch:
                //前后摄像头的切换
                releaseCamera();
                cameraId = (cameraId + 1) % Camera.getNumberOfCameras(); //如果有两个摄像头，一个为0，一个为1
                camera = getCamera(cameraId);
                if (surfaceHolder != null)
                    startPreview(camera, surfaceHolder);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Stores the display density and scaled density in the CameraHelper fields named touchX
        // and touchY.
        CameraHelper.touchX = dm.density;
        CameraHelper.touchY = dm.scaledDensity;
        // Makes screenWidth the shorter side whatever the current orientation, so a 1920x1080
        // landscape display is stored as width 1080 and height 1920. focusAt and configureCamera
        // rely on this portrait form.
        if (dm.widthPixels < dm.heightPixels) {
            CameraHelper.screenWidth = dm.widthPixels;
            CameraHelper.screenHeight = dm.heightPixels;
        } else {
            CameraHelper.screenWidth = dm.heightPixels;
            CameraHelper.screenHeight = dm.widthPixels;
        }
        Log.e("screen", "屏幕宽度是:" + CameraHelper.screenWidth + " 高度是:" + CameraHelper.screenHeight + " dp:" + CameraHelper.touchX + " fontScale:" + CameraHelper.touchY);

        //申请权限
        permissionHelper = PermissionRequester.getInstance(CameraActivity.this);


        surfaceView = findViewById(R.id.my_surfaceView);
        flashButton = findViewById(R.id.openLight);
        focusIndexView = findViewById(R.id.focus_index);
        bottomLayout = findViewById(R.id.bootomRly);
        ImageView backBt = findViewById(R.id.back);
        ImageView localMedia = findViewById(R.id.lookPictureIv);

        Button btTakePicture = findViewById(R.id.takePhoto);
        ImageButton btSwitchCamera = findViewById(R.id.cameraSwitch);
        backBt.setOnClickListener(this);
        localMedia.setOnClickListener(this);
        btTakePicture.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        btSwitchCamera.setOnClickListener(this);

        //注册接收远程拍照的广播
        setupListeners();


        //如果当前设备已连接
        if (HealthDataUtil.isDeviceConnected()) {

            // Sent only while a device is connected; onDestroy sends flag 2 under the same
            // condition.
            SendCommandManager.getInstance().sendEnableFlag(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in setupListeners.
        localBroadcastManager.unregisterReceiver(actionReceiver);
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
            clickSoundPlayer = null;
        }
        if (HealthDataUtil.isDeviceConnected()) {

            SendCommandManager.getInstance().sendEnableFlag(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera while the screen is not in front; onResume reopens it with the same
        // cameraId.
        releaseCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is null after onPause or surfaceDestroyed. surfaceHolder is set in onCreate,
        // so the preview is started here, and surfaceCreated and surfaceChanged start it again
        // when the surface becomes ready.
        if (camera == null) {
            camera = getCamera(cameraId);
            if (surfaceHolder != null && camera != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Finishing on every stop means the screen never resumes from the background; returning to
        // it creates a new activity.
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupListeners() {
        localBroadcastManager = LocalBroadcastManager.getInstance(CameraActivity.this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(takePicturesAction);
        intentFilter.addAction(finishAction);
        actionReceiver = new ActionReceiver();
        localBroadcastManager.registerReceiver(actionReceiver, intentFilter);

        // FinishOnFailureCallback receives the camera permission result.
        permissionHelper.request(new String[]{Manifest.permission.CAMERA}).subscribe(new FinishOnFailureCallback(CameraActivity.this));

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        bottomLayout.setOnClickListener(new EmptyClickListener(CameraActivity.this));
        surfaceView.setOnTouchListener(new ZoomTouchListener(CameraActivity.this));
        //设置点击聚焦
        surfaceView.setOnClickListener(new FocusClickListener(CameraActivity.this));
    }

    /**
     * Returns null when Camera.open throws, for example when the camera is busy, and logs the
     * error; callers test for null.
     */
    private Camera getCamera(int cameraId) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            Log.e("CameraActivity", "getCamera: " + e.toString());
        }
        return camera;
    }

    public final void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared and the preview stopped before release, and the
            // field is set to null afterwards. The null check makes repeated calls from onPause,
            // surfaceDestroyed and camera switching do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    /**
     * 播放拍照声音
     */
    public void playShutterSound() {
        // Plays only when the notification stream volume is nonzero. If MediaPlayer.create returns
        // null, nothing plays and the next call tries to create the player again.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            if (clickSoundPlayer == null) {
                clickSoundPlayer = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            }
            if (clickSoundPlayer != null) {
                clickSoundPlayer.start();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no camera open yet, for example while permission is pending, the preview waits for
        // onResume or a camera switch.
        if (camera == null) return;
        startPreview(camera, holder);
    }

    /**
     * surface 尺寸或格式变化时重新开始预览并重新对焦
     *
     * @param holder
     * @param format
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) return;
        // Stops the preview first so that configureCamera can change the preview size, then
        // restarts it and refocuses.
        camera.stopPreview();
        startPreview(camera, holder);
        resetFocus();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pairs with onResume, which reopens the camera when the surface returns.
        releaseCamera();
    }

    //开始预览，与stopPreview对应的。将相关参数设置结束，才可以调用此方法，否则没用
    public final void startPreview(Camera camera, SurfaceHolder holder) {
        // Parameters are applied before setPreviewDisplay and the orientation is set before
        // startPreview. Any exception is logged and swallowed, leaving the preview blank.
        try {
            configureCamera(camera);
            camera.setPreviewDisplay(holder);//在SurfaceView里面显示相机的数据

            // CameraHelper.instance is a shared, lazily created object; configureCamera creates it
            // the same way if needed.
            if (CameraHelper.instance == null) {
                CameraHelper.instance = new CameraHelper();
            }
            CameraHelper.instance.setCameraDisplayOrientation(CameraActivity.this, cameraId, camera);

            camera.startPreview();//开始预览
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CameraActivity", "startPreview:  预览相机  " + e.toString());
        }
    }

    //配置拍照参数
    public final void configureCamera(Camera camera) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        Camera.Parameters previewParameters = camera.getParameters();
        Camera.Size bestPreviewSize = previewParameters.getPreviewSize();//当前预览尺寸
        //从相机支持的预览尺寸中找到一个尺寸来匹配屏幕的纵横比。
        List<Camera.Size> supportedPreviewSizes = previewParameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes != null) {
            // 排除太小的size
            List<Camera.Size> sizes = new ArrayList<>(supportedPreviewSizes);
            // The sort order comes from PreviewSizeComparator. When no size matches the screen
            // exactly, the first size left after filtering is chosen.
            Collections.sort(sizes, new PreviewSizeComparator());
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < sizes.size(); i++) {
                Camera.Size size = sizes.get(i);
                str.append(size.width).append('x').append(size.height).append(' ');
            }
            double targetRatio = (double) CameraHelper.screenWidth / CameraHelper.screenHeight; //屏幕宽高比
            boolean exactMatch = false;
            Iterator<Camera.Size> itr = sizes.iterator();
            while (itr.hasNext()) {
                Camera.Size size = itr.next();
                // Drops sizes under 640*240 = 153600 pixels; for example, 320x240 (76800) is
                // removed.
                if (size.width * size.height < 640 * 240) {
                    itr.remove();
                    continue;
                }

                // Turns each size into portrait form before comparing it with the screen. For a
                // 1080x1920 screen (ratio 0.5625), 1280x720 becomes 720/1280 = 0.5625 and is kept,
                // while 640x480 gives 0.75, a difference of 0.1875, and is removed. 1920x1080
                // equals the screen, so it is chosen and the loop stops.
                boolean isWidthBegger = size.width > size.height;
                int width = isWidthBegger ? size.height : size.width;
                int height = isWidthBegger ? size.width : size.height;
                double ratioDiff = Math.abs(width / (double) height - targetRatio);
                if (width == CameraHelper.screenWidth && height == CameraHelper.screenHeight) {
                    bestPreviewSize = size;
                    exactMatch = true;
                    break;
                } else if (ratioDiff > 0.15) {
                    itr.remove();
                    continue;
                }
            }
            // When every size is filtered out, or the camera reports no list, the camera's current
            // preview size stays.
            if (!exactMatch && sizes.size() != 0) {
                bestPreviewSize = sizes.get(0);
            }
        }
        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);//记录预览尺寸
        if (CameraHelper.instance == null) {
            CameraHelper.instance = new CameraHelper();
        }
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        // Sorts the camera's picture-size list in place. Example widths 640, 800, 1280, 1920 give
        // index 2, which is 1280. When every width is under 1000, the index reaches the list size
        // and falls back to 0.
        Collections.sort(pictureSizes, CameraHelper.instance.ascWidthComparator);
        // 选取第一个宽度不小于1000的拍照尺寸，没有则取第一个
        int comSizeIndex = 0;
        for (Camera.Size size : pictureSizes) {
            if (size.width < 1000) {
                comSizeIndex++;
            } else {
                break;
            }
        }
        if(comSizeIndex == pictureSizes.size()){
            comSizeIndex = 0;
        }
        parameters.setPictureSize(pictureSizes.get(comSizeIndex).width, pictureSizes.get(comSizeIndex).height);//记录拍照尺寸

        camera.setParameters(parameters);
        // The preview's width is its long side, so this gives a portrait height. Example: 1080 *
        // 1280 / 720 = 1920, using integer math with the multiply first.
        int height = CameraHelper.screenWidth * bestPreviewSize.width / bestPreviewSize.height;//按预览宽高比计算控件高度
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(CameraHelper.screenWidth, height);//重新设置控件大小
        surfaceView.setLayoutParams(flp);//更新控件大小
    }

    public final void resetFocus() {
        // Each call builds a new FocusController for this activity, and nothing here keeps a
        // reference to it.
        new FocusController(CameraActivity.this);
    }

    //调整缩放级别
    public final void changeZoom(int delta) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Log.d("Camera", "Is support Zoom " + parameters.isZoomSupported());
            if (!parameters.isZoomSupported()) {
                return;
            }
            zoomLevel += delta;
            if (zoomLevel < 0) {
                zoomLevel = 0;
            } else if (zoomLevel > parameters.getMaxZoom()) {
                zoomLevel = parameters.getMaxZoom();
            }
            if (!parameters.isSmoothZoomSupported()) {
                parameters.setZoom(zoomLevel);
                camera.setParameters(parameters);
                return;
            }
            camera.startSmoothZoom(zoomLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //两指之间的距离
    public final float getFingerSpacing(MotionEvent event) {
        // Gives the Euclidean distance between pointers 0 and 1, so the event needs at least two
        // pointers; dx 3 and dy 4 give 5. A null event gives 0.
        if (event == null) {
            return 0.0F;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    //保存bitmap
    public void saveBitmap(Context context, Bitmap bitmap) {
        // Saves to the Camera folder under external storage, named by current milliseconds, at
        // JPEG quality 100. mkdir creates only this last folder level.
        String sdCardDir = Environment.getExternalStorageDirectory() + "/Camera";
        File dirFile = new File(sdCardDir);  //目录转化成文件夹
        if (!dirFile.exists()) {  //如果不存在，那就建立这个文件夹
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, fileName);//在文件夹目录下新建文件,以当前时间命名
        //文件Path 即sdCardDir  文件名，即fileName
        FileOutputStream outStream = null;

        try {
            outStream = new FileOutputStream(file);
            //把Bitmap对象解析成流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            // A failed write closes the stream, reports MESSAGE_ERROR and stops, so each call
            // sends exactly one message.
            e.printStackTrace();
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception ignored) {
                }
            }
            messageHandler.sendEmptyMessage(MESSAGE_ERROR);
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MESSAGE_ERROR);
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file));
        context.sendBroadcast(intent);
        messageHandler.sendEmptyMessage(MESSAGE_SUCCESS);
    }

    /**
     * Codes sent to messageHandler; SavePrintHandler decides how each one is shown.
     */
    private static final int MESSAGE_SUCCESS = 0x00;
    private static final int MESSAGE_ERROR = 0x01;

    /**
     * Delivered on the main thread by LocalBroadcastManager. The picture action starts the same
     * storage permission request as the button, the finish action closes the screen, and an intent
     * with a null action is ignored.
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(takePicturesAction)) {
                    requestStoragePermission(CameraActivity.this);
                } else if (intent.getAction().equals(finishAction)) {
                    CameraActivity.this.finish();
                }
            }
        }
    }
}
