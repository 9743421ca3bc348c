/*
 * One entry of a GoodsVpListJio list, held as plain strings.
 */
package com.solrolix.parser.jio;

public class GoodsVpItem {
	private String title;
	/**
	 * GoodsVpListParser fills only title and image, so these four slot fields stay null on the
	 * items it builds.
	 */
	private String slotOne;
	private String slotTwo;
	private String slotThree;
	private String slotFour;
	/**
	 * Copied from each element's image key by optString, so a missing key gives an empty string
	 * rather than null.
	 */
	private String image;
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSlotOne() {
		return slotOne;
	}
	public void setSlotOne(String slotOne) {
		this.slotOne = slotOne;
	}
	public String getSlotTwo() {
		return slotTwo;
	}
	public void setSlotTwo(String slotTwo) {
		this.slotTwo = slotTwo;
	}
	public String getSlotThree() {
		return slotThree;
	}
	public void setSlotThree(String slotThree) {
		this.slotThree = slotThree;
	}
	public String getSlotFour() {
		return slotFour;
	}
	public void setSlotFour(String slotFour) {
		this.slotFour = slotFour;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	
	
}
