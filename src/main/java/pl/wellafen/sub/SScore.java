/*
 * Holds a fixed nick with a mutable score, rank and special flag; the flag always starts false.
 */
package pl.wellafen.sub;

public class SScore {
        public static final int MAX_NAME_SIZE = 10;
        public final String nick;
        public long score;
        public int rank;
        public boolean special;
        public SScore(String nick, long score, int rank) {
            // The nick is cut before it is upper-cased, so "abcdefghijkl" becomes "ABCDEFGHIJ". A
            // null nick throws NullPointerException.
            this.nick = nick.length()>MAX_NAME_SIZE ? nick.substring(0,MAX_NAME_SIZE).toUpperCase() : nick.toUpperCase();
            this.score=score;
            this.rank=rank;
            this.special=false;
        }
    }
