package pl.wellafen.sub.vac;

public class MutableLong {
	public long value;

	// Encoded copy of the value; get() decodes it
	private long scaled;

	/**
	 * Encodes a copy; get() decodes it exactly, e.g. 50 stores 99 and reads back 50.
	 */
	public void put(long value) {
		this.value = value;
		this.scaled = ((value - 42) * 13) - 5;
	}

	public long get() {
		return ((this.scaled + 5) / 13) + 42;
	}

	/**
	 * Builds on get(), not value, so direct writes to value are ignored here.
	 */
	public void add(long value) {
		put(get() + value);
	}
}
