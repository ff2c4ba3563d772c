package com.fensaria.wedo.model;

import java.io.Serializable;
import java.util.Map;

public final class Config implements Serializable {

	private int result = -1;

	private int idGroup = 0;

	private int type = 0;

	private String desc = "";

	private boolean manager = false;

	private int status = 0;

	private int groupLevel = 0;

	private int endTime = 0;

	private int memberNums = 0;

	private int memberLimit = 0;

	private int idManager = 0;

	private int groupVsWinNums = 0;

	private int groupVsLoseNums = 0;

	private int groupXWinNums = 0;

	private int groupXLoseNums = 0;

	private int groupSoloWinNums = 0;

	private int groupSoloLoseNums = 0;

	private int groupSong = 0;

	private int groupSongTime = 0;

	private int songLevel = 0;

	private Map<Integer, Placeholder> members = null;

	/**
	 * Returns the result.
	 * 
	 * @return the current value.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Sets the result.
	 * 
	 * @param result the new value.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Returns the idGroup.
	 * 
	 * @return the current value.
	 */
	public int getIdGroup() {
		return idGroup;
	}

	/**
	 * Sets the idGroup.
	 * 
	 * @param idGroup the new value.
	 */
	public void setIdGroup(int idGroup) {
		this.idGroup = idGroup;
	}

	/**
	 * Returns the type.
	 * 
	 * @return the current value.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type the new value.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the desc.
	 * 
	 * @return the current value.
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the desc.
	 * 
	 * @param desc the new value.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Returns whether the user manages the band (isManager).
	 * 
	 * @return the current value.
	 */
	public boolean isManager() {
		return manager;
	}

	/**
	 * Sets whether the user manages the band (isManager).
	 * 
	 * @param manager the new value.
	 */
	public void setManager(boolean manager) {
		this.manager = manager;
	}

	/**
	 * Returns the status.
	 * 
	 * @return the current value.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 * 
	 * @param status the new value.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns the groupLevel.
	 * 
	 * @return the current value.
	 */
	public int getGroupLevel() {
		return groupLevel;
	}

	/**
	 * Sets the groupLevel.
	 * 
	 * @param groupLevel the new value.
	 */
	public void setGroupLevel(int groupLevel) {
		this.groupLevel = groupLevel;
	}

	/**
	 * Returns the endTime.
	 * 
	 * @return the current value.
	 */
	public int getEndTime() {
		return endTime;
	}

	/**
	 * Sets the endTime.
	 * 
	 * @param endTime the new value.
	 */
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the memberNums.
	 * 
	 * @return the current value.
	 */
	public int getMemberNums() {
		return memberNums;
	}

	/**
	 * Sets the memberNums.
	 * 
	 * @param memberNums the new value.
	 */
	public void setMemberNums(int memberNums) {
		this.memberNums = memberNums;
	}

	/**
	 * Returns the memberLimit.
	 * 
	 * @return the current value.
	 */
	public int getMemberLimit() {
		return memberLimit;
	}

	/**
	 * Sets the memberLimit.
	 * 
	 * @param memberLimit the new value.
	 */
	public void setMemberLimit(int memberLimit) {
		this.memberLimit = memberLimit;
	}

	/**
	 * Returns the idManager.
	 * 
	 * @return the current value.
	 */
	public int getIdManager() {
		return idManager;
	}

	/**
	 * Sets the idManager.
	 * 
	 * @param idManager the new value.
	 */
	public void setIdManager(int idManager) {
		this.idManager = idManager;
	}

	/**
	 * Returns the groupVsWinNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupVsWinNums() {
		return groupVsWinNums;
	}

	/**
	 * Sets the groupVsWinNums.
	 * 
	 * @param groupVsWinNums the new value.
	 */
	public void setGroupVsWinNums(int groupVsWinNums) {
		this.groupVsWinNums = groupVsWinNums;
	}

	/**
	 * Returns the groupVsLoseNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupVsLoseNums() {
		return groupVsLoseNums;
	}

	/**
	 * Sets the groupVsLoseNums.
	 * 
	 * @param groupVsLoseNums the new value.
	 */
	public void setGroupVsLoseNums(int groupVsLoseNums) {
		this.groupVsLoseNums = groupVsLoseNums;
	}

	/**
	 * Returns the groupXWinNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupXWinNums() {
		return groupXWinNums;
	}

	/**
	 * Sets the groupXWinNums.
	 * 
	 * @param groupXWinNums the new value.
	 */
	public void setGroupXWinNums(int groupXWinNums) {
		this.groupXWinNums = groupXWinNums;
	}

	/**
	 * Returns the groupXLoseNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupXLoseNums() {
		return groupXLoseNums;
	}

	/**
	 * Sets the groupXLoseNums.
	 * 
	 * @param groupXLoseNums the new value.
	 */
	public void setGroupXLoseNums(int groupXLoseNums) {
		this.groupXLoseNums = groupXLoseNums;
	}

	/**
	 * Returns the groupSoloWinNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupSoloWinNums() {
		return groupSoloWinNums;
	}

	/**
	 * Sets the groupSoloWinNums.
	 * 
	 * @param groupSoloWinNums the new value.
	 */
	public void setGroupSoloWinNums(int groupSoloWinNums) {
		this.groupSoloWinNums = groupSoloWinNums;
	}

	/**
	 * Returns the groupSoloLoseNums.
	 * 
	 * @return the current value.
	 */
	public int getGroupSoloLoseNums() {
		return groupSoloLoseNums;
	}

	/**
	 * Sets the groupSoloLoseNums.
	 * 
	 * @param groupSoloLoseNums the new value.
	 */
	public void setGroupSoloLoseNums(int groupSoloLoseNums) {
		this.groupSoloLoseNums = groupSoloLoseNums;
	}

	/**
	 * Returns the groupSong.
	 * 
	 * @return the current value.
	 */
	public int getGroupSong() {
		return groupSong;
	}

	/**
	 * Sets the groupSong.
	 * 
	 * @param groupSong the new value.
	 */
	public void setGroupSong(int groupSong) {
		this.groupSong = groupSong;
	}

	/**
	 * Returns the groupSongTime.
	 * 
	 * @return the current value.
	 */
	public int getGroupSongTime() {
		return groupSongTime;
	}

	/**
	 * Sets the groupSongTime.
	 * 
	 * @param groupSongTime the new value.
	 */
	public void setGroupSongTime(int groupSongTime) {
		this.groupSongTime = groupSongTime;
	}

	/**
	 * Returns the songLevel.
	 * 
	 * @return the current value.
	 */
	public int getSongLevel() {
		return songLevel;
	}

	/**
	 * Sets the songLevel.
	 * 
	 * @param songLevel the new value.
	 */
	public void setSongLevel(int songLevel) {
		this.songLevel = songLevel;
	}

	/**
	 * Returns the members.
	 * 
	 * @return the current value.
	 */
	public Map<Integer, Placeholder> getMembers() {
		return members;
	}

	/**
	 * Sets the members.
	 * 
	 * @param members the new value.
	 */
	public void setMembers(Map<Integer, Placeholder> members) {
		this.members = members;
	}
}
