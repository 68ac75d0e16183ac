/*
 * Stand-in for the store SDK's models (not part of the app): only the members the app calls,
 * filled from the store data file by StoreClient.
 */
package com.shopify.buy3;

import java.util.Collections;
import java.util.List;

/**
 * Ids here are plain Strings, unlike the Buy SDK, whose getId returns an ID object; Product's flat
 * price, image and id-list getters exist only here.
 */
public final class Storefront {
  private Storefront() {}

  public static class Collection {
    private String id;
    private String title;
    private String imageUrl;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
  }

  public static class Product {
    private String id;
    private String title;
    private String price;
    private String imageUrl;
    private List<String> collectionIds;
    private List<String> variantIds;
    private List<String> barcodes;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getImageUrl() { return imageUrl; }
    public List<String> getCollectionIds() { return collectionIds != null ? collectionIds : Collections.emptyList(); }
    public List<String> getVariantIds() { return variantIds != null ? variantIds : Collections.emptyList(); }
    public List<String> getBarcodes() { return barcodes != null ? barcodes : Collections.emptyList(); }
  }

  public static class Customer {
    private String firstName;
    private String lastName;
    private String email;

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
  }
}
