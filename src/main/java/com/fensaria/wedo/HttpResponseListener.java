/*
 * Receives completed HTTP requests for the main activity, parses the three commands it handles
 * (news, group badge, market purchase) and posts a code to the activity's CmdHandler. Parsed
 * results are stored on the activity (groupInfo, purchaseResult) before the message is sent, which
 * is where CmdHandler reads them. Every call sends one message; when nothing new is found the code
 * stays 4, a plain menu refresh.
 */
package com.fensaria.wedo;

import android.os.Message;

import com.fensaria.wedo.model.Flags;
import com.fensaria.wedo.model.Timing;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.Md5Hasher;
import com.fensaria.wedo.utils.PlatformUtils;

import java.util.ArrayList;
import java.util.List;

final class HttpResponseListener implements HttpOnRequestListener {
  private WeDoMain activity;
  HttpResponseListener(WeDoMain activity) {
    this.activity = activity;
  }

  @Override
  public final void RequestCompleted(int errcode, String cmd, String jsonData) {
    activity.logger.log("HttpOnRequest:");
    activity.logger.log("errcode:" + errcode);
    activity.logger.log("cmd:" + cmd);
    activity.logger.log("jsonData:" + jsonData);
    List msgIDList = new ArrayList();

    PlatformUtils platform = PlatformUtils.getInstance();
    msgIDList.add(platform.Cmd.fetchWeNews);
    msgIDList.add(platform.Cmd.fetchWeGroupNewBadge);
    msgIDList.add(platform.Cmd.purchaseMgMarket);

    // Index 0, 1 or 2 selects a branch below; any other command gives -1 and falls to the default
    // branch.
    int msgIDListIndex = msgIDList.indexOf(cmd);
    
    String newMD5;
    Message message = new Message();
    message.what = 4;
    // A negative error code skips parsing entirely, leaving code 4.
    if (errcode >= 0) {
    switch (msgIDListIndex) {

    case 0:
        newMD5 = new Md5Hasher().md5Hex(jsonData);
        String currentMD5 = activity.prefs.getString("PREF_NEWS_MD5");
    	// The news badge is raised only when the MD5 of the new payload differs from the stored
    	// one, so an unchanged feed triggers nothing.
    	if (!currentMD5.equals(newMD5)) {
    	  activity.prefs.put("PREF_NEWS_MD5", newMD5);
    	  activity.prefs.put("PREF_NEWS_Show", true);
          message.what = 2;
    	}
   		break;
    	
    case 1:
      List list;
      list = activity.commandCodec.parse(activity.platform.Cmd.fetchWeGroupNewBadge, jsonData);
      if (list.size() > 0) {
        activity.groupInfo = (Flags)list.get(0);
        message.what = 3;
      }
      break;
    case 2:
        list = activity.commandCodec.parse(activity.platform.Cmd.purchaseMgMarket, jsonData);
      // PaymentParser returns an empty list on malformed JSON, in which case code 4 is sent
      // instead of 6.
      if (list.size() > 0) {
        activity.purchaseResult = (Timing)list.get(0);
        message.what = 6;
      }
      break;
    default:
      break;
    }
    }
    activity.handler.sendMessage(message);
  }
}
