/*
 * Activity that opens the camera, shows it through CameraPreview and reads QR codes from preview
 * frames with a ZBar ImageScanner. The constructor builds helper objects that share this
 * activity's package-visible fields. PreviewFrameCallback decodes frames and posts requests.
 * ScanRequestListener parses the replies and messages ScanResultHandler, which shows dialogs and
 * sets results. Leaving the activity in onPause releases the camera and finishes it, so each scan
 * session is one activity instance.
 */
package com.fensaria.wedo.camera;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Counter2;
import com.fensaria.wedo.model.Rating;
import com.fensaria.wedo.model.Stats2;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;

public class CameraScaner extends AppActivity {

	private CameraPreview preview; // camera preview
	Camera camera; // camera
	AlertDialog dialog = null;
	Handler handler;

	/**
	 * Camera.open throws when the camera is busy or absent, so this returns null in those cases,
	 * and that null is passed on to CameraPreview unchanged.
	 */
	private static Camera openCamera() {
		Camera camera = null;
		
		try {
			camera = Camera.open();
		} catch (Exception e) {
		}
		
		return camera;
	}

	Rating ticketInfo = null;
	Stats2 purchaseInfo = null;
	Counter2 userInfo = null;
	ProgressDialog progressDialog = null;
	ImageScanner imageScanner;
	UserPrefs prefs = null;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	LogHelper logger = null;
	
	/**
	 * Cleared in onPause and by PreviewFrameCallback after a successful decode.
	 */
	boolean scanning = true; // true 表示掃描中
	
	/**
	 * Helpers are built here, before onCreate, because onCreate hands previewCallback and
	 * autoFocusCallback to CameraPreview; each helper keeps this activity and reads its fields
	 * directly.
	 */
	public CameraScaner() {
		
		parser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		logger = new LogHelper(this);
		requestListener = new ScanRequestListener(this);
		requestHandler = new ScanResultHandler(this);
		previewCallback = new PreviewFrameCallback(this);
		pendingTask = new AutoFocusRunnable(this);
		autoFocusCallback = new AutoFocusCallbackListener(this);
	}

	// 建立對話方塊－＞只有確定
	final AlertDialog createAlertDialog(String title, String msg) {

		// Builds a one-button dialog whose button uses CancelFinishClickListener; an empty msg
		// leaves the message out so only the title shows, and msg must not be null.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(title);
        if (msg.length() > 0) adb.setMessage(msg);
        String txt = getResources().getString(R.string.com_sure);
        adb.setPositiveButton(txt, new CancelFinishClickListener(this));
        
 		return adb.create();

	}
	
	HttpOnRequestListener requestListener;
	
	Handler requestHandler;
	
	private Camera.PreviewCallback previewCallback;
	
	Runnable pendingTask;
	
	Camera.AutoFocusCallback autoFocusCallback;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_scaner);

		String title = getResources().getString(R.string.qrcode_title);
		getSupportActionBar().setTitle(title);
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		prefs = new UserPrefs(this);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	    // you need to construct a Progress Dialog here!
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));

		handler = new Handler();
		
		// Instance create
		camera = openCamera();
		imageScanner = new ImageScanner();
	    // A density of 3 on both axes makes ZBar scan every third row and column, which trades
	    // some detection for speed; symbology 0 applies the setting to all symbol types.
	    imageScanner.setConfig(0, Config.X_DENSITY, 3);
	    imageScanner.setConfig(0, Config.Y_DENSITY, 3);
	    
		// Create our Preview view and set it as the content of our activity
		preview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
		FrameLayout frame = (FrameLayout) findViewById(R.id.cameraPreview);
		frame.addView(preview);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Releasing in onPause frees the camera for other apps, and finish() ends the activity, so
		// onResume never has to reopen it; clearing the preview callback first stops frames from
		// reaching PreviewFrameCallback on a released camera.
		super.onPause();
		
		// 當物件不為空時
		if (camera != null) {
			// 停止掃描
			scanning = false;
			// 關閉預覽功能
			camera.setPreviewCallback(null);
            // 釋放相機
            camera.release();
            // 將相機設定值清空
            camera = null;
            // 離開此Activity
            finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
}
