package com.fensaria.InAppBilling;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public final class PayChecker {

	// signed purchase data held until it is in the pending transaction
	private static final Map<String, String> signData = new HashMap<String, String>();

	// the purchase data must carry Google Play's SHA1withRSA signature made with the app's licence key
	public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(signedData.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}

	public static synchronized void putSignData(String id, String data) {
		signData.put(id, data);
	}

	public static synchronized void removeSignData(String id) {
		signData.remove(id);
	}
}
