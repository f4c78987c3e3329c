// Stand-in for an open saved game (com.google.android.gms.games.snapshot.Snapshot): only what this game calls.
package com.google.android.gms.games.snapshot;

/**
 * Its bytes are a copy; they are kept only when committed through Snapshots.commitAndClose.
 */
public class Snapshot {
	final String name;
	private final SnapshotMetadata metadata;
	byte[] data;

	Snapshot(String name, String description, byte[] data) {
		this.name = name;
		this.metadata = new SnapshotMetadata(description);
		this.data = data;
	}

	public SnapshotMetadata getMetadata() {
		return metadata;
	}

	public byte[] readFully() {
		return data.clone();
	}

	public boolean writeBytes(byte[] content) {
		data = content.clone();
		return true;
	}
}
