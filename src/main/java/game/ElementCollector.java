/*
 * Builds an ordered list of labels from the ElementSource, choosing them by its mode and current
 * selection, and hands the list to Screens.show with 0.
 */
package game;

import java.util.Vector;

final class ElementCollector implements Collector {
    private ElementSource source;

    ElementCollector(ElementSource source) {
        this.source = source;
    }

    @Override
    public final void collect() {
        Vector vector = new Vector<Object>();
        // In mode 2, the selected entry's labels come first, then the common label.
        if (this.source.mode == 2) {
            // When selectedIndex lies outside entries, the selected and special labels are
            // skipped, so mode 2 then shows only the common label.
            if (this.source.selectedIndex >= 0 && this.source.selectedIndex < this.source.entries.size()) {
                if (this.source.selectedType == EntryType.SPECIAL) {
                    vector.addElement(this.source.specialLabel);
                }
                vector.addElement(this.source.selectedLabel);
            }
            vector.addElement(this.source.commonLabel);
        } else {
            // Every mode other than 2 shows exactly two labels, first then second.
            vector.addElement(this.source.firstLabel);
            vector.addElement(this.source.secondLabel);
        }
        Screens.show(vector, 0);
    }
}
