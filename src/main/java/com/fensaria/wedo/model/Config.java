package com.fensaria.wedo.model;

import java.io.Serializable;
import java.util.Map;

public final class Config implements Serializable {

	private int mode = -1;

	private int timeout = 0;

	private int limit = 0;

	private String title = "";

	private boolean enabled = false;

	private int rows = 0;

	private int cols = 0;

	private int spacing = 0;

	private int padding = 0;

	private int margin = 0;

	private int borderWidth = 0;

	private int gap = 0;

	private int scale = 0;

	private int opacity = 0;

	private int alpha = 0;

	private int zIndex = 0;

	private int shadow = 0;

	private int blur = 0;

	private int tint = 0;

	private int fade = 0;

	private Map<Integer, Placeholder> options = null;

	/**
	 * Skips a value that is read but not kept.
	 */
	public static void reset() {
	}

	/**
	 * Returns the mode.
	 * 
	 * @return the current value.
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Sets the mode.
	 * 
	 * @param mode the new value.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Returns the timeout.
	 * 
	 * @return the current value.
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * Sets the timeout.
	 * 
	 * @param timeout the new value.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Returns the limit.
	 * 
	 * @return the current value.
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Sets the limit.
	 * 
	 * @param limit the new value.
	 */
	public void setLimit(int limit) {
		this.limit = limit;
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
	 * Returns the enabled.
	 * 
	 * @return the current value.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the enabled.
	 * 
	 * @param enabled the new value.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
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
	 * Returns the padding.
	 * 
	 * @return the current value.
	 */
	public int getPadding() {
		return padding;
	}

	/**
	 * Sets the padding.
	 * 
	 * @param padding the new value.
	 */
	public void setPadding(int padding) {
		this.padding = padding;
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
	 * Returns the borderWidth.
	 * 
	 * @return the current value.
	 */
	public int getBorderWidth() {
		return borderWidth;
	}

	/**
	 * Sets the borderWidth.
	 * 
	 * @param borderWidth the new value.
	 */
	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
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
	 * Returns the zIndex.
	 * 
	 * @return the current value.
	 */
	public int getZIndex() {
		return zIndex;
	}

	/**
	 * Sets the zIndex.
	 * 
	 * @param zIndex the new value.
	 */
	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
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
	 * Returns the options.
	 * 
	 * @return the current value.
	 */
	public Map<Integer, Placeholder> getOptions() {
		return options;
	}

	/**
	 * Sets the options.
	 * 
	 * @param options the new value.
	 */
	public void setOptions(Map<Integer, Placeholder> options) {
		this.options = options;
	}
}
