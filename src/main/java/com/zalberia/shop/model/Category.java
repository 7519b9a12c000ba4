/*
 * A list item for one category, holding a name, child categories, a level and a selected flag;
 * equality and hashing use all four.
 */
package com.zalberia.shop.model;

import com.dalderen.ljj.adapter.model.ListItem;

import java.util.List;

public class Category extends ListItem {

    private String name;
    private List<Category> children;
    private int level;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The superclass's equals must also agree, and an object of another class is never equal.
        if (!(obj instanceof Category) || !super.equals(obj)) return false;
        Category category = (Category) obj;
        // name and children are dereferenced directly here and in hashCode, so both must be set
        // before a Category is compared or put into a hash collection.
        return selected == category.selected && level == category.level
                && name.equals(category.name)
                && children.equals(category.children);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + children.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + level;
        return result;
    }
}
