/*
 * Serializable model of a three-level region tree, province to city to area, each level holding a
 * name and a list of the next level, all wrapped in ProvinceItems. Address is a separate flat
 * record for one chosen entry, with a type, a name, a list position and two flags. No getter
 * supplies defaults, so any level can be null.
 */
package com.telvovan.libcore.model;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    /**
     * The tree is walked as getProvinceItems().getProvince(), then each province's getCity(), then
     * each city's getArea().
     */
    private ProvinceItemsBean ProvinceItems;

    public ProvinceItemsBean getProvinceItems() {
        return ProvinceItems;
    }

    public void setProvinceItems(ProvinceItemsBean ProvinceItems) {
        this.ProvinceItems = ProvinceItems;
    }

    public static class ProvinceItemsBean implements Serializable {
        private List<ProvinceBean> Province;

        public List<ProvinceBean> getProvince() {
            return Province;
        }

        public void setProvince(List<ProvinceBean> Province) {
            this.Province = Province;
        }

        public static class ProvinceBean implements Serializable {

            private String Name;
            /**
             * No getter replaces a null list with an empty one, so code that loops over City or
             * Area must check for null first.
             */
            private List<CityBean> City;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<CityBean> getCity() {
                return City;
            }

            public void setCity(List<CityBean> City) {
                this.City = City;
            }

            /**
             * CityBean repeats the shape of ProvinceBean one level down: a name plus a list of
             * areas.
             */
            public static class CityBean implements Serializable {

                private String Name;
                private List<AreaBean> Area;

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public List<AreaBean> getArea() {
                    return Area;
                }

                public void setArea(List<AreaBean> Area) {
                    this.Area = Area;
                }

                /**
                 * AreaBean is the leaf of the tree and holds only a name.
                 */
                public static class AreaBean implements Serializable {

                    private String Name;

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }
                }
            }
        }
    }

    /**
     * Address does not point into the tree: position is an int index set by the caller and is not
     * checked against any list.
     */
    public static class Address implements Serializable{

        private String type;
        private String addressName;
        private int position;
        /**
         * isArea and isChange are plain flags with no logic here; setArea and setChange write them
         * and both start false.
         */
        private boolean isArea;

        public boolean isArea() {
            return isArea;
        }

        public void setArea(boolean area) {
            isArea = area;
        }

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        private boolean isChange;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * addressName is returned as stored, null if never set.
         */
        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }
    }
}
