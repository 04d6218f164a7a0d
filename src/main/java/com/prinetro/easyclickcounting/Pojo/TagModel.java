/*
 * Holds one tag with its id, name, on-screen selection flag and position; every field but position
 * has a setter, and position is set through the four-argument constructor or the public field.
 */
package com.prinetro.easyclickcounting.Pojo;

/**
 * A row of the tags table. selected is not stored: it marks the tag chosen on screen (0 or 1).
 */
public class TagModel {
    public int id;
    public String tag_name;
    public int selected;
    public int position;

    /**
     * Leaves id, selected and position at 0 and tag_name null.
     */
    public TagModel() {
    }

    /**
     * Arguments map directly to the fields, with selected expected as 0 or 1.
     */
    public TagModel(int id, String tag_name, int selected, int position) {
        this.id = id;
        this.tag_name = tag_name;
        this.selected = selected;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }
}
