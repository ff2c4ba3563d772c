/*
 * A hidden panel inflated from loading_dialog_view, holding a loading message, a progress bar and
 * a send button. bindViews makes the panel visible and looks up its child views. setSendListener
 * and setLoading use those lookups, so bindViews must be called first or they dereference null
 * fields. setLoading switches the panel between a busy state and a retry state.
 */
package com.fensaria.wedo.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaria.wedo.R;

public class LoadingView extends RelativeLayout {
    private LayoutInflater inflater = null;
    private View rootView = null;
    private TextView loadingText = null;
    private Button sendButton = null;
    private ProgressBar progressBar = null;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.loading_dialog_view, null);
        // Starts GONE, so nothing shows until bindViews is called.
        setVisibility(GONE);
        addView(rootView);
    }

    /**
     * Returns this so a caller can chain setSendListener or setLoading onto the call.
     */
    public final LoadingView bindViews() {
        setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.cancelBtn);
        loadingText = (TextView) rootView.findViewById(R.id.loadingText);
        sendButton = (Button) rootView.findViewById(R.id.sendBtn);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        return this;
    }

    public final void setSendListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    /**
     * With true, the button is hidden and the spinner shown with the loading text. With false, an
     * error toast appears and the button comes back with the refresh text, so the user can send
     * again.
     */
    public final void setLoading(boolean enable) {
        if (enable) {
            sendButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setText(R.string.loading);
        } else {
            Toast.makeText(getContext(), R.string.com_errorcode, Toast.LENGTH_SHORT).show();
            sendButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            loadingText.setText(R.string.refresh);
        }
    }
}
