/*
 * Empty package-private class with no fields or methods.
 */
package brivanor.system.theme;

class Placeholder {
}
