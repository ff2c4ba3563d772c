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
			String err = (String)app.getResources().getString(R.string.com_errorcode);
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
			switch (app.loginRequest.getRank()) {
			case 0: {
				app.prefs.putString("PREF_Token", app.loginRequest.getUrl());
				app.prefs.putString("PREF_Session", app.loginRequest.getThumb());

				app.prefs.putString("PREF_UserName",
						app.loginRequest.getSource());
				app.prefs.putString("PREF_UserEmail",
						app.loginRequest.getKind());
				
				app.prefs.putInt("PREF_UserMoney", app.loginRequest.getWidth());
				app.prefs.putInt("PREF_UserVipDate",
						app.loginRequest.getHeight());				
				
				app.prefs.putString("FB_UUID", app.loginRequest.getColor());
				app.prefs.putString("FB_Token", app.loginRequest.getSubtitle());
				app.prefs.putString("FB_Expires", app.loginRequest.getNote());
				
				app.prefs.putString("QQ_UUID", app.loginRequest.getExtra());
				app.prefs.putString("QQ_Token", app.loginRequest.getLink());
				app.prefs.putString("QQ_Expires",
						app.loginRequest.getFooter());
				
				app.prefs.putString("Sina_UUID", app.loginRequest.getHeader());
				app.prefs.putString("Sina_Token", app.loginRequest.getImage());
				app.prefs.putString("Sina_Expires", app.loginRequest.getCaption());
				
				app.prefs.putInt("SocialSelector", app.loginRequest.getSize());
				app.prefs.putInt("PREF_Activited",
						app.loginRequest.getOffset());

				app.prefs.putInt("MarketFlag", app.loginRequest.getDepth());
				CheckBox box = (CheckBox) app
						.findViewById(R.id.checkBox_AutoLogin);				
				app.prefs.putBoolean("PREF_AutoLogin", box.isChecked());				
				
				app.platform.SetToken(app.loginRequest.getUrl());
				app.platform.SetSession(app.loginRequest.getThumb());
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
				tmp = (String) app.getString(R.string.login_71_title);
				String msg2 = (String) app.getString(R.string.login_71_msg);
				app.alertDialog = app.createWarningDialog(tmp,msg2);				
				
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
				tmp = (String) app.getString(R.string.com_errorcode);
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
			ab.setPositiveButton(R.string.com_sure, new CancelListener());			
			ab.setTitle(R.string.login_failed_resend_pwd);
			try {
				ab.show();
			} catch (Exception e) {
			}

		}
			break;

		case 513: {
			app.setLoading(false);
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

		super.handleMessage(msg);

	}

}
