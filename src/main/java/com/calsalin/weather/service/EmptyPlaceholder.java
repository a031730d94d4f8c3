/*
 * Declares an empty package-private class with no members.
 */
package com.calsalin.weather.service;

class EmptyPlaceholder {
}
