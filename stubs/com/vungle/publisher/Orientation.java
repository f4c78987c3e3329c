// Stand-in for the Vungle ad orientation (com.vungle.publisher.Orientation, 3.x): the value this game uses.
package com.vungle.publisher;

public enum Orientation {
	matchVideo
}
