// Stand-in for AppCompat's toolbar wrapper: the Toolbar, its title and display options.
package widget;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate {
    public final Toolbar toolbar;
    public CharSequence title;
    public boolean showTitle = true;
    // 8 shows the title.
    public int displayOptions = 8;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
