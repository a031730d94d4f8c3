/*
 * Declares an empty package-private class that has no members.
 */
package com.elvodex.toggles;

class CommandSupport {
};
