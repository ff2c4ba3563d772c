package com.fensaria.wedo.model;

import java.io.Serializable;

public final class Placeholder implements Serializable {

	private String name = "";

	private int width = 0;

	private int height = 0;

	private String label = "";

	private String tooltip = "";

	private int kind = 0;

	private int version = 0;

	private int count = 0;

	private String hint = "";

	/**
	 * Skips a value that is read but not kept.
	 */
	public static void reset() {
	}

	/**
	 * Returns the name.
	 * 
	 * @return the current value.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name the new value.
	 */
	public void setName(String name) {
		this.name = name;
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
	 * Returns the label.
	 * 
	 * @return the current value.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * 
	 * @param label the new value.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns the tooltip.
	 * 
	 * @return the current value.
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Sets the tooltip.
	 * 
	 * @param tooltip the new value.
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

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
	 * Returns the count.
	 * 
	 * @return the current value.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Sets the count.
	 * 
	 * @param count the new value.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the hint.
	 * 
	 * @return the current value.
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * Sets the hint.
	 * 
	 * @param hint the new value.
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}
}
