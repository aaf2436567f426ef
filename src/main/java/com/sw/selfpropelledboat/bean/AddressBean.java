package com.sw.selfpropelledboat.bean;

/**
 * Reverse geocoding answer read by the task presenters: result.addressComponent.city.
 */
public class AddressBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponentBean {

            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
