// Stand-in for a saved-game metadata change (com.google.android.gms.games.snapshot.SnapshotMetadataChange): only the description.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {
	final String description;

	SnapshotMetadataChange(String description) {
		this.description = description;
	}

	public static final class Builder {
		private String description;

		public Builder setDescription(String description) {
			this.description = description;
			return this;
		}

		public SnapshotMetadataChange build() {
			return new SnapshotMetadataChange(description);
		}
	}
}
