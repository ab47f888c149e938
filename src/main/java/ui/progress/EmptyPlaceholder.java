/*
 * Declares an empty class with no fields or methods.
 */
package ui.progress;

public class EmptyPlaceholder {
}
