/*
 * Declares an empty final subclass that adds nothing to its parent.
 */
package stubs;

import b3.f_2;

public final class PrimaryStub extends f_2 {
}
