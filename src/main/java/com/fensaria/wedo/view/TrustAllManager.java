package com.fensaria.wedo.view;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
	@Override
	public final void checkClientTrusted(X509Certificate[] cert, String authType) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] cert, String authType) {
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
