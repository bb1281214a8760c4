/*
 * Forms a three-level tree: an instance is a top entry, its levelTwo list holds the second level,
 * and each of those holds a levelThree list of leaf entries. Every level carries its id and name
 * as strings, so a full path is three id/name pairs. Setters keep the reference they are given and
 * getters return it unchanged, so a caller that edits a returned list edits the bean's own list.
 */
package com.torvatix.yuuko.Bean;

import java.util.List;

/**
 * One province of the region file read by GetJsonDataUtil, with its cities (levelTwo) and their districts (levelThree).
 */
public class DataJsonBean {
    private String id;
    /**
     * Stays null until setLevelTwo is called, so getLevelTwo can return null rather than an empty
     * list; check before iterating.
     */
    private List<LevelTwoBean> levelTwo;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<LevelTwoBean> getLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(List<LevelTwoBean> levelTwo) {
        this.levelTwo = levelTwo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Read by NewuserActivity and RegisterAddressActivity.
     */
    public static class LevelTwoBean {
        private String id;
        private String name;
        /**
         * Like levelTwo, this is null until set, so an entry with no leaves may hold null here.
         */
        private List<LevelThreeBean> levelThree;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LevelThreeBean> getLevelThree() {
            return levelThree;
        }

        public void setLevelThree(List<LevelThreeBean> levelThree) {
            this.levelThree = levelThree;
        }

        /**
         * Read by NewuserActivity and RegisterAddressActivity.
         */
        public static class LevelThreeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
