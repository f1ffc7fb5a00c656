// Plain stand-in for Material's dropdown end icon delegate: l the field's focus, m a pending
// dropdown, p() updates the dropdown, s() checks the icon.
package w2;

public class j_2 {
    public boolean l;
    public boolean m;
    public boolean checked;

    public void p() {
    }

    public void s(boolean check) {
        checked = check;
    }
}
