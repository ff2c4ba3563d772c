package com.fensaria.wedo.model;

public final class Article {

	private String title = "";

	private String author = "";

	private String source = "";

	private String date = "";

	private String url = "";

	private String imageUrl = "";

	private String category = "";

	private String tags = "";

	private String summary = "";

	private String body = "";

	private int priority = -1;

	private String link = "";

	private int rank = 0;

	private String note = "";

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
	 * Returns the source.
	 * 
	 * @return the current value.
	 */
	public String getSource() {
		return source;
	}

	/**
	 * Sets the source.
	 * 
	 * @param source the new value.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Returns the date.
	 * 
	 * @return the current value.
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Sets the date.
	 * 
	 * @param date the new value.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Returns the url.
	 * 
	 * @return the current value.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the url.
	 * 
	 * @param url the new value.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the imageUrl.
	 * 
	 * @return the current value.
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Sets the imageUrl.
	 * 
	 * @param imageUrl the new value.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Returns the category.
	 * 
	 * @return the current value.
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Sets the category.
	 * 
	 * @param category the new value.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Returns the tags.
	 * 
	 * @return the current value.
	 */
	public String getTags() {
		return tags;
	}

	/**
	 * Sets the tags.
	 * 
	 * @param tags the new value.
	 */
	public void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * Returns the summary.
	 * 
	 * @return the current value.
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * Sets the summary.
	 * 
	 * @param summary the new value.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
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
	 * Returns the priority.
	 * 
	 * @return the current value.
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Sets the priority.
	 * 
	 * @param priority the new value.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Returns the link.
	 * 
	 * @return the current value.
	 */
	public String getLink() {
		return link;
	}

	/**
	 * Sets the link.
	 * 
	 * @param link the new value.
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Returns the rank.
	 * 
	 * @return the current value.
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * Sets the rank.
	 * 
	 * @param rank the new value.
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Returns the note.
	 * 
	 * @return the current value.
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Sets the note.
	 * 
	 * @param note the new value.
	 */
	public void setNote(String note) {
		this.note = note;
	}
}
