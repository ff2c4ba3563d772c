/*
 * Registry that maps each API command string to the JSON codec that serializes requests and parses
 * responses for it. init builds the shared map, keyed by the command strings from ApiEndpoints;
 * encode and parse then look up the codec by command and delegate to its toJson or fromJson. The
 * map is static, so every caller shares it no matter which instance ran init.
 */
package com.fensaria.wedo.json;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fensaria.wedo.utils.ApiEndpoints;

public final class ParserFactory
{
  private static ParserFactory instance = null;
  /**
   * Stays null until init runs, so encode and parse must not be called before it.
   */
  private static Map parsers = null;
  private ApiEndpoints commands = null;

  private ParserFactory() {}

  /**
   * Lazily creates the single instance; it does not call init, which the caller must do
   * separately.
   */
  public static ParserFactory getInstance()
  {
    if (instance == null)
      instance = new ParserFactory();
    return instance;
  }

  /**
   * A command with no registered codec makes get return null, and the call on it then throws
   * NullPointerException.
   */
  public static String encode(String cmdString, List inputList)
  {
    JsonCodec codec = (JsonCodec)parsers.get(cmdString);
    return codec.toJson(inputList);
  }

  public static List parse(String cmdString, String jsonString)
  {
    JsonCodec codec = (JsonCodec)parsers.get(cmdString);
    return codec.fromJson(jsonString);
  }

  /**
   * Calling init again builds a fresh map and fresh codec instances, replacing the old ones.
   */
  public final void init()
  {
    parsers = new HashMap();
    commands = new ApiEndpoints();
    // If two endpoint fields hold the same string, the later put wins and the earlier codec is
    // lost.
    parsers.put(commands.mbMarketList, new MarketListCodec());
    parsers.put(commands.mbSongList, new SongListJSON());
    parsers.put(commands.url, new ServerConfigJSON());
    parsers.put(commands.socialFb, new FacebookUserJSON());
    parsers.put(commands.socialQq, new QQUserJSON());
    parsers.put(commands.socialSina, new WeiboUserJSON());

    parsers.put(commands.loginMgAccount, new UserInfoCodec());
    parsers.put(commands.resendPwdMgAccount, new VerifyAccountJSON());
    parsers.put(commands.registerMgAccount, new RegisterJSON());
    parsers.put(commands.modifyMgUserInfo, new ProfileCodec());
    parsers.put(commands.fetchMgUserInfo, new AccountJson());
    parsers.put(commands.fetchWeUserInfo, new UserInfoJson());
    parsers.put(commands.modifyWeUserInfoVipSwitch, new SwitchCodec());
    parsers.put(commands.fetchWeGroupNewBadge, new FetchMbGroupNewBadgeJson());
    parsers.put(commands.fetchWeGroupList, new FetchMbGroupListJson());
    parsers.put(commands.fetchWeGroupInfo, new FetchMbGroupInfoJson());
    parsers.put(commands.fetchWeGroupMemberInfo, new FetchMbGroupMemberInfoJson());
    parsers.put(commands.removeWeGroupMember, new RemoveMbGroupMemberJSON());
    parsers.put(commands.verifyWeGroupMember, new GroupMemberStatusJSON());
    parsers.put(commands.transferWeGroupManager, new TransferMbGroupManagerJson());
    parsers.put(commands.editWeGroupDesc, new EditMbGroupDescJson());
    parsers.put(commands.dismissWeGroup, new DismissMbGroupJson());
    parsers.put(commands.quitWeGroup, new QuitMbGroupJson());
    parsers.put(commands.joinWeGroup, new JoinMbGroupJson());
    parsers.put(commands.setWeGroupSong, new SetMbGroupSongJSON());

    parsers.put(commands.fetchWeGroupMsgBoard, new FetchMbGroupMsgBoardJson());
    parsers.put(commands.createWeGroupMsgBoard, new MsgBoardJson());

    parsers.put(commands.fetchWeNews, new LocaleNewsJson());
    parsers.put(commands.checkWeVersion, new VersionParser());

    parsers.put(commands.loginWeQrCode, new LoginMbQrCodeJson());

    parsers.put(commands.exchangeWeMarket, new PurchaseJson());
    parsers.put(commands.purchaseMgMarket, new PaymentParser());
    parsers.put(commands.recordWeMarket, new VipInfoParser());
    parsers.put(commands.opWeTicketRecharge, new WeTicketOrderCodec());
	
    parsers.put(commands.fetchWeGroupSongScore, new GroupSongJson());
	
    parsers.put(commands.opWePurchaseRecharge, new WeTicketCodec());
    parsers.put(commands.checkPurchaseEligible, new ResultJSON());
    parsers.put(commands.transactionShenzhoufu, new PurchaseOrderJSON());
    parsers.put(commands.editWeGroupMemberTitle, new MbGroupTitleJson());
  }
}
