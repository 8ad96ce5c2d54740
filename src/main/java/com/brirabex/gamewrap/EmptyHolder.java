/*
 * Class with no members; it holds no state and does nothing.
 */
package com.brirabex.gamewrap;

public final class EmptyHolder {
}
