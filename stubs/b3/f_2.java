// Plain stand-in for the Material base type that stubs.PrimaryStub and stubs.SecondaryStub extend.
package b3;

public class f_2 {
}
