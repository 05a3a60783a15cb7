/*
 * Plain holder filled through setters; a new card has id 0 and a null name until they are set, and
 * the card's value is not held here.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * A card (QR code) stored on the watch, known by its id and name; its value is read with
 * getElectronicCardValue.
 */
public class ElectronicCard {
    private int id;
    private String name;

    public ElectronicCard() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints only id and name.
        return "ElectronicCard{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
