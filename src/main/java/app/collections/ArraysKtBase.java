/*
 * Abstract base class that declares no fields or methods.
 */
package app.collections;

public abstract class ArraysKtBase {
}
