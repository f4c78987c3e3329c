// Stand-in for saved-game metadata (com.google.android.gms.games.snapshot.SnapshotMetadata): only the description.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadata {
	private final String description;

	SnapshotMetadata(String description) {
		this.description = description;
	}

	/** Null for a snapshot that was never committed. */
	public String getDescription() {
		return description;
	}
}
