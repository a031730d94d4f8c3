/*
 * Test that tells whether a given int index is accepted.
 */
package com.elvodex.ui;

public interface IndexPredicate {

    boolean accepts(int i);
}
