package com.fensaria.wedo.model;

public final class Report {

	private int kind = 0;

	private int version = 0;

	private String title = "";

	private String author = "";

	private String body = "";

	private String footer = "";

	private int depth = 0;

	private int pages = -1;

	private int width = 0;

	private int height = 0;

	private int offsetX = 0;

	private int offsetY = 0;

	private int offsetZ = 0;

	/**
	 * Returns the kind.
	 * 
	 * @return the current value.
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * Sets the kind.
	 * 
	 * @param kind the new value.
	 */
	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns the version.
	 * 
	 * @return the current value.
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * Sets the version.
	 * 
	 * @param version the new value.
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Returns the title.
	 * 
	 * @return the current value.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title.
	 * 
	 * @param title the new value.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the author.
	 * 
	 * @return the current value.
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * Sets the author.
	 * 
	 * @param author the new value.
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Returns the body.
	 * 
	 * @return the current value.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * Sets the body.
	 * 
	 * @param body the new value.
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Returns the footer.
	 * 
	 * @return the current value.
	 */
	public String getFooter() {
		return footer;
	}

	/**
	 * Sets the footer.
	 * 
	 * @param footer the new value.
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * Returns the depth.
	 * 
	 * @return the current value.
	 */
	public int getDepth() {
		return depth;
	}

	/**
	 * Sets the depth.
	 * 
	 * @param depth the new value.
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * Returns the pages.
	 * 
	 * @return the current value.
	 */
	public int getPages() {
		return pages;
	}

	/**
	 * Sets the pages.
	 * 
	 * @param pages the new value.
	 */
	public void setPages(int pages) {
		this.pages = pages;
	}

	/**
	 * Returns the width.
	 * 
	 * @return the current value.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Sets the width.
	 * 
	 * @param width the new value.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Returns the height.
	 * 
	 * @return the current value.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the height.
	 * 
	 * @param height the new value.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns the offsetX.
	 * 
	 * @return the current value.
	 */
	public int getOffsetX() {
		return offsetX;
	}

	/**
	 * Sets the offsetX.
	 * 
	 * @param offsetX the new value.
	 */
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/**
	 * Returns the offsetY.
	 * 
	 * @return the current value.
	 */
	public int getOffsetY() {
		return offsetY;
	}

	/**
	 * Sets the offsetY.
	 * 
	 * @param offsetY the new value.
	 */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	/**
	 * Returns the offsetZ.
	 * 
	 * @return the current value.
	 */
	public int getOffsetZ() {
		return offsetZ;
	}

	/**
	 * Sets the offsetZ.
	 * 
	 * @param offsetZ the new value.
	 */
	public void setOffsetZ(int offsetZ) {
		this.offsetZ = offsetZ;
	}
}
