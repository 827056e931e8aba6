/*
 * Holds a four-level region tree: a list of Country nodes with Province children, then City
 * children, then Area leaves. Every level carries the same code, name and short-name strings, plus
 * English forms and a parentCode. Fields are public and also have getters and setters, so both
 * paths read and write the same field. Lists are stored and returned as the same reference, with
 * no copying and no null checks, so a children list that was never set stays null.
 */
package com.quasanix.jiyuncustomer.model.bean;

import java.util.List;

public class DataBaseVersionData {
    /**
     * Top-level list of countries; it is null until it is set or assigned.
     */
    public List<Country> data;

    /**
     * These inner classes are not static, so creating one with new needs an enclosing instance.
     * For example, a Province needs a Country, as in country.new Province().
     */
    public class Country{

        public List<Province> children;
        public String code;
        public String enname;
        public String ensname;

        public String name;
        /**
         * Stored as given; nothing here checks that it equals the enclosing node's code.
         */
        public String parentCode;
        public String sname;

        /**
         * Middle level between Country and City, and the only level here that overrides toString.
         */
        public class Province {
            public List<City> children;
            public String code;
            public String enname;
            public String ensname;
            public String name;
            public String parentCode;
            public String sname;

            public class City {
                /**
                 * Null for a city with no area list, so code that iterates it must check for null
                 * first.
                 */
                public List<Area> children;
                public String code;
                public String enname;
                public String ensname;
                public String name;
                public String parentCode;
                public String sname;

                /**
                 * Leaf level, and the only node type without a children list.
                 */
                public class Area{
                    public String code;
                    public String enname;
                    public String ensname;

                    public String name;
                    public String parentCode;
                    public String sname;

                    public String getCode() {
                        return code;
                    }

                    public String getEnname() {
                        return enname;
                    }

                    public String getEnsname() {
                        return ensname;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getParentCode() {
                        return parentCode;
                    }

                    public String getSname() {
                        return sname;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setEnname(String enname) {
                        this.enname = enname;
                    }

                    public void setEnsname(String ensname) {
                        this.ensname = ensname;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setParentCode(String parentCode) {
                        this.parentCode = parentCode;
                    }

                    public void setSname(String sname) {
                        this.sname = sname;
                    }
                }

                /**
                 * Returns the stored list itself, so adding or removing entries through it changes
                 * this city's part of the tree.
                 */
                public List<Area> getChildren() {
                    return children;
                }

                public String getCode() {
                    return code;
                }

                public String getEnname() {
                    return enname;
                }

                public String getEnsname() {
                    return ensname;
                }

                public String getName() {
                    return name;
                }

                public String getParentCode() {
                    return parentCode;
                }

                public String getSname() {
                    return sname;
                }

                /**
                 * Replaces the reference; the previous list is not copied or merged, and later
                 * changes to the passed list show up here.
                 */
                public void setChildren(List<Area> children) {
                    this.children = children;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setEnname(String enname) {
                    this.enname = enname;
                }

                public void setEnsname(String ensname) {
                    this.ensname = ensname;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentCode(String parentCode) {
                    this.parentCode = parentCode;
                }

                public void setSname(String sname) {
                    this.sname = sname;
                }
            }

            public List<City> getChildren() {
                return children;
            }

            public String getCode() {
                return code;
            }

            public String getEnname() {
                return enname;
            }

            public String getEnsname() {
                return ensname;
            }

            public String getName() {
                return name;
            }

            public String getParentCode() {
                return parentCode;
            }

            public String getSname() {
                return sname;
            }

            public void setChildren(List<City> children) {
                this.children = children;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEnname(String enname) {
                this.enname = enname;
            }

            public void setEnsname(String ensname) {
                this.ensname = ensname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            /**
             * Prints the fields in a fixed order with each string in quotes, so a null name shows
             * as name='null'. The children list goes through List.toString, which prints each City
             * with its own toString; City declares none, so each one shows in Object's
             * class-and-hash form.
             */
            @Override
            public String toString() {
                return "Province{" +
                        "name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        ", sname='" + sname + '\'' +
                        ", parentCode='" + parentCode + '\'' +
                        ", ensname='" + ensname + '\'' +
                        ", enname='" + enname + '\'' +
                        ", children=" + children +
                        '}';
            }
        }

        /**
         * Returns the live province list, so edits made through it affect this country.
         */
        public List<Province> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getEnname() {
            return enname;
        }

        public String getEnsname() {
            return ensname;
        }

        public String getName() {
            return name;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getSname() {
            return sname;
        }

        /**
         * Replaces the reference without copying it, so the caller and this node share one list.
         */
        public void setChildren(List<Province> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEnname(String enname) {
            this.enname = enname;
        }

        public void setEnsname(String ensname) {
            this.ensname = ensname;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }

    /**
     * Returns the same list the public data field holds, or null if none was set.
     */
    public List<Country> getData() {
        return data;
    }

    public void setData(List<Country> data) {
        this.data = data;
    }
}
