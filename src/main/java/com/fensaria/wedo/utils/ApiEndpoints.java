/*
 * Holds the command-name strings that PlatformUtils exposes as its Cmd field, one public instance
 * field per command. The fields are not final, so any holder of the instance can reassign a name
 * at run time. Most values spell the field name exactly; a few differ, as noted where they occur.
 */
package com.fensaria.wedo.utils;

public final class ApiEndpoints {
    /**
     * 帳號、密碼登入
     */
    public String loginMgAccount = "loginMgAccount";

    /**
     * 補寄密碼
     */
    public String resendPwdMgAccount = "resendPwdMgAccount";

    /**
     * 註冊帳號
     */
    public String registerMgAccount = "registerMgAccount";

    /**
     * 更新使用者資料
     */
    public String modifyMgUserInfo = "modifyMgUserInfo";

    /**
     * 取得使用者資料
     */
    public String fetchMgUserInfo = "fetchMgUserInfo";

    /**
     * 取得群組使用者資料
     */
    public String fetchWeUserInfo = "fetchWeUserInfo";

    /**
     * 更新Vip靜音設定資料
     */
    public String modifyWeUserInfoVipSwitch = "modifyWeUserInfoVipSwitch";


    public String fetchWeGroupNewBadge = "fetchWeGroupNewBadge";

    /**
     * 取得群組所有成員資料與群組資訊
     */
    public String fetchWeGroupList = "fetchWeGroupList";

    /**
     * 取得群組資訊
     */
    public String fetchWeGroupInfo = "fetchWeGroupInfo";

    /**
     * 取得群組成員資料
     */
    public String fetchWeGroupMemberInfo = "fetchWeGroupMemberInfo";

    /**
     * 從群組中移除成員
     */
    public String removeWeGroupMember = "removeWeGroupMember";

    /**
     * 驗證群組成員(是否可進入)
     */
    public String verifyWeGroupMember = "verifyWeGroupMember";

    /**
     * 轉讓群組管理者
     */
    public String transferWeGroupManager = "transferWeGroupManager";

    /**
     * 編輯群組簡介
     */
    public String editWeGroupDesc = "editWeGroupDesc";

    /**
     * 解散群組
     */
    public String dismissWeGroup = "dismissWeGroup";

    /**
     * 離開群組
     */
    public String quitWeGroup = "quitWeGroup";

    /**
     * 加入群組
     */
    public String joinWeGroup = "joinWeGroup";

    /**
     * 設定群組歌曲
     */
    public String setWeGroupSong = "setWeGroupSong";

    /**
     * 取得群組（紀錄）留言板
     */
    public String fetchWeGroupMsgBoard = "fetchWeGroupMsgBoard";

    /**
     * 建立群組（發表）留言板
     */
    public String createWeGroupMsgBoard = "createWeGroupMsgBoard";

    public String editWeGroupMemberTitle = "editWeGroupMemberTitle";

    public String fetchWeNews = "fetchWeNews";

    public String checkWeVersion = "checkWeVersion";

    public String loginWeQrCode = "loginWeQrCode";

    public String exchangeWeMarket = "exchangeWeMarket";

    public String purchaseMgMarket = "purchaseMgMarket";

    public String recordWeMarket = "recordWeMarket";

    /**
     * The value differs from the field name: it uses underscores and capitalised words, so code
     * that builds or compares command names must use the string, not the field identifier.
     */
    public String opWeTicketRecharge = "op_WeTicket_Recharge";

    public String fetchWeGroupSongScore = "fetchWeGroupSongScore";

    /**
     * Same underscore spelling as opWeTicketRecharge; the value is not the field name.
     */
    public String opWePurchaseRecharge = "op_WePurchase_Recharge";

    public String checkPurchaseEligible = "checkPurchaseEligible";

    /**
     * The value starts with an upper-case T, unlike the field name.
     */
    public String transactionShenzhoufu = "TransactionShenzhoufu";

    public String url = "url";

    /**
     * The values of mbMarketList and mbSongList are lower-case with underscores, not the
     * camel-case field names.
     */
    public String mbMarketList = "mb_market_list";

    public String mbSongList = "mb_song_list";

    /**
     * The three social entries use the values SocialFB, SocialQQ and SocialSina, which differ in
     * case from their field names.
     */
    public String socialFb = "SocialFB";

    public String socialQq = "SocialQQ";

    public String socialSina = "SocialSina";
}
