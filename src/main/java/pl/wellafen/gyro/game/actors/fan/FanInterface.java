package pl.wellafen.gyro.game.actors.fan;

/**
 * Interface for fan class.
 */
public interface FanInterface {

	/**
	 * Sets life value for a blade.
	 * 
	 * @param bladeIndex - index of the blade.
	 * @param lifeValue - new blade life value.
	 */
	public void setLifeValue(int bladeIndex, float lifeValue);
	
	/**
	 * Adds to life value for a blade.
	 * 
	 * @param bladeIndex - index of the blade.
	 * @param lifeValue - life value to add.
	 */	
	public void addToLife(int bladeIndex, float lifeValue);
	
	/**
	 * @return current angular velocity of the fan.
	 */
	public float getAngularV();
	
	/**
	 * @return current rotation of the fan.
	 */
	public float getRotation();
	
	/**
	 * @return x position of the fan.
	 */
	public float getPosX();
	
	/**
	 * @return y position of the fan.
	 */
	public float getPosY();
	
	/**
	 * @return current radius of the fan.
	 */
	public float getRadius();
	
	/**
	 * @return current master alpha of the fan.
	 */
	public float getAlpha();

}
