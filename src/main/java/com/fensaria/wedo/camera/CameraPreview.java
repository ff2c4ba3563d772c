/*
 * Shows the live camera image in a SurfaceView and restarts the preview whenever the surface
 * changes. The constructor takes an already opened Camera, a frame callback and an autofocus
 * callback, and registers itself as the holder callback. From then on the surface lifecycle drives
 * the camera. surfaceCreated attaches the display; surfaceChanged stops any running preview,
 * rotates it, reattaches the holder, installs the frame callback, starts the preview and asks for
 * one autofocus. surfaceDestroyed does nothing, so stopping and releasing the camera is up to the
 * owning activity.
 */
package com.fensaria.wedo.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	
	private SurfaceHolder holder; // 定義 SurfaceHolder
	private Camera camera; // 定義 Camera
	private Camera.PreviewCallback previewCallback;
	private Camera.AutoFocusCallback focusCallback;
 
	// 建構子 將context : Context Camera : Camera 傳進來
	public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback focusCallback) {
		super(context);
		this.camera = camera;
		this.previewCallback = previewCallback;
		this.focusCallback = focusCallback;

		// 取得實體後，將監聽放入實體中。
		holder = getHolder();  
		// Registering this object is what makes the surface callbacks below run; without it the
		// preview is never started.
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
		
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Before a surface exists there is nothing to draw into, so the method only logs.
		if (this.holder.getSurface() == null) {
	     // mHolder.getSurface() == null 代表不存在
		 Log.d("DBG","mHolder.getSurface() == null");
	    } else {
	     try {
	         // 停止預覽
			  Log.d("DBG","mCamera.stopPreview()");
	          // Stopping first lets the settings below be applied to an idle preview; the
	          // exception thrown when no preview was running yet is swallowed.
	          camera.stopPreview();
	     } catch (Exception e1) { 
	                        
	     }
	        
	            try {        
	             Log.d("DBG","surfaceChanged()");
	              // 啟始鏡頭角度 
	                  camera.setDisplayOrientation(90);
	                  // 將 SurfaceHolder 加入
	                  camera.setPreviewDisplay(this.holder);
	                  camera.setPreviewCallback(previewCallback);
	                  // 開始預覽
	                  camera.startPreview();
	                  // autoFocus is only valid once the preview is running, so it comes after
	                  // startPreview; focusCallback fires once when focusing ends.
	                  camera.autoFocus(focusCallback);
	        
	            } catch (Exception e) {
	             Log.d("DBG","Error starting camera preview: " + e.getMessage());
	            }
               
	}
	}
		
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// 拍照設定
		try {
			// Only attaches the surface; the preview itself starts in surfaceChanged, which the
			// platform calls after the surface is created.
			camera.setPreviewDisplay(holder);
			Log.d("DBG","mCamera.setPreviewDisplay(holder)");
		} catch (IOException e) {
			Log.d("DBG","Error setting camera preview: " + e.getMessage());
		}
	}
				
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

}
