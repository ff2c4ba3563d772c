package com.fensaria.wedo.model;

import java.util.List;

public final class Document {

	private int result = -1;

	private String nickname = "";

	private int level = 0;

	private int exp = 0;

	private int crystal = 0;

	private int status = 0;

	private int strength = 0;

	private int gradeCoop = 0;

	private int coopWinNum = 0;

	private int coopLoseNum = 0;

	private int coopKeepwinNum = 0;

	private int gradeFight = 0;

	private int winNum = 0;

	private int loseNum = 0;

	private int keepwinNum = 0;

	private int combeHard2 = 0;

	private int combeHard3 = 0;

	private int combeHard4 = 0;

	private int curCombo = 0;

	private int maxCombo = 0;

	private int finishArea = 0;

	private int ai = 0;

	private long others = 0L;

	private int idGroup = 0;

	private long hiddenSong = 0L;

	private int weTicket = 0;

	private List exSong = null;

	private int rankFight = 0;

	private int rankCoop = 0;

	private List achieve = null;

	private List cloth = null;

	private int serverGmtTime = 0;

	private int serverGmtWeek = 0;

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
	 * Returns the nickname.
	 * 
	 * @return the current value.
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * Sets the nickname.
	 * 
	 * @param nickname the new value.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Returns the level.
	 * 
	 * @return the current value.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Sets the level.
	 * 
	 * @param level the new value.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Returns the exp.
	 * 
	 * @return the current value.
	 */
	public int getExp() {
		return exp;
	}

	/**
	 * Sets the exp.
	 * 
	 * @param exp the new value.
	 */
	public void setExp(int exp) {
		this.exp = exp;
	}

	/**
	 * Returns the crystal.
	 * 
	 * @return the current value.
	 */
	public int getCrystal() {
		return crystal;
	}

