package pl.wellafen.sub.vac;

/**
 * Game counter (score, multiplier, collected dots) kept in MutableLong's encoded form, so editing
 * the plain value in memory changes nothing. int arguments widen to the long methods.
 */
public class V extends MutableLong {

	/**
	 * Starts at 0; an unset MutableLong would decode as 42.
	 */
	public V() {
		put(0);
	}
}
