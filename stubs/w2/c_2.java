// Plain stand-in for Material's clear-text end icon delegate: t() tells whether the icon should
// show, s() shows or hides it.
package w2;

public class c_2 {
    public boolean iconVisible;

    public boolean t() {
        return iconVisible;
    }

    public void s(boolean visible) {
        iconVisible = visible;
    }
}
