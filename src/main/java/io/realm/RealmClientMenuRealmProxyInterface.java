/*
 * Declares paired accessors for a menu entry: one int type and four string fields. Each value is
 * read through a realmGet$ method and written through the matching realmSet$ method.
 */
package io.realm;

public interface RealmClientMenuRealmProxyInterface {
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$androidControllerName();
    public void realmSet$androidControllerName(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$linkContent();
    public void realmSet$linkContent(String value);
}
