/*
 * Reports, as a single boolean, whether something is ready.
 */
package com.elvodex.ui;

public interface ReadyChecker {
    boolean isReady();
}
