/*
 * Receives the outcome of push registration for the application. Code 0 stores the registration id
 * and sets pushRegistered, which CollectInfoTask waits for; code -1 only logs the server's error
 * code, and other codes are ignored.
 */
package com.fensaria.wedo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class RegisterHandler extends Handler {
  private WeDoApp app;

  RegisterHandler(WeDoApp app)
  {
    this.app = app;
  }

  @Override
  public final void handleMessage(Message message)
  {
    Bundle b = message.getData();
    switch (message.what) {
    case 0:
      app.regId = b.getString("regID");
      app.logger.log("regID =" + app.regId);

      app.pushRegistered = true;

      app.logger.log(message.getData().getString("RESPONSE"));
      break;
    case -1:
      int errorID = b.getInt("CODE");
      app.logger.log(" post to ac server return code = " + errorID);
      break;
    }
  }
}
