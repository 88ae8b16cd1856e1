/*
 * Response wrapper for custom-order details. Each DataBean carries product name, spec and price,
 * an address id, address and detaAddress, the receiver's name and mobile, and a status. DataBean
 * is Parcelable, so one entry can go into an Intent or Bundle; the outer wrapper is not
 * Parcelable. writeToParcel and the Parcel constructor handle the nine strings in the same fixed
 * order.
 */
package com.galrenex.lifeguardian.business.service.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomOrderInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String productName;
        private String productSpec;
        /**
         * The price is text, so any arithmetic first needs parsing.
         */
        private String productPrice;
        private String addressId;
        private String address;
        private String detaAddress;
        private String receiverName;
        private String receiverMobile;
        /**
         * status is free text here; nothing maps it to fixed values.
         */
        private String status;

        /**
         * Lets the bean be created empty and filled through setters; the Parcel constructor serves
         * only CREATOR.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
         * names, so reordering or adding a field in one method but not the other shifts every
         * later value.
         */
        protected DataBean(Parcel in) {
            productName = in.readString();
            productSpec = in.readString();
            productPrice = in.readString();
            addressId = in.readString();
            address = in.readString();
            detaAddress = in.readString();
            receiverName = in.readString();
            receiverMobile = in.readString();
            status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the constructor's order, productName first and status last; null strings
            // go through writeString and come back null from readString.
            dest.writeString(productName);
            dest.writeString(productSpec);
            dest.writeString(productPrice);
            dest.writeString(addressId);
            dest.writeString(address);
            dest.writeString(detaAddress);
            dest.writeString(receiverName);
            dest.writeString(receiverMobile);
            dest.writeString(status);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no file descriptors.
            return 0;
        }

        /**
         * Android rebuilds the type by looking up this public static final field named CREATOR, so
         * its name and modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls for Parcel to fill when it reads typed arrays.
                return new DataBean[size];
            }
        };

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetaAddress() {
            return detaAddress;
        }

        public void setDetaAddress(String detaAddress) {
            this.detaAddress = detaAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
