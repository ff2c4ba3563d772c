/*
 * Turns the result codes posted by ServerRequestListener into UI actions on the WeDoApp activity.
 * 257 means app.loginResult holds a parsed login reply, 513 follows a stored user-info reply, 258
 * a password-resend reply, and 2305 is the failure code. A successful login copies the reply's
 * fields into app.prefs and the platform session, then either opens WeDoMain or calls
 * app.sendUserInfo, depending on the activation flag. Every handled path except the sendUserInfo
 * one clears the loading state with app.setLoading(false).
 */
package com.fensaria.wedo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import com.fensaria.wedo.view.createaccount.CreateAccountView;

final class LoginResultHandler extends Handler {
	private WeDoApp app;

	LoginResultHandler(WeDoApp app) {
		super();
		this.app = app;
	}

	public final void handleMessage(Message msg) {
		String tmp = null;	
		switch (msg.what) {
		case 2305: {
			app.setLoading(false);
			String err = app.getResources().getString(R.string.com_errorcode);
			app.alertDialog = app.createAlertDialog(R.drawable.warning_icon, err);
			 try
		      {
		        app.alertDialog.show();
		      }
		      catch (Exception localException2)
		      {
		      }
		}

			break;

		case 257: {
			// Branches on the rank of the login reply. 0 is a successful login, -71 and -3 each
			// get their own message, and any other value gets the generic error dialog.
			switch (app.loginResult.getRank()) {
			case 0: {
				// The reply's getters map to preference keys as they stand: getUrl feeds the token
				// and getThumb the session, and the same two values go to app.platform below.
				app.prefs.putString("PREF_Token", app.loginResult.getUrl());
				app.prefs.putString("PREF_Session", app.loginResult.getThumb());

				app.prefs.putString("PREF_UserName",
						app.loginResult.getSource());
				app.prefs.putString("PREF_UserEmail",
						app.loginResult.getKind());
				
				app.prefs.putInt("PREF_UserMoney", app.loginResult.getWidth());
				app.prefs.putInt("PREF_UserVipDate",
						app.loginResult.getHeight());				
				
				app.prefs.putString("FB_UUID", app.loginResult.getColor());
				app.prefs.putString("FB_Token", app.loginResult.getSubtitle());
				app.prefs.putString("FB_Expires", app.loginResult.getNote());
				
				app.prefs.putString("QQ_UUID", app.loginResult.getExtra());
				app.prefs.putString("QQ_Token", app.loginResult.getLink());
				app.prefs.putString("QQ_Expires",
						app.loginResult.getFooter());
				
				app.prefs.putString("Sina_UUID", app.loginResult.getHeader());
				app.prefs.putString("Sina_Token", app.loginResult.getImage());
				app.prefs.putString("Sina_Expires", app.loginResult.getCaption());
				
				app.prefs.putInt("SocialSelector", app.loginResult.getSize());
				app.prefs.putInt("PREF_Activited",
						app.loginResult.getOffset());

				app.prefs.putInt("MarketFlag", app.loginResult.getDepth());
				// Reads the auto-login checkbox from the activity's current layout, so that view
				// must be present when this code arrives.
				CheckBox box = (CheckBox) app
						.findViewById(R.id.checkBox_AutoLogin);				
				app.prefs.putBoolean("PREF_AutoLogin", box.isChecked());				
				
				app.platform.SetToken(app.loginResult.getUrl());
				app.platform.SetSession(app.loginResult.getThumb());
				// Reads back the flag just stored from getOffset. At 0 it opens WeDoMain and
				// finishes this activity; any other value calls sendUserInfo and leaves the
				// loading state on.
				int activited = app.prefs.getInt2("PREF_Activited");
				if (activited == 0) {
					app.startActivity(new Intent(app, WeDoMain.class));
					app.setLoading(false);
					app.finish();
				} else {
					app.sendUserInfo();
				}

			}
				break;
			case -71: {
				tmp = app.getString(R.string.login_71_title);
				String msg2 = app.getString(R.string.login_71_msg);
				app.alertDialog = app.createWarningDialog(tmp,msg2);				
				
				 // The exception from show() is swallowed so that setLoading(false) below still
				 // runs even if the window can no longer host the dialog.
				 try
			      {
			        app.alertDialog.show();
			      }
			      catch (Exception localException2)
			      {
			      }
				app.setLoading(false);

			}
				break;

			case -3: {
				tmp = app.getResources().getString(R.string.login_error);
				app.alertDialog = app.createAlertDialog(R.drawable.information_icon,
						tmp);
				try {
					app.alertDialog.show();
				} catch (Exception e) {
				}
				app.setLoading(false);
			}
				break;
			default: {
				app.setLoading(false);	
				tmp = app.getString(R.string.com_errorcode);
				app.alertDialog = app.createAlertDialog(R.drawable.warning_icon,
						tmp);	
				try {
					app.alertDialog.show();
				} catch (Exception e) {
				}
				
			}
				break;

			}

			break;

		}
		case 258: {
			app.setLoading(false);
			AlertDialog.Builder ab = new AlertDialog.Builder(app);		
			ab.setPositiveButton(R.string.com_sure, new CancelClickListener());			
			ab.setTitle(R.string.login_failed_resend_pwd);
			try {
				ab.show();
			} catch (Exception e) {
			}

		}
			break;

		case 513: {
			app.setLoading(false);
			// A non-empty stored e-mail opens WeDoMain and finishes this activity. An empty one
			// hides the keyboard and starts CreateAccountView with isRegister true under request
			// code 11111111.
			if (app.prefs.getString2("PREF_UserEmail").length() > 0) {
				app.startActivity(new Intent(app, WeDoMain.class));
				app.finish();
			} else {
				InputMethodManager imm = (InputMethodManager) app.getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						app.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				Intent intent = new Intent();
				intent.putExtra("isRegister", true);
				intent.setClass(app, CreateAccountView.class);
				app.startActivityForResult(intent, 11111111);
			}
		}
			break;
		default:
			break;
		}

		// Handler's base handleMessage does nothing, so this call adds no behaviour.
		super.handleMessage(msg);

	}

}
