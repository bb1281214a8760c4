/*
 * Holds the parsed area tree, which the picker walks top-down by matching ids at each level. Each
 * children getter replaces a missing list with a new empty one and keeps it. Callers can therefore
 * loop without null checks, and later calls return that same list. Gson fills the private fields
 * directly. Only the street class has setters, since the picker builds its own rows of that type
 * from the upper levels.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区街道四级区域数据，由 assets/address.json 经 Gson 解析而来，形如
 * {"data":{"areas":[{"id":"1","name":"北京","code":"110000","children":[城市…]}]}}。
 * 省 AreasBeanXX → 市 AreasBeanX → 县 AreasBean → 街道 AreasBean.AreasBeans，
 * 每级都有 id、name、code，除街道外都有 children（json 里缺少时按空列表返回）。
 */
public class Address {

    /**
     * Null if the json has no data object, because getData() does not default it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Unlike children, this is not defaulted: getAreas() returns null when the key is absent.
         */
        private List<AreasBeanXX> areas;

        public List<AreasBeanXX> getAreas() {
            return areas;
        }

        /**
         * 省
         */
        public static class AreasBeanXX {
            private String id;
            private String name;
            private String code;
            private List<AreasBeanX> children;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public List<AreasBeanX> getChildren() {
                // Created once and stored, so code that adds to the returned list changes the
                // model itself.
                if (children == null) {
                    children = new ArrayList<>();
                }
                return children;
            }

            /**
             * 市
             */
            public static class AreasBeanX {
                private String id;
                private String name;
                private String code;
                private List<AreasBean> children;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public List<AreasBean> getChildren() {
                    // Same lazy default as the province level: the getter gives an empty list,
                    // never null.
                    if (children == null) {
                        children = new ArrayList<>();
                    }
                    return children;
                }

                /**
                 * 县
                 */
                public static class AreasBean {
                    private String id;
                    private String name;
                    private String code;
                    private List<AreasBeans> children;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCode() {
                        return code;
                    }

                    public List<AreasBeans> getChildren() {
                        if (children == null) {
                            children = new ArrayList<>();
                        }
                        return children;
                    }

                    /**
                     * 街道，也是地址选择列表每一行的类型：上级各层在显示前都转成它，pid 记下上一级的 id。
                     */
                    public static class AreasBeans {
                        /**
                         * There is no setter for code, so rows the picker builds from upper levels
                         * always have a null code, while street rows parsed from json keep theirs.
                         */
                        private String id;
                        private String name;
                        private String code;
                        /**
                         * Set only through setPid; Gson leaves it null unless the json has a pid
                         * key.
                         */
                        private String pid;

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

                        public String getCode() {
                            return code;
                        }

                        public String getPid() {
                            return pid;
                        }

                        public void setPid(String pid) {
                            this.pid = pid;
                        }

                        @Override
                        public String toString() {
                            // Null fields print as the word null. For example, a converted
                            // top-level row shows code='null' and pid='null'.
                            return "AreasBeans{id='" + id + "', name='" + name + "', code='" + code + "', pid='" + pid + "'}";
                        }
                    }
                }
            }
        }
    }
}
