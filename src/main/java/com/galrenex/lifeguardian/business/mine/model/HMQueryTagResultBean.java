/*
 * Immutable value of a tag string and its index, compared and hashed by both fields so that it
 * works as a key or set element.
 */
package com.galrenex.lifeguardian.business.mine.model;

public class HMQueryTagResultBean {
    private String tag;
    private int tagIndex;
    public String getTag() {
        return tag;
    }
    public int getTagIndex() {
        return tagIndex;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HMQueryTagResultBean that = (HMQueryTagResultBean) o;

        if (tagIndex != that.tagIndex) return false;
        // Two null tags count as equal, provided the indexes also match.
        return tag != null ? tag.equals(that.tag) : that.tag == null;
    }
    @Override
    public int hashCode() {
        int result = tag != null ? tag.hashCode() : 0;
        // Uses the usual 31 multiplier, so tag null with index 2 hashes to 2. Objects that are
        // equal always get the same hash.
        result = 31 * result + tagIndex;
        return result;
    }
    public HMQueryTagResultBean(String tag, int tagIndex) {
        this.tag = tag;
        this.tagIndex = tagIndex;
    }
}
