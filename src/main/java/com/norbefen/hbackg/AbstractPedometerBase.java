/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.norbefen.hbackg;

public abstract class AbstractPedometerBase {
}
