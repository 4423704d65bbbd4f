/*
 * Plain holder for one device row, filled from the device list response.
 */
package app.account;

public final class Device {
    public String createdAt;
    public String ipAddress;
    public String lastUsed;
    public int id;
    public String name;
    public String userAgent;
}
