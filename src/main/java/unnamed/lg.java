/*
 * Declares no members; it can only mark types that implement it.
 */
package unnamed;

public interface lg {
}
