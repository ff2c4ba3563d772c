package com.fensaria.wedo.view.createaccount;

import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;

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
  public final void RequestCompleted(int paramInt, String paramString1, String paramString2)
  {
    this.page.logger.logError("HttpOnRequest:");
    LogHelper localLogHelper1 = this.page.logger;
    StringBuilder localStringBuilder1 = new StringBuilder("cmd:").append(paramString1);
    String str1 = localStringBuilder1.toString();
    localLogHelper1.logError(str1);
    LogHelper localLogHelper2 = this.page.logger;
    StringBuilder localStringBuilder2 = new StringBuilder("jsonData:").append(paramString2);
    String str2 = localStringBuilder2.toString();
    localLogHelper2.logError(str2);
    ArrayList localArrayList = new ArrayList();
    String str3 = "modifyMgUserInfo";
    localArrayList.add(str3);
    Message localMessage = new Message();
    localMessage.what = 2;
    switch (localArrayList.indexOf(paramString1))
    {
    case 0:
      String str4 = this.page.platform.Cmd.modifyMgUserInfo;
      List localList = ParserFactory.parse(str4, paramString2);
      if (localList.size() > 0)
      {
        CreateAccountPage localCreateAccountPage = this.page;
        Account localAccount = (Account)localList.get(0);
        localCreateAccountPage.userInfo = localAccount;
        localMessage.what = 1;
      }
      break;
    default:
      break;
    }
    this.page.handler.sendMessage(localMessage);
  }
}
