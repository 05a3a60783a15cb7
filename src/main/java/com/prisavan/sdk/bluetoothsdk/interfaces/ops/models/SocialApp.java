/*
 * Holds one app entry immutably: all three fields are set once by the constructor and are only
 * read afterwards.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * An app whose notifications the watch shows with its own name and icon: the SocialType value,
 * the name, and the icon package (bin) the watch installs.
 */
public class SocialApp {
    private final int type;
    private final String name;
    /**
     * The array is stored and returned as given, so changes made through the caller's reference or
     * through getBin show up here.
     */
    private final byte[] bin;

    public SocialApp(int type, String name, byte[] bin) {
        this.type = type;
        this.name = name;
        this.bin = bin;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public byte[] getBin() {
        return bin;
    }

    @Override
    public String toString() {
        // Prints only the length of bin, or 0 when it is null.
        return "SocialApp{type=" + type + ", name='" + name + "', bin=" + (bin == null ? 0 : bin.length) + " bytes}";
    }
}
