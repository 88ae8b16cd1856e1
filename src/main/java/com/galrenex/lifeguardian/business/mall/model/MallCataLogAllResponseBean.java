/*
 * Models a category tree up to four levels deep. Each top-level entry has an id, a sort value and
 * a name, plus a list of second-level entries. Those nest third-level entries, which in turn nest
 * fourth-level entries, in the same way. Field names differ by level (id, id1, id2, id3 and the
 * same for sort and cname), so any name-based mapping must use each level's own keys.
 */
package com.galrenex.lifeguardian.business.mall.model;

import java.io.Serializable;
import java.util.List;

public class MallCataLogAllResponseBean implements Serializable {

    private int id;
    /**
     * Holds an int ordering value; nothing in this bean sorts the lists by it.
     */
    private int sort;
    private String cname;

    /**
     * Second-level entries. Null until set, and the getter returns the stored list itself, not a
     * copy.
     */
    private List<CatalogTwosEntity> catalogTwos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<CatalogTwosEntity> getCatalogTwos() {
        return catalogTwos;
    }

    public void setCatalogTwos(List<CatalogTwosEntity> catalogTwos) {
        this.catalogTwos = catalogTwos;
    }

    /**
     * Second level. It is static nested, so it can be created without a top-level instance.
     */
    public static class CatalogTwosEntity {
        private int id1;
        private int sort1;
        private String cname1;

        /**
         * Third-level entries that belong to this second-level entry.
         */
        private List<CatalogThreeEntity> catalogThree;

        public int getId1() {
            return id1;
        }

        public void setId1(int id1) {
            this.id1 = id1;
        }

        public int getSort1() {
            return sort1;
        }

        public void setSort1(int sort1) {
            this.sort1 = sort1;
        }

        public String getCname1() {
            return cname1;
        }

        public void setCname1(String cname1) {
            this.cname1 = cname1;
        }

        public List<CatalogThreeEntity> getCatalogThree() {
            return catalogThree;
        }

        public void setCatalogThree(List<CatalogThreeEntity> catalogThree) {
            this.catalogThree = catalogThree;
        }

        /**
         * Third level; its fields carry the suffix 2.
         */
        public static class CatalogThreeEntity {
            private int id2;
            private int sort2;
            private String cname2;

            private List<CatalogFoursEntity> catalogFours;

            public int getId2() {
                return id2;
            }

            public void setId2(int id2) {
                this.id2 = id2;
            }

            public int getSort2() {
                return sort2;
            }

            public void setSort2(int sort2) {
                this.sort2 = sort2;
            }

            public String getCname2() {
                return cname2;
            }

            public void setCname2(String cname2) {
                this.cname2 = cname2;
            }

            public List<CatalogFoursEntity> getCatalogFours() {
                return catalogFours;
            }

            public void setCatalogFours(List<CatalogFoursEntity> catalogFours) {
                this.catalogFours = catalogFours;
            }

            /**
             * Leaf level: it has no child list, so the tree stops here at four levels.
             */
            public static class CatalogFoursEntity {
                private int id3;
                private int sort3;
                private String cname3;

                public int getId3() {
                    return id3;
                }

                public void setId3(int id3) {
                    this.id3 = id3;
                }

                public int getSort3() {
                    return sort3;
                }

                public void setSort3(int sort3) {
                    this.sort3 = sort3;
                }

                public String getCname3() {
                    return cname3;
                }

                public void setCname3(String cname3) {
                    this.cname3 = cname3;
                }
            }
        }
    }
}
