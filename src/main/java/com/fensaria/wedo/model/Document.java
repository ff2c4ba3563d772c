package com.fensaria.wedo.model;

import java.util.List;

public final class Document {

	private int id = -1;

	private String title = "";

	private int width = 0;

	private int height = 0;

	private int depth = 0;

	private int margin = 0;

	private int gap = 0;

	private int opacity = 0;

	private int blur = 0;

	private int tint = 0;

	private int offset = 0;

	private int alpha = 0;

	private int spacing = 0;

	private int scale = 0;

	private int zoom = 0;

	private int fade = 0;

	private int shadow = 0;

	private int border2 = 0;

	private int rows = 0;

	private int cols = 0;

	private int rank = 0;

	private int weight = 0;

	private long createdAt = 0L;

	private int border = 0;

	private long updatedAt = 0L;

	private int visibility = 0;

	private List children = null;

	private int startPage = 0;

	private int endPage = 0;

	private List sections = null;

	private List notes = null;

	private int lastPage = 0;

	private int firstPage = 0;

	/**
	 * Returns the id.
	 * 
	 * @return the current value.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id the new value.
	 */
	public void setId(int id) {
		this.id = id;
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
	 * Returns the margin.
	 * 
	 * @return the current value.
	 */
	public int getMargin() {
		return margin;
	}

	/**
	 * Sets the margin.
	 * 
	 * @param margin the new value.
	 */
	public void setMargin(int margin) {
		this.margin = margin;
	}

	/**
	 * Returns the gap.
	 * 
	 * @return the current value.
	 */
	public int getGap() {
		return gap;
	}

	/**
	 * Sets the gap.
	 * 
	 * @param gap the new value.
	 */
	public void setGap(int gap) {
		this.gap = gap;
	}

	/**
	 * Returns the opacity.
	 * 
	 * @return the current value.
	 */
	public int getOpacity() {
		return opacity;
	}

	/**
	 * Sets the opacity.
	 * 
	 * @param opacity the new value.
	 */
	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	/**
	 * Returns the blur.
	 * 
	 * @return the current value.
	 */
	public int getBlur() {
		return blur;
	}

	/**
	 * Sets the blur.
	 * 
	 * @param blur the new value.
	 */
	public void setBlur(int blur) {
		this.blur = blur;
	}

	/**
	 * Returns the tint.
	 * 
	 * @return the current value.
	 */
	public int getTint() {
		return tint;
	}

	/**
	 * Sets the tint.
	 * 
	 * @param tint the new value.
	 */
	public void setTint(int tint) {
		this.tint = tint;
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
	 * 
	 * @param offset the new value.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * Returns the alpha.
	 * 
	 * @return the current value.
	 */
	public int getAlpha() {
		return alpha;
	}

	/**
	 * Sets the alpha.
	 * 
	 * @param alpha the new value.
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/**
	 * Returns the spacing.
	 * 
	 * @return the current value.
	 */
	public int getSpacing() {
		return spacing;
	}

	/**
	 * Sets the spacing.
	 * 
	 * @param spacing the new value.
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/**
	 * Returns the scale.
	 * 
	 * @return the current value.
	 */
	public int getScale() {
		return scale;
	}

	/**
	 * Sets the scale.
	 * 
	 * @param scale the new value.
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}

	/**
	 * Returns the zoom.
	 * 
	 * @return the current value.
	 */
	public int getZoom() {
		return zoom;
	}

	/**
	 * Sets the zoom.
	 * 
	 * @param zoom the new value.
	 */
	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	/**
	 * Returns the fade.
	 * 
	 * @return the current value.
	 */
	public int getFade() {
		return fade;
	}

	/**
	 * Sets the fade.
	 * 
	 * @param fade the new value.
	 */
	public void setFade(int fade) {
		this.fade = fade;
	}

	/**
	 * Returns the shadow.
	 * 
	 * @return the current value.
	 */
	public int getShadow() {
		return shadow;
	}

	/**
	 * Sets the shadow.
	 * 
	 * @param shadow the new value.
	 */
	public void setShadow(int shadow) {
		this.shadow = shadow;
	}

	/**
	 * Returns the border2.
	 * 
	 * @return the current value.
	 */
	public int getBorder2() {
		return border2;
	}

	/**
	 * Sets the border2.
	 * 
	 * @param border2 the new value.
	 */
	public void setBorder2(int border2) {
		this.border2 = border2;
	}

	/**
	 * Returns the rows.
	 * 
	 * @return the current value.
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * Sets the rows.
	 * 
	 * @param rows the new value.
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * Returns the cols.
	 * 
	 * @return the current value.
	 */
	public int getCols() {
		return cols;
	}

	/**
	 * Sets the cols.
	 * 
	 * @param cols the new value.
	 */
	public void setCols(int cols) {
		this.cols = cols;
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
	 * Returns the weight.
	 * 
	 * @return the current value.
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * Sets the weight.
	 * 
	 * @param weight the new value.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Returns the createdAt.
	 * 
	 * @return the current value.
	 */
	public long getCreatedAt() {
		return createdAt;
	}

	/**
	 * Sets the createdAt.
	 * 
	 * @param createdAt the new value.
	 */
	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * Returns the border.
	 * 
	 * @return the current value.
	 */
	public int getBorder() {
		return border;
	}

	/**
	 * Sets the border.
	 * 
	 * @param border the new value.
	 */
	public void setBorder(int border) {
		this.border = border;
	}

	/**
	 * Returns the updatedAt.
	 * 
	 * @return the current value.
	 */
	public long getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * Sets the updatedAt.
	 * 
	 * @param updatedAt the new value.
	 */
	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * Returns the visibility.
	 * 
	 * @return the current value.
	 */
	public int getVisibility() {
		return visibility;
	}

	/**
	 * Sets the visibility.
	 * 
	 * @param visibility the new value.
	 */
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	/**
	 * Returns the children.
	 * 
	 * @return the current value.
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * Sets the children.
	 * 
	 * @param children the new value.
	 */
	public void setChildren(List children) {
		this.children = children;
	}

	/**
	 * Returns the startPage.
	 * 
	 * @return the current value.
	 */
	public int getStartPage() {
		return startPage;
	}

	/**
	 * Sets the startPage.
	 * 
	 * @param startPage the new value.
	 */
	public void setStartPage(int startPage) {
		this.startPage = startPage;
	}

	/**
	 * Returns the endPage.
	 * 
	 * @return the current value.
	 */
	public int getEndPage() {
		return endPage;
	}

	/**
	 * Sets the endPage.
	 * 
	 * @param endPage the new value.
	 */
	public void setEndPage(int endPage) {
		this.endPage = endPage;
	}

	/**
	 * Returns the sections.
	 * 
	 * @return the current value.
	 */
	public List getSections() {
		return sections;
	}

	/**
	 * Sets the sections.
	 * 
	 * @param sections the new value.
	 */
	public void setSections(List sections) {
		this.sections = sections;
	}

	/**
	 * Returns the notes.
	 * 
	 * @return the current value.
	 */
	public List getNotes() {
		return notes;
	}

	/**
	 * Sets the notes.
	 * 
	 * @param notes the new value.
	 */
	public void setNotes(List notes) {
		this.notes = notes;
	}

	/**
	 * Returns the lastPage.
	 * 
	 * @return the current value.
	 */
	public int getLastPage() {
		return lastPage;
	}

	/**
	 * Sets the lastPage.
	 * 
	 * @param lastPage the new value.
	 */
	public void setLastPage(int lastPage) {
		this.lastPage = lastPage;
	}

	/**
	 * Returns the firstPage.
	 * 
	 * @return the current value.
	 */
	public int getFirstPage() {
		return firstPage;
	}

	/**
	 * Sets the firstPage.
	 * 
	 * @param firstPage the new value.
	 */
	public void setFirstPage(int firstPage) {
		this.firstPage = firstPage;
	}
}
