/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lower-case hex digits.
 */
package com.fensaria.wedo.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {
	// MessageDigest是訊息摘要（message digest）類別
	private MessageDigest digest = null;
	// StringBuffer即是字串緩衝區（串列字串）
    private StringBuffer hexBuffer = null;

	public Md5Hasher(){
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/** 將原字串, 轉換為 MD5 hash # 字串 */
	public final String md5Hex(String sourceStr) {
		int i, len;

		// digest() also resets the MessageDigest, so the same instance starts the next string from
		// a clean state.
		digest.update(sourceStr.getBytes());
		byte digestByte[] = digest.digest();

		// 產生一個字串緩衝區 
		hexBuffer = new StringBuffer("");
		len = digestByte.length;
		for (i = 0; i < len; i++) {
			int hashInt = digestByte[i];
			// Java bytes are signed, so adding 256 turns -1 into 255, printed as ff. Values below
			// 16 get a leading 0 so each byte stays two characters wide: 5 prints as 05.
			if (hashInt < 0) {
				// min value: 1000 0000 (-128)
				// max value: 0111 1111 (127)
				hashInt += 256;
			}

			if (hashInt < 16) {
				// 不足兩位數時補零
				hexBuffer.append("0");
			}

			// 傳向十六進制數字的有符號整數之字串表示 
			hexBuffer.append(Integer.toHexString(hashInt));
		}
		return hexBuffer.toString();
    }
}
