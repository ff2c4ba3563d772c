package com.fensaria.wedo.model;

/**
 * Plain holder. title starts as "", wins at -1 and every other count at 0.
 */
public final class Stats2 {

	private String title = "";

	private int wins = -1;

	private int losses = 0;

	private int draws = 0;

	private int streak = 0;

	/**
	 * Nothing here keeps best at or above streak.
	 */
	private int best = 0;

	/**
	 * total is stored on its own and never recomputed from wins, losses and draws, so callers must
	 * keep it in step.
	 */
	private int total = 0;

	public Stats2() {
		super();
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
	 * <p>
	 * 
	 * @param title the new value.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the wins.
	 * 
	 * @return the current value.
	 */
	public int getWins() {
		return wins;
	}

	/**
	 * Sets the wins.
	 * <p>
	 * 
	 * @param wins the new value.
	 */
	public void setWins(int wins) {
		this.wins = wins;
	}

	/**
	 * Returns the losses.
	 * 
	 * @return the current value.
	 */
	public int getLosses() {
		return losses;
	}

	/**
	 * Sets the losses.
	 * <p>
	 * 
	 * @param losses the new value.
	 */
	public void setLosses(int losses) {
		this.losses = losses;
	}

	/**
	 * Returns the draws.
	 * 
	 * @return the current value.
	 */
	public int getDraws() {
		return draws;
	}

	/**
	 * Sets the draws.
	 * <p>
	 * 
	 * @param draws the new value.
	 */
	public void setDraws(int draws) {
		this.draws = draws;
	}

	/**
	 * Returns the streak.
	 * 
	 * @return the current value.
	 */
	public int getStreak() {
		return streak;
	}

	/**
	 * Sets the streak.
	 * <p>
	 * 
	 * @param streak the new value.
	 */
	public void setStreak(int streak) {
		this.streak = streak;
	}

	/**
	 * Returns the best.
	 * 
	 * @return the current value.
	 */
	public int getBest() {
		return best;
	}

	/**
	 * Sets the best.
	 * <p>
	 * 
	 * @param best the new value.
	 */
	public void setBest(int best) {
		this.best = best;
	}

	/**
	 * Returns the total.
	 * 
	 * @return the current value.
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * Sets the total.
	 * 
	 * @param total the new value.
	 */
	public void setTotal(int total) {
		this.total = total;
	}
}
