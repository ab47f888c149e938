/*
 * Empty class with no fields and a do-nothing constructor.
 */
package c.f.b.e.stepdetails;

public class StepDetailPlaceholder {

  public StepDetailPlaceholder() {
  }
}
