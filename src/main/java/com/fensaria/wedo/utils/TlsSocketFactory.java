/*
 * Apache HttpClient SSLSocketFactory subclass whose two createSocket overloads take sockets from
 * the SSLContext passed in, so that context's key and trust managers govern those handshakes.
 */
package com.fensaria.wedo.utils;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 以指定的 SSLContext 建立 socket 的 SSLSocketFactory
 */
public final class TlsSocketFactory extends SSLSocketFactory {
	
    /**
     * This initializer runs before the constructor body and is then replaced by ctx; it is also
     * why the constructor declares NoSuchAlgorithmException.
     */
    private SSLContext sslContext = SSLContext.getInstance("TLS");
    
    public TlsSocketFactory(SSLContext ctx) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        super((KeyStore) null);

        sslContext = ctx;
    }
    
    @Override	// 創建一個空socket
	public final Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
    
    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket for host and port; autoClose decides whether
        // closing the TLS socket also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }
}
