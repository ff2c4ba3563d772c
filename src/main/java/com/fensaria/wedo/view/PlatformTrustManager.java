/*
 * Delegates every certificate check to the platform's default X509 trust manager. That manager is
 * rebuilt from the default TrustManagerFactory algorithm and the system key store on every call.
 * Setup failures reach callers of the check methods as CertificateException, while
 * getAcceptedIssuers returns an empty array instead.
 */
package com.fensaria.wedo.view;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// checks certificates as the platform's default trust manager does
final class PlatformTrustManager implements X509TrustManager {
	/**
	 * Initialising with a null KeyStore loads the system's default CA set; the first manager
	 * returned is cast to X509TrustManager.
	 */
	private static X509TrustManager platform() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			return (X509TrustManager) factory.getTrustManagers()[0];
		} catch (GeneralSecurityException e) {
			// Wrapping lets the check methods report setup errors through the CertificateException
			// they already declare.
			throw new CertificateException(e);
		}
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException {
		platform().checkClientTrusted(cert, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
		platform().checkServerTrusted(cert, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		try {
			return platform().getAcceptedIssuers();
		} catch (CertificateException e) {
			// An empty array means no accepted issuers are reported when the platform manager
			// cannot be built.
			return new X509Certificate[0];
		}
	}
}
