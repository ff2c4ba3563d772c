package com.fensaria.wedo.model;

/**
 * Plain holder with no logic. Every String field starts as "", rank starts at -1 and every other
 * int starts at 0.
 */
public final class Record2 {

	private String title = "";

	private String author = "";

	private String summary = "";

	/**
	 * date is kept as text; this class never parses or validates it.
	 */
	private String date = "";

	private String location = "";

	private String category = "";

	private String tag = "";

	/**
	 * rank is the only int here that does not start at 0, so an untouched rank reads -1 rather
	 * than 0.
	 */
	private int rank = -1;

	private String url = "";

	private String thumb = "";

	private String source = "";

	private String kind = "";

	/**
	 * width and height are independent ints. Nothing checks that they are positive or keeps them
	 * in proportion.
	 */
	private int width = 0;

	private int height = 0;

	/**
	 * color is plain text and no format is enforced.
	 */
	private String color = "";

	private String subtitle = "";

	private String note = "";

	private String extra = "";

	/**
	 * link and url are separate fields; setting one never changes the other.
	 */
	private String link = "";

	private String footer = "";

	private String header = "";

	/**
	 * image and thumb are likewise independent strings.
	 */
	private String image = "";

	private String caption = "";

	/**
	 * size, offset and depth are stored as given. No bound check ties offset or depth to size.
	 */
	private int size = 0;

	private int offset = 0;

	private int depth = 0;

	/**
	 * The no-argument constructor leaves every field at its declared default.
	 */
	public Record2() {
		super();
	}

	/**
	 * Returns the title.
	 * 
	 * @return the current value.
	 */
	public String getTitle() {
		// Getters return the stored reference as is. No default is put back when a setter has
		// stored null.
		return title;
	}

	/**
	 * Sets the title.
	 * <p>
	 * 
	 * @param title the new value.
	 */
	public void setTitle(String title) {
		// Setters store the argument as given, including null, which then replaces the "" default.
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
	 * <p>
	 * 
	 * @param author the new value.
	 */
	public void setAuthor(String author) {
		this.author = author;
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
	 * <p>
	 * 
	 * @param summary the new value.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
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
	 * <p>
	 * 
	 * @param date the new value.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Returns the location.
	 * 
	 * @return the current value.
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Sets the location.
	 * <p>
	 * 
	 * @param location the new value.
	 */
	public void setLocation(String location) {
		this.location = location;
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
	 * Returns the tag.
	 * 
	 * @return the current value.
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Sets the tag.
	 * <p>
	 * 
	 * @param tag the new value.
	 */
	public void setTag(String tag) {
		this.tag = tag;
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
	 * <p>
	 * 
	 * @param rank the new value.
	 */
	public void setRank(int rank) {
		this.rank = rank;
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
	 * Returns the thumb.
	 * 
	 * @return the current value.
	 */
	public String getThumb() {
		return thumb;
	}

	/**
	 * Sets the thumb.
	 * <p>
	 * 
	 * @param thumb the new value.
	 */
	public void setThumb(String thumb) {
		this.thumb = thumb;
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
	 * <p>
	 * 
	 * @param source the new value.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Returns the kind.
	 * 
	 * @return the current value.
	 */
	public String getKind() {
		return kind;
	}

	/**
	 * Sets the kind.
	 * <p>
	 * 
	 * @param kind the new value.
	 */
	public void setKind(String kind) {
		this.kind = kind;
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
	 * <p>
	 * 
	 * @param height the new value.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns the color.
	 * 
	 * @return the current value.
	 */
	public String getColor() {
		return color;
	}

	/**
	 * Sets the color.
	 * 
	 * @param color the new value.
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * Returns the subtitle.
	 * 
	 * @return the current value.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Sets the subtitle.
	 * <p>
	 * 
	 * @param subtitle the new value.
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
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
	 * <p>
	 * 
	 * @param note the new value.
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Returns the extra.
	 * 
	 * @return the current value.
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * Sets the extra.
	 * <p>
	 * 
	 * @param extra the new value.
	 */
	public void setExtra(String extra) {
		this.extra = extra;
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
	 * <p>
	 * 
	 * @param link the new value.
	 */
	public void setLink(String link) {
		this.link = link;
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
	 * <p>
	 * 
	 * @param footer the new value.
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * Returns the header.
	 * 
	 * @return the current value.
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * Returns the image.
	 * 
	 * @return the current value.
	 */
	public String getImage() {
		return image;
	}

	/**
	 * Sets the image.
	 * <p>
	 * 
	 * @param image the new value.
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Returns the caption.
	 * 
	 * @return the current value.
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Sets the caption.
	 * 
	 * @param caption the new value.
	 */
	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Returns the size.
	 * 
	 * @return the current value.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Sets the size.
	 * <p>
	 * 
	 * @param size the new value.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Returns the offset.
	 * 
	 * @return the current value.
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Sets the offset.
	 * <p>
	 * 
	 * @param offset the new value.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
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
	 * <p>
	 * 
	 * @param depth the new value.
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * Sets the header.
	 * <p>
	 * 
	 * @param header the new value.
	 */
	public void setHeader(String header) {
		// setHeader sits apart from getHeader but works like every other setter.
		this.header = header;
	}

}
