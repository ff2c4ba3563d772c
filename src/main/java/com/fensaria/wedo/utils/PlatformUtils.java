/*
 * Singleton bridge to a native library. It forwards settings such as token, session, server
 * address and locale to native setters and starts native GET and POST requests. Each request
 * stores its listener weakly in a static map keyed by listener.toString() and hands that same
 * string to the native call as the unique name, along with the name of the private
 * onHttpRequestCompleted handler. That handler looks the name up and calls RequestCompleted if the
 * listener is still alive. Init must run before any POST, SetIPAddress or getDebugServerUrl, since
 * these read the UserPrefs that Init creates.
 */
package com.fensaria.wedo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.fensaria.commonmodel.IGS_Common;

import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformUtils {

	/** API 指令名稱 */
	public final ApiEndpoints Cmd = new ApiEndpoints();
	
	// 網路連繒逾時
	public final int netTimeout = 14;
	public final String header = "value=muzi001001";
	public final String model = "muzi";
	public  String softVer = "0.0.5";
	/** 目前使用者SharedPreferences */
	private UserPrefs mUserPref = null;
	private Context mContext = null;
	public final boolean RELEASE	= true;
	public final boolean Shenzhoufu_RELEASE = true;
	
	static {
		// This static block comes before the instance field below, so the library is loaded before
		// the constructor calls its native setters. Moved after that field, those calls would
		// throw UnsatisfiedLinkError.
		System.loadLibrary("PlatformUtils-jni");
	}

	private final static PlatformUtils instance = new PlatformUtils();

	public static PlatformUtils getInstance(){
		return instance;
	}
	
	private PlatformUtils(){
		setIPAddress("https://203.0.113.10:9971/");
		setHeader(header);
		setModel(model);
		setSoftVer("1.0.0");
		// The static mapListenerRef is declared with no initializer, so this assignment, made
		// while the static instance is built, is kept. An initializer added to that declaration
		// would run after the constructor and replace this map.
		mapListenerRef = new HashMap();
	}

	/**
	 * Keeps the context and creates the preferences store that the POST methods and SetIPAddress
	 * read. It also replaces softVer with the installed package's versionName; if the package is
	 * not found, softVer keeps its previous value.
	 */
	public void Init(Context context){
		this.mContext = context;
		mUserPref = new UserPrefs(context);
		try {
			softVer = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public native String stringFromJNI();
	private native String getEncodeID();	
	private native String getMacAddress();
	private native void setToken(String Token);
	private native void setSession(String Session);
	private native void setHeader(String header);
	private native void setIPAddress(String IPAddress);
	private native void setFttpFileIPAddress(String IPAddress);
	private native void setSystem(int system);
	private native void setModel(String model);
	private native void setLocale(String locale);
	private native void setGameCode(int gameCode);
	private native void setSoftVer(String softVer);
	
	
	private native void CNetGet(String strApi, String strRequestMsg, int timeout_sec,
			 String strCallBack, String strCallBackPointer, int nRecord, String strUniqueName);

	private native void CNetPost(String strApi, String strRequestMsg, int timeout_sec,
			String strCallBack, int nRecord,String strUniqueName);
	
	private native void Post(String strServername, String strApi,
			String strRequestMsg, int timeout_sec,
			int nFlag_Last, String strCallBack, int nRecord, String strUniqueName);
	
	private native void Get(String strServername, String strApi,
			String strRequestMsg, int timeout_sec,
			int nFlag_Last, String strCallBack, String strCallBackPointer, int nRecord, String strUniqueName);

	public native boolean readAssetEmojiXml(AssetManager assetManager, String filePath);
    private native void converterInit(byte[] source_language, byte[] destination_language, int game_code, byte[] path);
    private native int converterIMECheck(int game_code, byte[] text_origin);
    private native int converterIMECheckGB(int game_code, byte[] text_origin);
    private native long getTime();
	
	public String GetEncodeID(){		
		return getEncodeID();
	}

	public String GetMacAddress(){
		return IGS_Common.getInstance().macAddress;
	}
	
	public void SetToken(String strToken){
		setToken(strToken);
	}
	
	public void SetSession(String strSession){
		setSession(strSession);
	}
	
	public void SetHeader(String strHeader){
		setHeader(strHeader);
	}
	
	/**
	 * Reads the address from the URL_REMOTE_SERVER preference, replacing the one set in the
	 * constructor; it needs Init first.
	 */
	public void SetIPAddress(){
		setIPAddress(mUserPref.getString2("URL_REMOTE_SERVER"));
	}

	public void SetFttpFileIPAddress(String strIP){
		setFttpFileIPAddress(strIP);
	}
	
	public void SetSystem(int nSystem){
		setSystem(nSystem);
	}
	
	public void SetModel(String strModel){
		setModel(strModel);
	}
	
	public void SetLocale(String strLocale){
		setLocale(strLocale);
		// The locale is also kept in mLocale because TextFilter picks its checker from it.
		mLocale = strLocale;
	}
	
	private String mLocale = "";

	public void SetGameCode(int nGameCode){
		setGameCode(nGameCode);
		mGameCode = nGameCode;
	}
	
	public void SetSoftVer(String strSoftVer){
		setSoftVer(strSoftVer);
	}
	
	public void Get(String strServername, String strApi,
			String strRequestMsg, int timeout_sec,
			int nFlag_Last,HttpOnRequestListener listener,String cmd){
		
		// Registers the listener under its toString() value, which is also passed as the last
		// argument, the unique name later used to find it.
		AddListener(listener);	
		
		 
		// cmd is passed in the callback-pointer position, next to the handler name.
		Get(strServername, strApi, strRequestMsg, timeout_sec, nFlag_Last,
				"onHttpRequestCompleted", cmd, 0, 
				listener.toString());
	}
	
	public void Post(final String strApi, final String strRequestMsg,
					 final int timeout_sec,HttpOnRequestListener listener){

		AddListener(listener);	
		
		// Unlike the GET methods, each POST reloads token, session and server address from
		// preferences and pushes them to the native side before sending, so a changed login takes
		// effect on the next POST.
		String strToken = mUserPref.getString2("PREF_Token");
		String strSession = mUserPref.getString2("PREF_Session");
		SetToken(strToken);
		SetSession(strSession);
		SetIPAddress();
		
		CNetPost(strApi,strRequestMsg,
				timeout_sec,
				"onHttpRequestCompleted",0,
				listener.toString());
		
	}
	
	public void Post(String strServername, String strApi,
					String strRequestMsg, int timeout_sec,
					int nFlag_Last, HttpOnRequestListener listener){
		
		AddListener(listener);	
		
		String strToken = mUserPref.getString2("PREF_Token");
		String strSession = mUserPref.getString2("PREF_Session");
		SetToken(strToken);
		SetSession(strSession);
		SetIPAddress();		
	        
		Post(strServername, strApi, strRequestMsg,
				timeout_sec,
				nFlag_Last, "onHttpRequestCompleted", 0,
				listener.toString());
		
	}
	
	/**
	 * This GET takes no server name and neither reloads token and session nor resets the server
	 * address, so it uses whatever was set last.
	 */
	public void Get(final String strApi, final String strRequestMsg,
			final int timeout_sec,HttpOnRequestListener listener, String cmd){


		AddListener(listener);	
		CNetGet(strApi,strRequestMsg,
				timeout_sec,
				"onHttpRequestCompleted",cmd, 0,
				listener.toString());
		
	}
	
	/**
	 * 將字串以 UTF-8 編碼後初始化文字轉換器
	 */
	public void ConverterInit(String key, String text, int game_code, String path){
		// All three strings are encoded as UTF-8 bytes for the native converter; if encoding
		// fails, only a message is printed and initialisation is skipped.
		try{
			converterInit(key.getBytes("UTF-8"), text.getBytes("UTF-8"), game_code, path.getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e){
			System.out.println("Unsupported character set");
		}
	}

	/**
	 * 取得時間
	 */
	public long GetTime(){
		return getTime();
	}

	/**
	 * Chooses the native check from the locale set by SetLocale. zh-Hant (index 0) uses
	 * ConverterIMECheck and zh-Hans (index 1) uses ConverterIMECheckGB. Any other locale,
	 * including the initial empty one (index -1), also uses ConverterIMECheck.
	 */
	public int TextFilter(String text){
		int result = -1;
		List<String> locale_list = new ArrayList<String>();
		locale_list.add("zh-Hant");
		locale_list.add("zh-Hans");
		int localeIndex = locale_list.indexOf(mLocale);

		switch (localeIndex) {
			case 0:			// 繁體
				result = ConverterIMECheck(mGameCode, text);
				break;
			case 1:			// 簡體
				result = ConverterIMECheckGB(mGameCode, text);
				break;
			default:
				result = ConverterIMECheck(mGameCode, text);
				break;
		}
		return result;
	}

	public boolean getVersionIsRelease(){
		return RELEASE;
	}

	public String getDebugServerUrl(){
		return mUserPref.getString2("URL_REMOTE_SERVER_DEBUG");
	}

	private int mGameCode = -1;
    /**
     * Returns -1 when the text cannot be encoded as UTF-8; otherwise returns the native checker's
     * result.
     */
    private int ConverterIMECheck(int game_code, String text_origin){
		int result = -1;
		try{
			result = converterIMECheck(game_code, text_origin.getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e){
			System.out.println("Unsupported character set");
		}
        return result;
    }

    private int ConverterIMECheckGB(int game_code, String text_origin) {
		int result = -1;
		try{
			result = converterIMECheckGB(game_code, text_origin.getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e){
			System.out.println("Unsupported character set");
		}
		return result;
	}
	
	
	// 新增接收類別
		private static Map mapListenerRef;
		ReferenceQueue referenceQueue = new ReferenceQueue();
		/**
		 * Only the first listener registered under a given toString() key is stored, and a later
		 * one with the same key leaves the existing weak reference in place. Because the reference
		 * is weak, the map does not keep a listener alive.
		 */
		private void AddListener(HttpOnRequestListener r){
			if(!mapListenerRef.containsKey(r.toString())){
				WeakReference wr = new WeakReference(r,referenceQueue);
				mapListenerRef.put(r.toString(), wr);
			}
		}
		
		@SuppressWarnings("rawtypes")
		private void onHttpRequestCompleted(int http_code,String unique_name,String command,String jsonData){
			if(mapListenerRef.containsKey(unique_name)){
				WeakReference reference = (WeakReference) mapListenerRef.get(unique_name);
				HttpOnRequestListener listener = 	(HttpOnRequestListener) reference.get();
				if(listener != null){
					listener.RequestCompleted(http_code, command, jsonData);
				}else{
					mapListenerRef.remove(unique_name);
				}
			}
		}
}
