/*
 * Declares an empty public class that has no members of its own.
 */
package jp.co.jalvonex.birdun;

public class DataBindingTriggerClass {
}
