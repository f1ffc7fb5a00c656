// Plain stand-in for Material's clear-text end icon delegate: shouldBeVisible() tells whether the
// icon should show, animateIcon() shows or hides it.
package textfield;

public class ClearTextEndIconDelegate {
    public boolean iconVisible;

    public boolean shouldBeVisible() {
        return iconVisible;
    }

    public void animateIcon(boolean visible) {
        // This sets the flag at once, where Material animates the icon.
        iconVisible = visible;
    }
}
