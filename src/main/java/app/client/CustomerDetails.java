/*
 * Read-only string accessors for a customer's email, title, names and identifier.
 */
package app.client;

public interface CustomerDetails {

  String getCustomerEmail();

  String getCustomerTitle();

  String getCustomerFirstName();

  String getCustomerId();

  String getCustomerLastName();
}
