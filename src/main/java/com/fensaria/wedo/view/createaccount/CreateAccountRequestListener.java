/*
 * Turns the HTTP reply into a message for the page's handler, so the UI work runs on the handler's
 * thread. Only the "modifyMgUserInfo" command is recognised. Its reply is parsed, and if parsing
 * yields at least one item, the first item becomes page.userInfo and the message is set to 1. Any
 * other command, or an empty parse result, leaves the message at 2.
 */
package com.fensaria.wedo.view.createaccount;

import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;

import java.util.ArrayList;
import java.util.List;

final class CreateAccountRequestListener
  implements HttpOnRequestListener
{
  private CreateAccountPage page;

  CreateAccountRequestListener(CreateAccountPage paramCreateAccountPage)
  {
    this.page = paramCreateAccountPage;
  }

  @Override
  public final void RequestCompleted(int paramInt, String cmd, String jsonData)
  {
    this.page.logger.logError("HttpOnRequest:");
    this.page.logger.logError("cmd:" + cmd);
    this.page.logger.logError("jsonData:" + jsonData);
    ArrayList localArrayList = new ArrayList();
    localArrayList.add("modifyMgUserInfo");
    Message localMessage = new Message();
    localMessage.what = 2;
    switch (localArrayList.indexOf(cmd))
    {
    case 0:
      List localList = ParserFactory.parse(this.page.platform.Cmd.modifyMgUserInfo, jsonData);
      if (localList.size() > 0)
      {
        this.page.userInfo = (Account)localList.get(0);
        localMessage.what = 1;
      }
      break;
    default:
      break;
    }
    this.page.handler.sendMessage(localMessage);
  }
}
