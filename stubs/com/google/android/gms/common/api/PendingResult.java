// Stand-in for a pending Play services result (com.google.android.gms.common.api.PendingResult): the result is ready at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	public R await() {
		return result;
	}
}
