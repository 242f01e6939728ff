// Stand-in for SectionedRecyclerViewAdapter's StatelessSection (io.github.luizgrp.sectionedrecyclerviewadapter):
// the older name of Section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
