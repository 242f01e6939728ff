// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter): a RecyclerView adapter
// that shows its sections one after another.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the header, footer and loaded-item kinds exist here, so each section spans three view
     * types; the library also has loading, failed and empty kinds, six per section.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /** View types are (section key * VIEW_TYPE_QTY) + one of the three kinds above. */
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> sectionKeys = new HashMap<>();
    private int nextSectionKey = 0;

    /** Adds the section under a generated tag and returns the tag. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        if (!sectionKeys.containsKey(section)) {
            sectionKeys.put(section, nextSectionKey++);
        }
    }

    /** View type keys are not reused, so holders of removed sections are never bound to new ones. */
    public void removeAllSections() {
        sections.clear();
        sectionKeys.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < offset + total) {
                return sectionKeys.get(section) * VIEW_TYPE_QTY + kindAt(section, position - offset);
            }
            offset += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER or VIEW_TYPE_ITEM_LOADED for the adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    private static int kindAt(Section section, int positionInSection) {
        if (section.hasHeader() && positionInSection == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (section.hasFooter() && positionInSection == section.getSectionItemsTotal() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM_LOADED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionForKey(viewType / VIEW_TYPE_QTY);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER: {
                View view = inflater.inflate(section.parameters.headerResourceId, parent, false);
                return section.getHeaderViewHolder(view);
            }
            case VIEW_TYPE_FOOTER: {
                View view = inflater.inflate(section.parameters.footerResourceId, parent, false);
                return section.getFooterViewHolder(view);
            }
            default: {
                View view = inflater.inflate(section.parameters.itemResourceId, parent, false);
                return section.getItemViewHolder(view);
            }
        }
    }

    private Section sectionForKey(int key) {
        for (Map.Entry<Section, Integer> entry : sectionKeys.entrySet()) {
            if (entry.getValue() == key) {
                return entry.getKey();
            }
        }
        throw new IllegalStateException("No section for view type key " + key);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int offset = 0;
        List<Section> list = new ArrayList<>(sections.values());
        for (Section section : list) {
            int total = section.getSectionItemsTotal();
            if (position < offset + total) {
                int positionInSection = position - offset;
                switch (kindAt(section, positionInSection)) {
                    case VIEW_TYPE_HEADER:
                        section.onBindHeaderViewHolder(holder);
                        break;
                    case VIEW_TYPE_FOOTER:
                        section.onBindFooterViewHolder(holder);
                        break;
                    default:
                        section.onBindItemViewHolder(holder, positionInSection - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            offset += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
