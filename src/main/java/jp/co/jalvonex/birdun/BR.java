/*
 * Holds one public int constant, _all, whose value is zero.
 */
package jp.co.jalvonex.birdun;

public class BR {
    public static final int _all = 0;
}