	/**
	 * Sets the crystal.
	 * 
	 * @param crystal the new value.
	 */
	public void setCrystal(int crystal) {
		this.crystal = crystal;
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
	 * Returns the strength.
	 * 
	 * @return the current value.
	 */
	public int getStrength() {
		return strength;
	}

	/**
	 * Sets the strength.
	 * 
	 * @param strength the new value.
	 */
	public void setStrength(int strength) {
		this.strength = strength;
	}

	/**
	 * Returns the gradeCoop.
	 * 
	 * @return the current value.
	 */
	public int getGradeCoop() {
		return gradeCoop;
	}

	/**
	 * Sets the gradeCoop.
	 * 
	 * @param gradeCoop the new value.
	 */
	public void setGradeCoop(int gradeCoop) {
		this.gradeCoop = gradeCoop;
	}

	/**
	 * Returns the coopWinNum.
	 * 
	 * @return the current value.
	 */
	public int getCoopWinNum() {
		return coopWinNum;
	}

	/**
	 * Sets the coopWinNum.
	 * 
	 * @param coopWinNum the new value.
	 */
	public void setCoopWinNum(int coopWinNum) {
		this.coopWinNum = coopWinNum;
	}

	/**
	 * Returns the coopLoseNum.
	 * 
	 * @return the current value.
	 */
	public int getCoopLoseNum() {
		return coopLoseNum;
	}

	/**
	 * Sets the coopLoseNum.
	 * 
	 * @param coopLoseNum the new value.
	 */
	public void setCoopLoseNum(int coopLoseNum) {
		this.coopLoseNum = coopLoseNum;
	}

	/**
	 * Returns the coopKeepwinNum.
	 * 
	 * @return the current value.
	 */
	public int getCoopKeepwinNum() {
		return coopKeepwinNum;
	}

	/**
	 * Sets the coopKeepwinNum.
	 * 
	 * @param coopKeepwinNum the new value.
	 */
	public void setCoopKeepwinNum(int coopKeepwinNum) {
		this.coopKeepwinNum = coopKeepwinNum;
	}

	/**
	 * Returns the gradeFight.
	 * 
	 * @return the current value.
	 */
	public int getGradeFight() {
		return gradeFight;
	}

	/**
	 * Sets the gradeFight.
	 * 
	 * @param gradeFight the new value.
	 */
	public void setGradeFight(int gradeFight) {
		this.gradeFight = gradeFight;
	}

	/**
	 * Returns the winNum.
	 * 
	 * @return the current value.
	 */
	public int getWinNum() {
		return winNum;
	}

	/**
	 * Sets the winNum.
	 * 
	 * @param winNum the new value.
	 */
	public void setWinNum(int winNum) {
		this.winNum = winNum;
	}

	/**
	 * Returns the loseNum.
	 * 
	 * @return the current value.
	 */
	public int getLoseNum() {
		return loseNum;
	}

	/**
	 * Sets the loseNum.
	 * 
	 * @param loseNum the new value.
	 */
	public void setLoseNum(int loseNum) {
		this.loseNum = loseNum;
	}

	/**
	 * Returns the keepwinNum.
	 * 
	 * @return the current value.
	 */
	public int getKeepwinNum() {
		return keepwinNum;
	}

	/**
	 * Sets the keepwinNum.
	 * 
	 * @param keepwinNum the new value.
	 */
	public void setKeepwinNum(int keepwinNum) {
		this.keepwinNum = keepwinNum;
	}

	/**
	 * Returns the combeHard2.
	 * 
	 * @return the current value.
	 */
	public int getCombeHard2() {
		return combeHard2;
	}

	/**
	 * Sets the combeHard2.
	 * 
	 * @param combeHard2 the new value.
	 */
	public void setCombeHard2(int combeHard2) {
		this.combeHard2 = combeHard2;
	}

	/**
	 * Returns the combeHard3.
	 * 
	 * @return the current value.
	 */
	public int getCombeHard3() {
		return combeHard3;
	}

	/**
	 * Sets the combeHard3.
	 * 
	 * @param combeHard3 the new value.
	 */
	public void setCombeHard3(int combeHard3) {
		this.combeHard3 = combeHard3;
	}

	/**
	 * Returns the combeHard4.
	 * 
	 * @return the current value.
	 */
	public int getCombeHard4() {
		return combeHard4;
	}

	/**
	 * Sets the combeHard4.
	 * 
	 * @param combeHard4 the new value.
	 */
	public void setCombeHard4(int combeHard4) {
		this.combeHard4 = combeHard4;
	}

	/**
	 * Returns the curCombo.
	 * 
	 * @return the current value.
	 */
	public int getCurCombo() {
		return curCombo;
	}

	/**
	 * Sets the curCombo.
	 * 
	 * @param curCombo the new value.
	 */
	public void setCurCombo(int curCombo) {
		this.curCombo = curCombo;
	}

	/**
	 * Returns the maxCombo.
	 * 
	 * @return the current value.
	 */
	public int getMaxCombo() {
		return maxCombo;
	}

	/**
	 * Sets the maxCombo.
	 * 
	 * @param maxCombo the new value.
	 */
	public void setMaxCombo(int maxCombo) {
		this.maxCombo = maxCombo;
	}

	/**
	 * Returns the finishArea.
	 * 
	 * @return the current value.
	 */
	public int getFinishArea() {
		return finishArea;
	}

	/**
	 * Sets the finishArea.
	 * 
	 * @param finishArea the new value.
	 */
	public void setFinishArea(int finishArea) {
		this.finishArea = finishArea;
	}

	/**
	 * Returns the ai.
	 * 
	 * @return the current value.
	 */
	public int getAi() {
		return ai;
	}

	/**
	 * Sets the ai.
	 * 
	 * @param ai the new value.
	 */
	public void setAi(int ai) {
		this.ai = ai;
	}

	/**
	 * Returns the others.
	 * 
	 * @return the current value.
	 */
	public long getOthers() {
		return others;
	}

	/**
	 * Sets the others.
	 * 
	 * @param others the new value.
	 */
	public void setOthers(long others) {
		this.others = others;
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
	 * Returns the hiddenSong.
	 * 
	 * @return the current value.
	 */
	public long getHiddenSong() {
		return hiddenSong;
	}

	/**
	 * Sets the hiddenSong.
	 * 
	 * @param hiddenSong the new value.
	 */
	public void setHiddenSong(long hiddenSong) {
		this.hiddenSong = hiddenSong;
	}

	/**
	 * Returns the weTicket.
	 * 
	 * @return the current value.
	 */
	public int getWeTicket() {
		return weTicket;
	}

	/**
	 * Sets the weTicket.
	 * 
	 * @param weTicket the new value.
	 */
	public void setWeTicket(int weTicket) {
		this.weTicket = weTicket;
	}

	/**
	 * Returns the exSong.
	 * 
	 * @return the current value.
	 */
	public List getExSong() {
		return exSong;
	}

	/**
	 * Sets the exSong.
	 * 
	 * @param exSong the new value.
	 */
	public void setExSong(List exSong) {
		this.exSong = exSong;
	}

	/**
	 * Returns the rankFight.
	 * 
	 * @return the current value.
	 */
	public int getRankFight() {
		return rankFight;
	}

	/**
	 * Sets the rankFight.
	 * 
	 * @param rankFight the new value.
	 */
	public void setRankFight(int rankFight) {
		this.rankFight = rankFight;
	}

	/**
	 * Returns the rankCoop.
	 * 
	 * @return the current value.
	 */
	public int getRankCoop() {
		return rankCoop;
	}

	/**
	 * Sets the rankCoop.
	 * 
	 * @param rankCoop the new value.
	 */
	public void setRankCoop(int rankCoop) {
		this.rankCoop = rankCoop;
	}

	/**
	 * Returns the achieve.
	 * 
	 * @return the current value.
	 */
	public List getAchieve() {
		return achieve;
	}

	/**
	 * Sets the achieve.
	 * 
	 * @param achieve the new value.
	 */
	public void setAchieve(List achieve) {
		this.achieve = achieve;
	}

	/**
	 * Returns the cloth.
	 * 
	 * @return the current value.
	 */
	public List getCloth() {
		return cloth;
	}

	/**
	 * Sets the cloth.
	 * 
	 * @param cloth the new value.
	 */
	public void setCloth(List cloth) {
		this.cloth = cloth;
	}

	/**
	 * Returns the serverGmtTime.
	 * 
	 * @return the current value.
	 */
	public int getServerGmtTime() {
		return serverGmtTime;
	}

	/**
	 * Sets the serverGmtTime.
	 * 
	 * @param serverGmtTime the new value.
	 */
	public void setServerGmtTime(int serverGmtTime) {
		this.serverGmtTime = serverGmtTime;
	}

	/**
	 * Returns the serverGmtWeek.
	 * 
	 * @return the current value.
	 */
	public int getServerGmtWeek() {
		return serverGmtWeek;
	}

	/**
	 * Sets the serverGmtWeek.
	 * 
	 * @param serverGmtWeek the new value.
	 */
	public void setServerGmtWeek(int serverGmtWeek) {
		this.serverGmtWeek = serverGmtWeek;
	}
}
