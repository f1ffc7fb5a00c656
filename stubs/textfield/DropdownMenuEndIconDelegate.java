// Plain stand-in for Material's dropdown end icon delegate: editTextHasFocus the field's focus,
// dropdownPopupDirty a pending dropdown, refreshIconState() updates the dropdown,
// setEndIconChecked() checks the icon.
package textfield;

public class DropdownMenuEndIconDelegate {
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;
    public boolean checked;

    public void refreshIconState() {
    }

    public void setEndIconChecked(boolean check) {
        checked = check;
    }
}
