// Stand-in for the Play Games saved-games API (com.google.android.gms.games.snapshot.Snapshots): only what this game calls.
package com.google.android.gms.games.snapshot;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

/**
 * Saved games live in memory for the app's run, by name: open gives the bytes and description that
 * were last committed under that name, or an empty snapshot with no description if none was.
 * The callers run open, commitAndClose and discardAndClose on background threads.
 */
public class Snapshots {
	private static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT";

	/** Result of open: always STATUS_OK, with the snapshot. */
	public static class OpenSnapshotResult {
		private final Status status;
		private final Snapshot snapshot;

		OpenSnapshotResult(Status status, Snapshot snapshot) {
			this.status = status;
			this.snapshot = snapshot;
		}

		public Status getStatus() {
			return status;
		}

		public Snapshot getSnapshot() {
			return snapshot;
		}
	}

	/** The last committed snapshot under each name. */
	private final Map<String, Snapshot> committed = new HashMap<String, Snapshot>();

	/** The callers always ask to create, so a missing snapshot is created empty. */
	public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String fileName,
			boolean createIfNotFound) {
		Snapshot saved = committed.get(fileName);
		Snapshot snapshot = saved == null ? new Snapshot(fileName, null, new byte[0])
				: new Snapshot(fileName, saved.getMetadata().getDescription(), saved.data.clone());
		return new PendingResult<OpenSnapshotResult>(
				new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_OK), snapshot));
	}

	/** Keeps the snapshot's bytes, and the change's description when it sets one. */
	public synchronized void commitAndClose(GoogleApiClient client, Snapshot snapshot,
			SnapshotMetadataChange metadataChange) {
		String description = metadataChange.description != null ? metadataChange.description
				: snapshot.getMetadata().getDescription();
		committed.put(snapshot.name, new Snapshot(snapshot.name, description, snapshot.data.clone()));
	}

	/** Closes an opened snapshot without keeping it: what was committed before stays. */
	public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
	}

	public Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton,
			boolean allowDelete, int maxSnapshots) {
		return new Intent(ACTION_SELECT_SNAPSHOT).putExtra("title", title)
				.putExtra("allowAddButton", allowAddButton).putExtra("allowDelete", allowDelete)
				.putExtra("maxSnapshots", maxSnapshots);
	}
}
