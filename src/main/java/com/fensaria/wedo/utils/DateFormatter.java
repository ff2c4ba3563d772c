/*
 * Static helpers that turn a count of seconds since the epoch into display strings. Each call
 * builds its own SimpleDateFormat in the default time zone and locale.
 */
package com.fensaria.wedo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {

	/**
	 * Eagerly built singleton; every formatter method is static, so callers need not go through
	 * getInstance.
	 */
	private final static DateFormatter instance = new DateFormatter();
	
	private DateFormatter(){
		
	}
	
	public static DateFormatter getInstance(){
		return instance;
	}
	
	/**
	 * 將時間（秒）轉換為年月日
	 */
	public static String formatDate(int timestamp){
		// The long 1000L widens the product before the multiply; int seconds times int 1000 would
		// overflow for any value above 2,147,483.
		Date date = new Date(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		String formatted = sdf.format(date);
		return formatted;
	}
	
	/**
	 * 將時間（秒）轉換，如果是今天則顯示時分，否則顯示年月日
	 */
	public static String formatDateSmart(int timestamp){
		// 先取得今天的日期，比對格式為yyyy.MM.dd，如果一樣的話就顯示時：分，否則顯示年月日 
		// 取得當前時間
		Date current_date = new java.util.Date();
		SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy.MM.dd");
		// 傳向將今天日期格式化為yyyy.MM.dd
		String today_ymd = dateFormatYMD.format(current_date);
		Date date = new Date(timestamp * 1000L);
		// 傳向將指定日期格式化為yyyy.MM.dd
		String the_ymd = dateFormatYMD.format(date);
		// 如果是今天
		if(today_ymd.compareTo(the_ymd) == 0){
			SimpleDateFormat dateFormatHM = new SimpleDateFormat("HH:mm");
			return dateFormatHM.format(date);
		}
		else {
			return the_ymd;
		}
	}
	
	/**
	 * 將時間轉換 yyyy.MM.dd   HH:mm
	 */
	public static String formatDateTime(int timestamp){
		Date date = new Date(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd   HH:mm");
		String formatted = sdf.format(date);
		return formatted;
	}
	
	/**
	 * 將時間轉換 MM/dd  HH:mm
	 */
	public static String formatShortDateTime(int timestamp){
		Date date = new Date(timestamp * 1000L);
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd  HH:mm");
		String formatted = sdf.format(date);
		return formatted;
	}
	
	
	
}
