/*
 * Display data for a single mall product: an int image value, a description and a price. The price
 * is held as a String, so no numeric parsing or formatting happens here. Setters return this to
 * allow chaining after the three-argument constructor.
 */
package com.galrenex.lifeguardian.business.main.model;

public class MallProductBean {
    private int imgProduct;
    private String productDescribe;
    private String productPrice;

    public MallProductBean(int imgProduct, String productDescribe, String productPrice) {
        this.imgProduct = imgProduct;
        this.productDescribe = productDescribe;
        this.productPrice = productPrice;
    }

    public int getImgProduct() {
        return imgProduct;
    }

    public MallProductBean setImgProduct(int imgProduct) {
        this.imgProduct = imgProduct;
        return this;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public MallProductBean setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
        return this;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public MallProductBean setProductPrice(String productPrice) {
        this.productPrice = productPrice;
        return this;
    }
}
