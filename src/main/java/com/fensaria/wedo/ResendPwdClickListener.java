/*
 * Handles the resend-password button: it reads the account field and, if its length is acceptable,
 * encodes it, serializes it for the resend-password command and posts it while showing a loading
 * state; otherwise it shows an alert.
 */
package com.fensaria.wedo;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.utils.IdEncoder;

import java.util.ArrayList;
import java.util.List;

final class ResendPwdClickListener implements View.OnClickListener {

	private WeDoApp app;

	ResendPwdClickListener(WeDoApp app) {
		this.app = app;
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		// Clicks from any other view are ignored.
		case R.id.muziapp_resend_pwd_layout:
            String sAccount = ((TextView)app.findViewById(R.id.editAccount)).getText().toString();
			
	        int len = sAccount.length();
	        // Accepted lengths are 6 through 11 inclusive; a 5-character account, for example,
	        // gets the alert instead of a request.
	        if(len >= 6 && len<=11){
	            List values = new ArrayList();
	            IdEncoder encoder = IdEncoder.getInstance();
	            // The account passes through IdEncoder before serialization, so the request
	            // carries the encoded form, not the raw text.
	            values.add(encoder.encode(sAccount));

	            String data = app.serializer.encode(app.platform.Cmd.resendPwdMgAccount, values);
	            app.logger.log(data);
	            app.platform.Post(app.platform.Cmd.resendPwdMgAccount, data, app.platform.netTimeout, app.httpListener);
	            app.setLoading(true);
	        }else{
				final AlertDialog.Builder dialog = new AlertDialog.Builder(app);	    		
	    		dialog.setPositiveButton(R.string.com_sure, new CancelClickListener());
				dialog.setTitle(R.string.login_account_not_enough);
				dialog.show();
	        }
			break;
		}
	}
}
