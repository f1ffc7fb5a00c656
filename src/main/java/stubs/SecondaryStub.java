/*
 * Declares another empty final subclass of the same parent, with no members of its own.
 */
package stubs;

import b3.f_2;

public final class SecondaryStub extends f_2 {
}
