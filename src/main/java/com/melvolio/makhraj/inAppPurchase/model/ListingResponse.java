package com.melvolio.makhraj.inAppPurchase.model;

/**
 * The product list of the purchase screen, read from the assets by JSONHelper.
 */
public class ListingResponse {

    /**
     * One product: product_id is its billing id and also the preference key of its purchase flag.
     */
    public static class ProductListing {
        private int id;
        private String name;
        private String product_id;
        private boolean is_free;
        private boolean is_purchase;

        public ProductListing(int id, String name, String product_id, boolean is_free, boolean is_purchase) {
            this.id = id;
            this.name = name;
            this.product_id = product_id;
            this.is_free = is_free;
            this.is_purchase = is_purchase;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public boolean getIs_free() {
            return is_free;
        }

        public boolean getIs_purchase() {
            return is_purchase;
        }

        public void setIs_purchase(boolean is_purchase) {
            this.is_purchase = is_purchase;
        }
    }
}
