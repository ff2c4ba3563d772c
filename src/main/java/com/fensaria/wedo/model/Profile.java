package com.fensaria.wedo.model;

public final class Profile {

	private String mbNewsDomain = "";

	private String mbWebsiteDomain = "";

	private String remoteDomain = "";

	private String remoteServer = "";

	private String remoteServerDebug = "";

	private String pnServer = "";

	private String paymentServer = "";

	private String paymentServerTest = "";

	/**
	 * Returns the mbNewsDomain.
	 * 
	 * @return the current value.
	 */
	public String getMbNewsDomain() {
		return mbNewsDomain;
	}

	/**
	 * Sets the mbNewsDomain.
	 * 
	 * @param mbNewsDomain the new value.
	 */
	public void setMbNewsDomain(String mbNewsDomain) {
		this.mbNewsDomain = mbNewsDomain;
	}

	/**
	 * Returns the mbWebsiteDomain.
	 * 
	 * @return the current value.
	 */
	public String getMbWebsiteDomain() {
		return mbWebsiteDomain;
	}

	/**
	 * Sets the mbWebsiteDomain.
	 * 
	 * @param mbWebsiteDomain the new value.
	 */
	public void setMbWebsiteDomain(String mbWebsiteDomain) {
		this.mbWebsiteDomain = mbWebsiteDomain;
	}

	/**
	 * Returns the remoteDomain.
	 * 
	 * @return the current value.
	 */
	public String getRemoteDomain() {
		return remoteDomain;
	}

	/**
	 * Sets the remoteDomain.
	 * 
	 * @param remoteDomain the new value.
	 */
	public void setRemoteDomain(String remoteDomain) {
		this.remoteDomain = remoteDomain;
	}

	/**
	 * Returns the remoteServer.
	 * 
	 * @return the current value.
	 */
	public String getRemoteServer() {
		return remoteServer;
	}

	/**
	 * Sets the remoteServer.
	 * 
	 * @param remoteServer the new value.
	 */
	public void setRemoteServer(String remoteServer) {
		this.remoteServer = remoteServer;
	}

	/**
	 * Returns the remoteServerDebug.
	 * 
	 * @return the current value.
	 */
	public String getRemoteServerDebug() {
		return remoteServerDebug;
	}

	/**
	 * Sets the remoteServerDebug.
	 * 
	 * @param remoteServerDebug the new value.
	 */
	public void setRemoteServerDebug(String remoteServerDebug) {
		this.remoteServerDebug = remoteServerDebug;
	}

	/**
	 * Returns the pnServer.
	 * 
	 * @return the current value.
	 */
	public String getPnServer() {
		return pnServer;
	}

	/**
	 * Sets the pnServer.
	 * 
	 * @param pnServer the new value.
	 */
	public void setPnServer(String pnServer) {
		this.pnServer = pnServer;
	}

	/**
	 * Returns the paymentServer.
	 * 
	 * @return the current value.
	 */
	public String getPaymentServer() {
		return paymentServer;
	}

	/**
	 * Sets the paymentServer.
	 * 
	 * @param paymentServer the new value.
	 */
	public void setPaymentServer(String paymentServer) {
		this.paymentServer = paymentServer;
	}

	/**
	 * Returns the paymentServerTest.
	 * 
	 * @return the current value.
	 */
	public String getPaymentServerTest() {
		return paymentServerTest;
	}

	/**
	 * Sets the paymentServerTest.
	 * 
	 * @param paymentServerTest the new value.
	 */
	public void setPaymentServerTest(String paymentServerTest) {
		this.paymentServerTest = paymentServerTest;
	}
}
