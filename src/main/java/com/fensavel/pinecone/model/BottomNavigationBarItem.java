/*
 * One bottom-bar entry with its name, selected and unselected icons, link and int index.
 */
package com.fensavel.pinecone.model;

public class BottomNavigationBarItem {
    public String name, iconSelect, iconUnselect, link;

    public int index;
}
