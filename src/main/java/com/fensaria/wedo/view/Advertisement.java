/*
 * Shows a single remote image as a full-screen ad. onCreate reads the URL list from the intent,
 * makes a tap on the image close the screen and starts FetchAdTask on a new thread, which hands
 * its bitmap back through AdHandler.
 */
package com.fensaria.wedo.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.fensaria.wedo.R;

import java.util.List;

public class Advertisement extends Activity {

    List urls = null;
    Bitmap bitmap = null;
    ImageView imageView = null;
    
    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * activity and carries the worker's result back there.
     */
    Handler handler = new AdHandler(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advertisement);
        urls = getIntent().getStringArrayListExtra("URL");
        
        imageView = (ImageView)findViewById(R.id.view_imageView);
        imageView.setOnClickListener(new AdClickListener(this));
        
        new Thread(new FetchAdTask(this)).start();
    }
}
