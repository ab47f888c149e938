/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.alsarex;

public class AlsaRexPlaceholder {
}
